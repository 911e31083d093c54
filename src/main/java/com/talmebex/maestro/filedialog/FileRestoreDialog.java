/*
 * Shows a cancelable popup that lists the files in the backup folder; tapping one replaces the
 * current music with that backup. showDialog creates the dialog before building its content, so
 * setFileButtons can give the dialog to each entry's click listener, which dismisses it.
 * setFileButtons sorts the file names and builds one bordered entry per file. Each entry has a
 * bold name line above a smaller timestamp line, and both are cut out of the file name. Any
 * exception while listing or building is only logged, and the entries built so far stay in the
 * dialog.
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

import java.io.File;
import java.util.Arrays;

public class FileRestoreDialog {

    private MainActivity mainActivity;

    public FileRestoreDialog(MainActivity ma) {
        mainActivity = ma;
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));
        builder.setTitle("RESTORE BACKUP");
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

    // set saved files to dialog
    private void setFileButtons(final AlertDialog dialog, LinearLayout wrapper, LinearLayout.LayoutParams p) {
        try {
            // listFiles returns null when the folder is missing or unreadable; the length read
            // then throws, the catch logs it, and the dialog opens empty.
            File directory = new File(mainActivity.io.pathBackup);
            File[] fileList = directory.listFiles();
            int totalFiles = fileList.length;
            String[] Files = new String[totalFiles];
            for (int i = 0; i < totalFiles; i++)
                Files[i] = fileList[i].getName();

            // Natural String order sorts by the name prefix first and then by the fixed-width
            // timestamp, so backups with the same prefix run from oldest to newest.
            Arrays.sort(Files);

            // add a button per backup file
            for (int i = 0; i < Files.length; i++) {
                // Every name needs at least 18 characters: three for the extension and fifteen for
                // the timestamp. A shorter name makes substring throw, the catch ends the loop,
                // and the files after it get no entry.
                String filename = Files[i].substring(0, Files[i].length() - 3); // - .ay
                final String finalFilename = filename;

                // Example: for "Grand_Piano_12345678x901234" the last 15 characters are the
                // timestamp and "Grand_Piano_" remains, which shows as "Grand Piano " once
                // underscores become spaces.
                String instName = filename.substring(0, filename.length() - 15); // - timestamp
                instName = instName.replace("_", " ");
                TextView TV1 = new TextView(mainActivity);
                TV1.setText(instName);
                TV1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s25);
                TV1.setTypeface(mainActivity.mp.FONT_BOLD, 0);
                TV1.setGravity(Gravity.CENTER);
                TV1.setTextColor(mainActivity.mp.COLOR_BLACK);

                // timestamp display
                String ts = filename.substring(filename.length() - 15, filename.length());
                // The character at index 8 is skipped as a separator, so "12345678x901234"
                // displays as "1234/56/78 90:12:34".
                ts = ts.substring(0, 4) + "/" + ts.substring(4, 6) + "/" + ts.substring(6, 8) + " "
                        + ts.substring(9, 11) +":" + ts.substring(11, 13) + ":" + ts.substring(13, 15);

                TextView TV2 = new TextView(mainActivity);
                TV2.setText(ts);
                TV2.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.ms.s18);
                TV2.setTypeface(mainActivity.mp.FONT_REGULAR, 0);
                TV2.setGravity(Gravity.CENTER);
                TV2.setTextColor(mainActivity.mp.COLOR_BLACK);

                LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout ll = new LinearLayout(mainActivity);
                ll.setOrientation(LinearLayout.VERTICAL);
                ll.setGravity(Gravity.CENTER);
                ll.addView(TV1, pp);
                ll.addView(TV2, pp);
                ll.setBackgroundResource(R.drawable.xml_layout_border);
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainActivity.touchEffect();
                        dialog.dismiss();
                        mainActivity.dMusic.newMusic();
                        // The file name is assigned after newMusic so that it is set on the fresh
                        // music, and undo history is cleared before the load so the restored music
                        // starts with none.
                        mainActivity.dMusic.filename = finalFilename;

                        mainActivity.io.ioUndo.clearUndo();
                        // The path is rebuilt by appending ".ay" to the trimmed name, so only
                        // files whose last three characters really were ".ay" reload the same file
                        // that was listed.
                        mainActivity.io.ioMusicLoad.loadMusic(mainActivity.io.pathBackup +
                                File.separator + finalFilename + ".ay", true, false);
                        mainActivity.io.ioMusicSave.saveMusic(true);

                        mainActivity.io.ioSystem.saveSystem();

                        mainActivity.invalidateToolbar();
                    }
                });

                // Each entry has a fixed size and margins taken from the ms scale values; ll2
                // centers it inside a row that spans the dialog width through p.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mainActivity.ms.s570, mainActivity.ms.s80);
                lp.setMargins(mainActivity.ms.s20, mainActivity.ms.s10, mainActivity.ms.s20, mainActivity.ms.s10);
                LinearLayout ll2 = new LinearLayout(mainActivity);
                ll2.setOrientation(LinearLayout.HORIZONTAL);
                ll2.setGravity(Gravity.CENTER);
                ll2.addView(ll, lp);

                wrapper.addView(ll2, p);
            }
        } catch (Exception e) {
            // Failures are only logged, and the user sees no message.
            mainActivity.myLog("FileRestoreDialog.setFileButtons():"+e);
        }

    }
}
