/*
 * Fills the three file lists in m.fileDialog: saved scores read from the data folder, backups
 * parsed from the names in the backup folder, and cloud entries parsed from strings passed in.
 * Each method clears its list before refilling it, so repeat calls do not pile up duplicates. Each
 * row is wrapped in FileDialogFileList, whose constructor turns null or unknown fields into
 * defaults. Only readFilesCloud calls m.fileDialog.showDialog once its list is built; the other
 * two just fill their lists.
 */
package com.talmebex.maestro.filedialog.sub;

import com.talmebex.maestro.main.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class FileDialogReadFile {
    private MainActivity m;

    public FileDialogReadFile(MainActivity m) {
        this.m = m;
    }

    public void readFilesNormal() {

        m.io.ioBackup.backupOld();
        m.fileDialog.filesNormal.clear();

        try {
            File[] listOfFiles = new File(m.io.pathData).listFiles();

            // Counting first lets the name array be sized exactly once "system.ay" (matched
            // ignoring case) is left out; e.g. 5 entries including it give an array of 4.
            int numberOfFiles = listOfFiles.length;

            for (int i = 0; i < listOfFiles.length; i++) {

                if (listOfFiles[i].getName().equalsIgnoreCase("system.ay")) {
                    numberOfFiles--;
                }

            }

            String [] filename = new String[numberOfFiles];

            int j = 0;

            for (int i = 0; i < listOfFiles.length; i++) {
                if (!listOfFiles[i].getName().equalsIgnoreCase("system.ay")) {
                    filename[j] = listOfFiles[i].getName();
                    j++;
                }

            }

            // String natural order compares character codes, so uppercase names sort before
            // lowercase ones.
            Arrays.sort(filename);

            for (int i = 0; i < numberOfFiles; i++) {

                try {
                    BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(m.io.pathData + File.separator + filename[i])));

                    String title = br.readLine();
                    String subtitle = br.readLine();
                    br.readLine();
                    br.readLine();
                    br.readLine();
                    br.readLine();
                    br.readLine();
                    String tag = br.readLine();

                    br.close();

                    // The stored filename has its last three characters cut off.
                    m.fileDialog.filesNormal.add(new FileDialogFileList(false, filename[i].substring(0, filename[i].length() - 3),
                            title, 
                            subtitle,
                            tag));

                } catch (Exception e) {
                    //Skip files that cannot be read
                }

            }

        }
        catch (Exception e) {
            m.myLog("FileDialogReadFile.readFilesNormal():" + e);
        }

    }



    public void readFilesBackup() {

        m.fileDialog.filesBackup.clear();

        try {
            File[] listOfFiles = new File(m.io.pathBackup).listFiles();

            String [] filename = new String[listOfFiles.length];

            for(int i = 0; i < listOfFiles.length; i++) {

                filename[i] = listOfFiles[i].getName();

            }

            Arrays.sort(filename);

            for(int i = 0; i < listOfFiles.length; i++) {

                // The last 18 characters hold a 15-character stamp laid out as YYYYMMDD_HHMMSS,
                // followed by three characters that are not used.
                String datetime = filename[i].substring(filename[i].length() - 18, filename[i].length());
                String datetimePretty = datetime.substring(0, 4) +   // YYYYMMDD_HHMMSS
                        "/" +
                        datetime.substring(4, 6) +
                        "/" +
                        datetime.substring(6, 8) +
                        " " +
                        datetime.substring(9, 11) + 
                        ":" +
                        datetime.substring(11, 13) + 
                        ":" +
                        datetime.substring(13, 15);

                // Backup rows always get the backup flag and the "WORKING" tag. The title is the
                // part before the stamp with underscores shown as spaces, so "My_Song_" followed
                // by the stamp and three characters gives "My Song ".
                m.fileDialog.filesBackup.add(new FileDialogFileList(true, filename[i].substring(0, filename[i].length() - 3), 
                        filename[i].substring(0, filename[i].length() - 18).replace("_", " "), 
                        datetimePretty, 
                        "WORKING"));

            }

        }
        catch (Exception e) {
            m.myLog("FileDialogReadFile.readFilesBackup():" + e);
        }

    }



    public void readFilesCloud(String[] filenames) {
        m.fileDialog.filesCloud.clear();



        for(int i = 0; i < filenames.length; i++) {
            // Each entry is read as filename`name`artist, e.g. "abc`Title`Artist" gives filename
            // "abc", title "Title" and subtitle "Artist". The first entry without a backtick ends
            // the loop, so entries after it are ignored.
            if(filenames[i].contains("`")) {

                String filename = "";
                String name = "";
                int nameIndexStart = 0;
                int nameIndexEnd = 0;
                String artist = "";
                int artistIndexStart = 0;
                int artistIndexEnd = 0;

                nameIndexStart = filenames[i].indexOf("`", 0) + 1;
                filename = filenames[i].substring(0, nameIndexStart - 1);
                nameIndexEnd = filenames[i].indexOf("`", nameIndexStart);
                name = filenames[i].substring(nameIndexStart, nameIndexEnd);
                artistIndexStart = nameIndexEnd + 1;
                artistIndexEnd = filenames[i].length();
                artist = filenames[i].substring(artistIndexStart, artistIndexEnd);
                // The constructor turns the empty tag into "WORKING".
                m.fileDialog.filesCloud.add(new FileDialogFileList(false, 
                        filename, 
                        name, 
                        artist, 
                        ""));
            }	
            else {
                break;
            }
        }

        // Comparing p2 to p1 sorts by subtitle, the artist part, in descending order.
        Collections.sort(m.fileDialog.filesCloud, new Comparator<FileDialogFileList>() {
            public int compare(FileDialogFileList p1, FileDialogFileList p2) {
                return p2.subtitle.compareTo(p1.subtitle);
            }
        });

        m.fileDialog.showDialog(3);
    }

}
