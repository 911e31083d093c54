/*
 * Builds and shows the export popup, whose body is a vertical stack of row views supplied by the
 * helper objects created in the constructor. showDialog creates the AlertDialog first, so the
 * image, audio, video and share rows can receive it as an argument. It then inflates a wrapper
 * layout, appends the rows in display order and hands the dialog and view to
 * MainActivity.showDialog. Which rows appear depends on the audio-only flag and on the platform
 * API level.
 */
package com.talmebex.maestro.export;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talmebex.maestro.R;
import com.talmebex.maestro.export.view.EDMargin;
import com.talmebex.maestro.export.view.EDSaveAudio;
import com.talmebex.maestro.export.view.EDSaveImage;
import com.talmebex.maestro.export.view.EDSaveTitle;
import com.talmebex.maestro.export.view.EDSaveVideo;
import com.talmebex.maestro.export.view.EDShare;
import com.talmebex.maestro.export.view.EDShareTitle;
import com.talmebex.maestro.main.MainActivity;

public class ExportDialog {

    /**
     * Activity used as inflater context, as the source of dialog style, fonts and colors, and as
     * the final presenter of the dialog.
     */
    private MainActivity m;
    private EDMargin thisMargin;
    private EDSaveTitle thisSaveTitle;
    private EDSaveImage thisSaveImage;
    private EDSaveAudio thisSaveAudio;
    private EDSaveVideo thisSaveVideo;
    private EDShareTitle thisShareTitle;
    private EDShare thisShare;

    /**
     * Each row helper is built once here and reused on every showDialog call.
     */
    public ExportDialog(MainActivity m) {
        this.m = m;
        thisMargin = new EDMargin(this.m);
        thisSaveTitle = new EDSaveTitle(this.m);
        thisSaveImage = new EDSaveImage(this.m);
        thisSaveAudio = new EDSaveAudio(this.m);
        thisSaveVideo = new EDSaveVideo(this.m);
        thisShareTitle = new EDShareTitle(this.m);
        thisShare = new EDShare(this.m);
    }

    // DIALOG ------------------------------------------------------------------------------------

    public void showDialog(boolean exportAudioOnly){
        // Created but not shown here; it exists before any content so the rows below can be handed
        // the instance.
        AlertDialog dialog = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP")).create();
        LayoutInflater inflater = (LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the wrapper is located by id inside the returned root.
        View view = inflater.inflate(R.layout.dialog_wrapper, null);

        LinearLayout wrapper_layout = (LinearLayout) view.findViewById(R.id.wrapper_layout);
        // Every row is added at full width and wrap-content height.
        wrapper_layout.addView(thisMargin.addMargin(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapper_layout.addView(thisSaveTitle.addSaveTitle(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapper_layout.addView(thisSaveImage.addSaveImage(dialog), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only the audio row is told about exportAudioOnly, so it decides its own content for that
        // mode.
        wrapper_layout.addView(thisSaveAudio.addSaveAudio(dialog, exportAudioOnly), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The video row is offered only below API 29 (Android 10).
        if(Build.VERSION.SDK_INT < 29){
            wrapper_layout.addView(thisSaveVideo.addSaveVideo(dialog), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // For example, audio-only on API 28 gives margin, title, image, audio, video, margin; a
        // full export on API 30 gives margin, title, image, audio, margin.
        if(!exportAudioOnly && Build.VERSION.SDK_INT < 29){
            wrapper_layout.addView(thisMargin.addMargin(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wrapper_layout.addView(thisShareTitle.addShareTitle(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wrapper_layout.addView(thisShare.addShare(dialog), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A closing margin follows in every case.
        wrapper_layout.addView(thisMargin.addMargin(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        m.showDialog(dialog, view, true,
                0, 0, 0, 0, "", "", false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
                false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
                false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false);
    }
}
