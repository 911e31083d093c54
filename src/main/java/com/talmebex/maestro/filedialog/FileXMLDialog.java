/*
 * Lists the MusicXML files in the XML folder as tappable entries, or shows a hint when there are
 * none, and hands the tapped file to xmlLoad.loadXML. setFileButtons keeps names ending in .xml,
 * .musicxml or .mxl in any letter case after filterSystemChar, sorts them and adds one entry per
 * name through addFileView. For an .mxl archive the click listener first extracts the root-level
 * entries into the XML folder, stops after the first .xml or .musicxml entry and loads that one.
 * isInsideFolder is checked before each extracted directory or file is created, so nothing is
 * written outside the XML folder.
 */
package com.talmebex.maestro.filedialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileXMLDialog {
    private MainActivity mainActivity;

    public FileXMLDialog(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));
        builder.setTitle("IMPORT XML");
        final AlertDialog dialog = builder.create();

        LayoutInflater inflater = (LayoutInflater)mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View wrapper = inflater.inflate(R.layout.dialog_wrapper, null);
        // set file buttons to wrapper layout
        setFileButtons(dialog, (LinearLayout)wrapper.findViewById(R.id.wrapper_layout),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(wrapper);
        dialog.show();
    }

    private void setFileButtons(final AlertDialog dialog, LinearLayout wrapper, LinearLayout.LayoutParams p) {
        try {
            // XML
            File directory = new File(mainActivity.io.pathXML);
            // listFiles returns null when the folder is missing or unreadable; the length read
            // then throws, the catch only logs, and the dialog opens with neither entries nor the
            // hint.
            File files[] = directory.listFiles();
            // Two passes are needed because the array size must be known first: the first pass
            // counts down from the total, and the second fills the array. Both must use the same
            // test, or j runs past the end or leaves null slots.
            int xmlTotal = files.length;
            for (int i=0; i<files.length; i++) {
                String name = files[i].getName();
                name = mainActivity.filterSystemChar(name, true, true).toUpperCase();
                if (!name.endsWith(".XML") && !name.endsWith(".MUSICXML") && !name.endsWith(".MXL")) xmlTotal--;
            }
            String[] xmlFiles = new String[xmlTotal];
            int j = 0;
            for (int i=0; i<files.length; i++) {
                String name = files[i].getName();
                name = mainActivity.filterSystemChar(name, true, true).toUpperCase();
                if (name.endsWith(".XML") || name.endsWith(".MUSICXML") || name.endsWith(".MXL")) {
                    // The raw name is stored rather than the filtered uppercase one, so the label
                    // and the path opened on tap match the file on disk.
                    xmlFiles[j] = files[i].getName();
                    j++;
                }
            }
            // Default String order compares character codes, so names that start with capitals
            // sort before lowercase ones.
            Arrays.sort(xmlFiles);

            if (xmlFiles.length == 0) {
                wrapper.addView(addMessageView(), p);
            }  else {
                for (int i=0; i<xmlFiles.length; i++)
                    wrapper.addView(addFileView(dialog, xmlFiles[i]), p);
            }
        } catch (Exception e) {
            mainActivity.myLog("FileXMLDialog.setFileButtons():"+e);
        }

    }

    private View addMessageView() {
        TextView tv = new TextView(mainActivity);
        tv.setText("Place XML files in Maestro/XML folder");

        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s25);
        tv.setTypeface(mainActivity.mp.FONT_REGULAR, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(mainActivity.mp.COLOR_BLACK);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mainActivity.ms.s570, mainActivity.ms.s80);
        lp.setMargins(mainActivity.ms.s20, mainActivity.ms.s10, mainActivity.ms.s20, mainActivity.ms.s10);
        LinearLayout ll2 = new LinearLayout(mainActivity);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll2.setGravity(Gravity.CENTER);
        ll2.addView(tv, lp);
        return ll2;
    }

    /**
     * Unlike the message view, here the bordered TextView itself is the clickable entry.
     */
    private View addFileView(final AlertDialog dialog, final String filename) {
        TextView tv = new TextView(mainActivity);
        tv.setText(filename);

        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s25);
        tv.setTypeface(mainActivity.mp.FONT_BOLD, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(mainActivity.mp.COLOR_BLACK);
        tv.setBackgroundResource(R.drawable.xml_layout_border);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.touchEffect();
                dialog.dismiss();

                // the first root-level xml file found in the mxl archive is the one loaded
                if (filename.toUpperCase().endsWith(".MXL")) {
                    // unzip file
                    try {
                        ZipInputStream zis=new ZipInputStream(new BufferedInputStream(new FileInputStream(mainActivity.io.pathXML
                                + File.separator + filename)));
                        // fName keeps the name of the last entry read, including directories and
                        // skipped entries. If no root .xml or .musicxml entry exists, loadXML gets
                        // that last name, or the initial value when the archive has no entries.
                        String fName = "";
                        ZipEntry ze;
                        byte[] buffer = new byte[1024];
                        File baseFolder = new File(mainActivity.io.pathXML);
                        while ((ze = zis.getNextEntry()) != null) {
                            fName = ze.getName();
                            if (ze.isDirectory()) {
                                // Directory entries are created only when they resolve inside the
                                // XML folder, and they never become the loaded file.
                                File newFolder = new File(mainActivity.io.pathXML + File.separator + fName);
                                if (isInsideFolder(baseFolder, newFolder))
                                    newFolder.mkdirs();
                                continue;
                            }
                            // Zip entry names use "/" and File.separator is "/" on Android, so
                            // files in subfolders, such as the META-INF/container.xml of a
                            // compressed MusicXML file, are neither extracted nor loaded.
                            if (fName.contains(File.separator)) continue; // only extract root directory file name
                            File outFile = new File(mainActivity.io.pathXML + File.separator + fName);
                            // Entry names such as "../x" resolve outside the folder and are
                            // skipped.
                            if (!isInsideFolder(baseFolder, outFile)) continue;
                            // An existing file of the same name in the XML folder is overwritten.
                            FileOutputStream fos=new FileOutputStream(outFile);
                            int len;
                            while ((len = zis.read(buffer)) != -1)
                                fos.write(buffer, 0, len);
                            fos.close();
                            zis.closeEntry();
                            // Root files that come before the score, such as images, are still
                            // extracted, while entries after the first score stay in the archive.
                            if (fName.toUpperCase().endsWith(".XML") || fName.toUpperCase().endsWith(".MUSICXML"))
                                break;
                        }
                        zis.close();

                        // Both branches pass a name relative to the XML folder, because the
                        // extracted score is written directly into that folder.
                        mainActivity.xmlLoad.loadXML(fName);
                    } catch (Exception e) {
                        // This toast also appears when loadXML itself throws, since that call sits
                        // inside this try.
                        mainActivity.showToast("ERROR UNZIPPING MXL");
                        mainActivity.myLog("unzip mxl:"+e);
                    }
                } else
                    mainActivity.xmlLoad.loadXML(filename);
            }
        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mainActivity.ms.s570, mainActivity.ms.s80);
        lp.setMargins(mainActivity.ms.s20, mainActivity.ms.s10, mainActivity.ms.s20, mainActivity.ms.s10);
        LinearLayout ll2 = new LinearLayout(mainActivity);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll2.setGravity(Gravity.CENTER);
        ll2.addView(tv, lp);
        return ll2;
    }

    // whether target resolves to a location within base
    private static boolean isInsideFolder(File base, File target) throws IOException {
        // getCanonicalPath resolves ".." and symbolic links, so a name like "sub/../../x" is
        // judged by where it really ends up. It can throw IOException, which reaches the caller's
        // catch.
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator keeps a sibling such as "/base/XML2" from passing as inside
        // "/base/XML", and equals admits the base folder itself.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }
}
