/*
 * Moves user files from the old Maestro folder into the current layout by copying the entries of
 * its system and data subfolders into pathSystem and pathData. It then renames the old folder, so
 * a later call stops at the existence check. It returns early when the legacy path is empty, does
 * not end with "Maestro", or does not exist.
 */
package com.talmebex.maestro.io;

import com.talmebex.maestro.main.MainActivity;

import java.io.File;

public class IOMigration {
    //backward compatible with the old default file path

    private MainActivity m;

    public IOMigration(MainActivity main) {
        m = main;
    }

    public void migrateLegacyFile() {
        if (m.io.pathLegacy.equals(""))
            return;

        if (!m.io.pathLegacy.endsWith("Maestro"))
            return;

        if (!new File(m.io.pathLegacy).exists())
            return;

        //system folder
        String startPath = m.io.pathLegacy + File.separator + "system";
        if (new File(startPath).exists()) {
            File[] files = new File(startPath).listFiles();
            // Each entry is copied under its own name, and a failed copy is skipped so the
            // remaining files are still tried.
            for (int i = files.length - 1; i >= 0; i--) {
                try {
                    m.io.copyFile(startPath + File.separator + files[i].getName(), m.io.pathSystem + File.separator + files[i].getName());
                } catch (Exception e) {
                }
            }
        }

        //data folder
        startPath = m.io.pathLegacy + File.separator + "data";
        if (new File(startPath).exists()) {
            File[] files = new File(startPath).listFiles();
            for (int i = files.length - 1; i >= 0; i--) {
                try {
                    m.io.copyFile(startPath + File.separator + files[i].getName(), m.io.pathData + File.separator + files[i].getName());
                } catch (Exception e) {
                }
            }
        }

        // try renaming folder so that legacy is not accessed again
        try {
            // For example ".../Maestro" becomes ".../MaestroLegacy". If renameTo returns false,
            // the result is ignored, and the next call copies everything again.
            new File(m.io.pathLegacy).renameTo(new File(m.io.pathLegacy + "Legacy"));
        } catch (Exception e) {
        }
    }
}
