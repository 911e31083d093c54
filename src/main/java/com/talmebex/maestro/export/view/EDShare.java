/*
 * Builds the row of share actions for a dialog the caller owns: a button that sends a text link to
 * the app, one that starts playback when a sound font is active, an invisible spacer, and one that
 * sends the current music file to another app. The three buttons are styled the same way. Each
 * click plays the touch effect and dismisses the passed dialog before it acts, so the dialog
 * closes whether or not the action succeeds. The returned horizontal layout is not attached
 * anywhere; the caller must add it to the dialog it passed in.
 */
package com.talmebex.maestro.export.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.io.IOShareProvider;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

import java.util.ArrayList;

public class EDShare {

    /**
     * Activity that supplies the view context, shared fonts and colors, playback, file I/O and
     * toasts; it is set only in the constructor.
     */
    private MainActivity m;

    public EDShare(MainActivity m) {
        this.m = m;
    }

    /**
     * All three click listeners capture this dialog, so it must be non-null by the time any button
     * is tapped; each call creates fresh views, so add the result to one parent only.
     */
    public View addShare(final AlertDialog dialog) {

        TextView link = new TextView(m);
        link.setText(MText.SEND_APP_LINK);
        link.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        link.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        link.setGravity(Gravity.CENTER);
        link.setTextColor(m.mp.COLOR_BLACK);
        link.setBackgroundResource(R.drawable.xml_layout_border);
        link.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                m.touchEffect();
                dialog.dismiss();
                // Plain text with the app title and a store link goes through the system chooser,
                // so the user picks the receiving app on every tap.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "'MAESTRO - Music Composer'" + "\n\n" + "https://play.google.com/store/apps/details?id=com.talmebex.maestro");
                m.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        TextView sendMusic = new TextView(m);
        sendMusic.setText(MText.SEND_MUSIC);
        sendMusic.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        sendMusic.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        sendMusic.setGravity(Gravity.CENTER);
        sendMusic.setTextColor(m.mp.COLOR_BLACK);
        sendMusic.setBackgroundResource(R.drawable.xml_layout_border);
        sendMusic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                m.touchEffect();
                dialog.dismiss();
                // Playback starts only while the sound font is in use; otherwise a toast explains
                // why: sound source 0 or 1 reports a sound-font loading error, and any other value
                // asks the user to make the sound font the main source in the settings.
                if (m.soundfont.isPlayingWithSoundFont()) {
                    m.playback.playMusic(true, 2);
                } else if (m.dSetting.soundSource == 0
                        || m.dSetting.soundSource == 1) {
                    m.showToast(MText.ERROR_LOADING_SOUNDFONT);
                } else {
                    m.showToast(MText.NEED_A_SOUNDFONT + "\n\n"
                            + MText.SET_SOUNDFONT_AS_THE_MAIN_SOUND_SOURCE_FROM_THE_SETTINGS);
                }
            }
        });

        TextView title = new TextView(m);
        // INVISIBLE rather than GONE, so the empty view still takes its 230 by 80 slot and keeps
        // the file button in the fourth position.
        title.setVisibility(View.INVISIBLE);

        TextView shareFile = new TextView(m);
        shareFile.setText(MText.SEND_EDITABLE_0_MAESTRO_FILE);
        shareFile.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        shareFile.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        shareFile.setGravity(Gravity.CENTER);
        shareFile.setTextColor(m.mp.COLOR_BLACK);
        shareFile.setBackgroundResource(R.drawable.xml_layout_border);
        shareFile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                m.touchEffect();
                dialog.dismiss();
                try {
                    // The backup copy is made before the link is built; if it throws, no chooser
                    // appears and the catch block reports the error instead.
                    m.io.ioBackup.backupCopy(m.dMusic.filename);
                    Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    sendIntent.setType("*/*");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "Hi," + "\n\n"
                                    + "Place this file in Maestro/data folder and load from the app." + "\n\n"
                                    + "Maestro can be downloaded free from" + "\n"
                                    + "https://play.google.com/store/apps/details?id=com.talmebex.maestro"
                    );
                    // The provider path is the file name plus the .ay extension, percent-encoded
                    // by Uri.encode, so a name such as My Song becomes My%20Song.ay.
                    ArrayList<Uri> uris = new ArrayList<>();
                    // A file:// link is refused from API 24 on; the app's provider lends the file.
                    uris.add(Uri.parse("content://" + IOShareProvider.AUTHORITY + "/" + Uri.encode(m.dMusic.filename + ".ay")));
                    // Without this flag the receiving app could not open the content link it is
                    // handed.
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    m.startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch (Exception e) {
                    // Any exception from the backup, from building the link or from starting the
                    // chooser ends up here; the user sees a toast and the cause goes to the app
                    // log.
                    m.showToast(MText.ERROR_SENDING_MUSIC_FILE + "\n\n"
                            + MText.SELECTED_APPLICATION_DO_NOT_SUPPORT_SENDING_THIS_FILE + "\n" + "(" + MText.TRY_GMAIL_OR_GOOGLE_DRIVE + ")");
                    m.myLog("shareFile():" + e);
                }
            }
        });

        // All four slots are 230 by 80 scaled units; the first and last slots get the wider s20
        // margin on their outer side and inner gaps use s10, so the row's ends are padded more
        // than the spaces between buttons.
        LinearLayout.LayoutParams paramsLink = new LinearLayout.LayoutParams(MScale.s230, MScale.s80);
        paramsLink.setMargins(MScale.s20, MScale.s5, MScale.s10, MScale.s15);
        LinearLayout.LayoutParams paramsSendMusic = new LinearLayout.LayoutParams(MScale.s230, MScale.s80);
        paramsSendMusic.setMargins(MScale.s10, MScale.s5, MScale.s10, MScale.s15);
        LinearLayout.LayoutParams paramsEmpty = new LinearLayout.LayoutParams(MScale.s230, MScale.s80);
        paramsEmpty.setMargins(MScale.s10, MScale.s5, MScale.s10, MScale.s15);
        LinearLayout.LayoutParams paramsShareFile = new LinearLayout.LayoutParams(MScale.s230, MScale.s80);
        paramsShareFile.setMargins(MScale.s10, MScale.s5, MScale.s20, MScale.s15);

        LinearLayout horizontalLayout = new LinearLayout(m);
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        horizontalLayout.setGravity(Gravity.CENTER);
        // Insertion order is left-to-right order: link, music, spacer, file.
        horizontalLayout.addView(link, paramsLink);
        horizontalLayout.addView(sendMusic, paramsSendMusic);
        horizontalLayout.addView(title, paramsEmpty);
        horizontalLayout.addView(shareFile, paramsShareFile);

        return horizontalLayout;
    }

}
