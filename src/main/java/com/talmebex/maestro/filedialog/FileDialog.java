/*
 * Builds and shows a tabbed dialog for choosing music files, with Working, Completed and Backup
 * tabs, plus a Cloud tab for logged-in users. showDialog first asks readFile to reread files for
 * the chosen tab. It then creates the dialog and fills it with a tab strip from tabView and a
 * two-column grid from buttonView, where fileButtonEach builds each card. The grid comes from the
 * three public lists, which this class only reads. Clicking a tab, a card or a card's delete mark
 * dismisses the dialog and then reopens it, loads, deletes or fetches music, and refreshes the
 * activity's state and views.
 */
package com.talmebex.maestro.filedialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.filedialog.sub.FileDialogFileList;
import com.talmebex.maestro.filedialog.sub.FileDialogReadFile;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

import java.io.File;
import java.util.ArrayList;

public class FileDialog {

    private MainActivity mainActivity;
    public FileDialogReadFile readFile;
    /**
     * filesNormal holds both working and completed entries, which buttonView separates by their
     * tag. filesBackup and filesCloud are shown as they are, without filtering.
     */
    public ArrayList<FileDialogFileList> filesNormal, filesBackup, filesCloud;

    /**
     * All three lists start empty. readFile gets the activity, not this dialog.
     */
    public FileDialog(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        filesNormal = new ArrayList<>();
        filesBackup = new ArrayList<>();
        filesCloud = new ArrayList<>();
        readFile = new FileDialogReadFile(this.mainActivity);
    }

    /**
     * selectedTab is 0 Working, 1 Completed, 2 Backup or 3 Cloud. Tabs 0 and 1 both reread the
     * normal files because they share filesNormal. Tab 3 rereads nothing and shows filesCloud as
     * it stands. Any other value skips the reads, and buttonView then builds an empty grid.
     */
    public void showDialog(final int selectedTab) {

        switch (selectedTab) {
            case 0:
            case 1:
                this.readFile.readFilesNormal();
                break;
            case 2:
                this.readFile.readFilesBackup();
                break;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_FULL_ALPHA"));
        // Starting new music resets the current music and clears undo. It then saves the new blank
        // music and the system state, and only after that redraws coordinates, toolbar and score,
        // so the views show the saved state.
        builder.setPositiveButton(MText.NEW_MUSIC, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                FileDialog.this.mainActivity.touchEffect();
                dialog.dismiss();
                FileDialog.this.mainActivity.dMusic.newMusic();
                FileDialog.this.mainActivity.io.ioUndo.clearUndo();
                FileDialog.this.mainActivity.io.ioMusicSave.saveMusic(true);
                FileDialog.this.mainActivity.io.ioSystem.saveSystem();
                FileDialog.this.mainActivity.updateCoordinate();
                FileDialog.this.mainActivity.invalidateToolbar();
                FileDialog.this.mainActivity.invalidateScore();
            }
        });

        // The dialog is created before its content is built so that the tab and card listeners can
        // capture it and dismiss it before acting.
        final AlertDialog fileDialog = builder.create();
        final View dialogView = ((LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wrapper, null);
        final LinearLayout mainLayout = (LinearLayout) dialogView.findViewById(R.id.wrapper_layout);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mainLayout.addView(tabView(fileDialog, selectedTab), params);
        mainLayout.addView(this.buttonView(fileDialog, selectedTab), params);

        mainActivity.showDialog(
                fileDialog, dialogView, true,
                0, 0, 0, 0, "", "",
                true, mainActivity.mp.FONT_BOLD, mainActivity.mp.COLOR_PURPLE,
                false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK,
                false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false
        );
    }

