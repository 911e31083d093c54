/*
 * Holds one row of the file list: a backup flag, a filename and the shown title, subtitle and tag,
 * with the constructor filling defaults for null values.
 */
package com.talmebex.maestro.filedialog.sub;

public class FileDialogFileList {
    public boolean isBackupFile;
    public String filename;
    public String title;
    public String subtitle;
    public String tag;

    public FileDialogFileList(boolean isBackupFile, String filename, String title,
                       String subtitle, String tag) {
        this.isBackupFile = isBackupFile;
        this.filename = filename;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;

        if (this.title == null) {
            this.title = "UNTITLED";
        }

        if (this.subtitle == null) {
            this.subtitle = "";
        }

        // Any tag other than exactly "COMPLETED", null included, becomes "WORKING", so after
        // construction the tag holds one of those two values.
        if (this.tag == null) {
            this.tag = "WORKING";
        }
        else {
            if (!this.tag.equals("COMPLETED")) {
                this.tag = "WORKING";
            }
        }
    }
}