    /**
     * Builds all four tabs, but the Cloud tab is only added to the strip for logged-in users. The
     * selected tab is purple and gets no listener, so clicking it does nothing.
     */
    private View tabView(final AlertDialog fileDialog, final int selectedTab) {

        final TextView[] tab = new TextView[4];

        for (int clickedTab = 0; clickedTab < 4; clickedTab++) {
            tab[clickedTab] = new TextView(mainActivity);
            tab[clickedTab].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
            tab[clickedTab].setGravity(Gravity.CENTER);
            if (selectedTab == clickedTab) {
                tab[clickedTab].setBackgroundColor(mainActivity.mp.COLOR_PURPLE);
                tab[clickedTab].setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
                tab[clickedTab].setTextColor(mainActivity.mp.COLOR_WHITE);
            } else {
                tab[clickedTab].setBackgroundColor(mainActivity.mp.COLOR_GRAY_MEDIUM);
                tab[clickedTab].setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
                tab[clickedTab].setTextColor(mainActivity.mp.COLOR_BLACK);
                // The loop variable keeps changing, so each listener needs its own final copy of
                // the index it belongs to.
                final int finalI = clickedTab;
                tab[clickedTab].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        FileDialog.this.mainActivity.touchEffect();
                        fileDialog.dismiss();
                        // Clicking Working, Completed or Backup reopens this dialog on that tab.
                        // Clicking Cloud calls cloudGetList instead of showDialog(3), so the cloud
                        // list is requested before any cloud view is shown.
                        if (finalI != 3) {
                            FileDialog.this.showDialog(finalI);
                        } else {
                            FileDialog.this.mainActivity.db.cloudGetList();
                        }
                    }
                });
            }
        }

        tab[0].setText("WORKING");
        tab[1].setText("COMPLETED");
        tab[2].setText("BACKUP");
        tab[3].setText("CLOUD");

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                MScale.s280, MScale.s65
        );

        final LinearLayout layout = new LinearLayout(mainActivity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(mainActivity.mp.COLOR_GRAY_MEDIUM);
        layout.addView(tab[0], params);
        layout.addView(tab[1], params);
        layout.addView(tab[2], params);
        // tab[3] is always built and labelled, but it only appears when the user is logged in.
        if (mainActivity.dConcert.isUserLoggedIn) layout.addView(tab[3], params);

        return layout;
    }

    /**
     * Picks the entries for the tab and lays them out two per row inside a vertical layout.
     */
    private View buttonView(final AlertDialog fileDialog, final int selectedTab) {

        ArrayList<FileDialogFileList> files = new ArrayList<>();

        switch (selectedTab) {
            case 0:
                for (int i = 0; i < this.filesNormal.size(); i++) {
                    // The catch skips an entry whose tag, or the entry itself, is null, because
                    // calling equals on it would throw; such entries never appear in either tab.
                    try {
                        if (this.filesNormal.get(i).tag.equals("WORKING")) files.add(this.filesNormal.get(i));
                    } catch (Exception e) {
                        // NOTHING
                    }
                }
                break;
            case 1:
                for (int i = 0; i < this.filesNormal.size(); i++) {
                    try {
                        if (this.filesNormal.get(i).tag.equals("COMPLETED")) files.add(this.filesNormal.get(i));
                    } catch (Exception e) {
                        // NOTHING
                    }
                }
                break;
            case 2:
                // For Backup and Cloud, files is the shared field itself, not a copy; the loop
                // below only reads it.
                files = this.filesBackup;
                break;
            case 3:
                files = this.filesCloud;
                break;
        }

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                MScale.s500, MScale.s150
        );
        params.setMargins(MScale.s30, MScale.s20, MScale.s30, MScale.s20);

        ArrayList<LinearLayout> layout = new ArrayList<>();

        // An even index starts a new horizontal row, so entry i goes to row i / 2. For example, 5
        // files give rows at i = 0, 2 and 4, which makes 3 rows, and the last row holds one entry.
        for (int i = 0; i < files.size(); i++) {
            if (i % 2 == 0) {
                layout.add(new LinearLayout(mainActivity));
                layout.get(layout.size() - 1).setOrientation(LinearLayout.HORIZONTAL);
                layout.get(layout.size() - 1).setGravity(Gravity.CENTER);
            }
            String filename = files.get(i).filename;
            String title = files.get(i).title;
            String subtitle = files.get(i).subtitle;
            layout.get(layout.size() - 1).addView(this.fileButtonEach(fileDialog, selectedTab, filename, title, subtitle), params);
        }

        // An odd count pads the last row with an all-empty entry, which fileButtonEach makes
        // invisible. INVISIBLE keeps the space, so with 5 files the fifth card stays in the left
        // column instead of being centred alone.
        if ((files.size() % 2) == 1) {
            String filename = "";
            String title = "";
            String subtitle = "";
            layout.get(layout.size() - 1).addView(this.fileButtonEach(fileDialog, selectedTab, filename, title, subtitle), params);
        }

        final LinearLayout vLayout = new LinearLayout(mainActivity);
        vLayout.setOrientation(LinearLayout.VERTICAL);
        vLayout.setGravity(Gravity.CENTER);
        for (int i = 0; i < layout.size(); i++) {
            vLayout.addView(layout.get(i));
        }

        return vLayout;
    }

    /**
     * Builds one card: a top row with the filename and a red delete mark, then the title and
     * subtitle with underscores shown as spaces. Clicking the text area opens the file, unless it
     * is the music already open.
     */
    private View fileButtonEach(final AlertDialog dialog, final int selectedTab, final String filename, final String title, final String subtitle) {

        final TextView filenameText = new TextView(this.mainActivity);
        filenameText.setText(filename);
        filenameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
        filenameText.setTypeface(this.mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        filenameText.setGravity(Gravity.CENTER);
        filenameText.setTextColor(this.mainActivity.mp.COLOR_BLACK);

        final TextView deleteText = new TextView(this.mainActivity);
        deleteText.setText("X");
        deleteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        deleteText.setTypeface(this.mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        deleteText.setGravity(Gravity.CENTER);
        deleteText.setTextColor(this.mainActivity.mp.COLOR_RED);
        // The delete mark asks for confirmation in a popup whose message is the filename with
        // underscores as spaces, followed by a question mark.
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                FileDialog.this.mainActivity.touchEffect();

                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));
                builder.setPositiveButton(MText.YES, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface di, final int id) {
                        FileDialog.this.mainActivity.touchEffect();
                        di.dismiss();
                        // Both the popup and the file dialog close before the file is removed, so
                        // the list is never shown stale.
                        dialog.dismiss();

                        // The file is copied to backup first and only then removed. If either step
                        // throws, the rest of the block, including the toast, is skipped silently.
                        try {
                            FileDialog.this.mainActivity.io.ioBackup.backupCopy(filename);
                            FileDialog.this.mainActivity.io.removeFile(filename);
                            FileDialog.this.mainActivity.showToast(MText.MUSIC_DELETED);
                        } catch (Exception e) {
                            // NOTHING
                        }

                        // If the deleted file was the open music, the editor is reset exactly as
                        // New Music does it, so it never points at a missing file. This check runs
                        // even when the deletion threw.
                        if (FileDialog.this.mainActivity.dMusic.filename.equals(filename)) {
                            FileDialog.this.mainActivity.dMusic.newMusic();
                            FileDialog.this.mainActivity.io.ioUndo.clearUndo();
                            FileDialog.this.mainActivity.io.ioMusicSave.saveMusic(true);
                            FileDialog.this.mainActivity.io.ioSystem.saveSystem();
                            FileDialog.this.mainActivity.updateCoordinate();
                            FileDialog.this.mainActivity.invalidateToolbar();
                            FileDialog.this.mainActivity.invalidateScore();
                        }
                    }
                });
                builder.setNegativeButton(MText.NO, new DialogInterface.OnClickListener() {
                    // This dialog parameter shadows the file dialog, so No closes only the popup
                    // and leaves the file list open.
                    public void onClick(final DialogInterface dialog, final int id) {
                        FileDialog.this.mainActivity.touchEffect();
                        dialog.dismiss();
                    }
                });
                final AlertDialog deleteDialog = builder.create();

                FileDialog.this.mainActivity.showDialog(
                        deleteDialog, null, true,
                        MScale.s800, MScale.s400, MScale.s1200, MScale.s800, MText.DELETE,
                        filename.replace("_", " ") + " ?",
                        true, FileDialog.this.mainActivity.mp.FONT_REGULAR, FileDialog.this.mainActivity.mp.COLOR_BLACK,
                        true, FileDialog.this.mainActivity.mp.FONT_REGULAR, FileDialog.this.mainActivity.mp.COLOR_BLACK,
                        false, FileDialog.this.mainActivity.mp.FONT_REGULAR, FileDialog.this.mainActivity.mp.COLOR_BLACK, false
                );
            }
        });
        // Cloud cards hide the delete mark with INVISIBLE rather than GONE, so its width stays and
        // the filename lines up the same as on the other tabs.
        if (selectedTab == 3) deleteText.setVisibility(View.INVISIBLE);


        final LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(MScale.s360, MScale.s50);
        // The filename's left margin equals the delete mark's width, s70, so the filename text is
        // centred across the full card.
        params1.setMargins(MScale.s70, 0, 0, 0);
        final LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(MScale.s70, MScale.s50);
        final LinearLayout deleteLayout = new LinearLayout(this.mainActivity);
        deleteLayout.setOrientation(LinearLayout.HORIZONTAL);
        deleteLayout.setGravity(Gravity.CENTER);
        deleteLayout.addView(filenameText, params1);
        deleteLayout.addView(deleteText, params2);


        final TextView titleText = new TextView(this.mainActivity);
        titleText.setText(title.replace("_", " "));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        titleText.setTypeface(this.mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(this.mainActivity.mp.COLOR_BLACK);

        final TextView subtitleText = new TextView(this.mainActivity);
        subtitleText.setText(subtitle.replace("_", " "));
        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
        subtitleText.setTypeface(this.mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        subtitleText.setGravity(Gravity.CENTER);
        subtitleText.setTextColor(this.mainActivity.mp.COLOR_BLACK);

        final LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(MScale.s500, MScale.s40);
        final LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(MScale.s500, MScale.s40);
        params4.bottomMargin = MScale.s20;
        final LinearLayout textLayout = new LinearLayout(this.mainActivity);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setGravity(Gravity.CENTER);
        textLayout.addView(titleText, params3);
        textLayout.addView(subtitleText, params4);

        // the music that is currently open is highlighted and cannot be opened again
        if (((selectedTab == 0) | (selectedTab == 1)) && this.mainActivity.dMusic.filename.equals(filename)) {
            filenameText.setTextColor(mainActivity.mp.COLOR_BLUE);
            titleText.setTextColor(mainActivity.mp.COLOR_BLUE);
            subtitleText.setTextColor(mainActivity.mp.COLOR_BLUE);
        } else {
            textLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    FileDialog.this.mainActivity.touchEffect();
                    dialog.dismiss();
                    // Tabs 0 to 2 load a local .ay file. The current music is reset, its filename
                    // is set to the chosen file, and undo is cleared before loading.
                    if ((selectedTab == 0) || (selectedTab == 1) || (selectedTab == 2)) {

                        FileDialog.this.mainActivity.dMusic.newMusic();
                        FileDialog.this.mainActivity.dMusic.filename = filename;
                        FileDialog.this.mainActivity.io.ioUndo.clearUndo();
                        if (selectedTab == 2) {
                            // A backup is loaded from the backup folder and saved straight away
                            // with saveMusic(true); a working or completed file is loaded from the
                            // data folder without that save. Both paths then save the system state
                            // and redraw the toolbar.
                            FileDialog.this.mainActivity.io.ioMusicLoad.loadMusic(FileDialog.this.mainActivity.io.pathBackup + File.separator + filename + ".ay", true, true);
                            FileDialog.this.mainActivity.io.ioMusicSave.saveMusic(true);
                        } else {
                            FileDialog.this.mainActivity.io.ioMusicLoad.loadMusic(FileDialog.this.mainActivity.io.pathData + File.separator + filename + ".ay", true, true);
                        }
                        FileDialog.this.mainActivity.io.ioSystem.saveSystem();
                        FileDialog.this.mainActivity.invalidateToolbar();

                    } else {
                        // For a cloud entry, the filename is first checked with isFilenameValid.
                        // If that check fails, the subtitle is appended with '-', ' ' and ':'
                        // turned into '_'. For example, "Song" with subtitle "a b-c:d" becomes
                        // "Song_a_b_c_d". Only if that name also fails is FILE_EXISTS shown and
                        // nothing fetched.
                        boolean isFileNameValid = true;
                        String tempFilename = filename;
                        if (!FileDialog.this.mainActivity.io.isFilenameValid(tempFilename, false)) {
                            tempFilename = filename + "_" + subtitle.replace("-", "_").replace(" ", "_").replace(":", "_");
                            if (!FileDialog.this.mainActivity.io.isFilenameValid(tempFilename, false)) {
                                FileDialog.this.mainActivity.showToast(MText.FILE_EXISTS);
                                isFileNameValid = false;
                            }
                        }
                        // cloudGetMusic receives the local name to use, the cloud filename and the
                        // title.
                        if (isFileNameValid) FileDialog.this.mainActivity.db.cloudGetMusic(tempFilename, filename, title);
                    }
                }
            });
        }


        final LinearLayout entryLayout = new LinearLayout(this.mainActivity);
        entryLayout.setOrientation(LinearLayout.VERTICAL);
        entryLayout.setGravity(Gravity.CENTER);
        // The card border and fill follow the night mode setting, so the black text and its
        // background match.
        if (!mainActivity.dSetting.isNightMode) {
            entryLayout.setBackgroundResource(R.drawable.xml_layout_border_and_fill_white);
        } else {
            entryLayout.setBackgroundResource(R.drawable.xml_layout_border_and_fill_black);
        }
        entryLayout.addView(deleteLayout);
        entryLayout.addView(textLayout);

        // Only the padding card from buttonView has all three strings empty. It stays invisible
        // but still takes space, and as the open-file check shows, it still carries a click
        // listener.
        if (filename.equals("") && title.equals("") && subtitle.equals("")) entryLayout.setVisibility(View.INVISIBLE);

        return entryLayout;
    }

}
