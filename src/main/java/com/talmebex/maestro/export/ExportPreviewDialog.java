/*
 * Runs a two-step image export: preparePreview starts ExportImageTask in preview mode, and
 * showDialog shows the cached preview file with Save and Cancel buttons. Save dismisses the dialog
 * and runs the same task for the same format with the preview flag false. The image is read from
 * the activity's cachePreview name in app-private file storage at the moment showDialog runs. If
 * that file is missing, a help icon is shown instead.
 */
package com.talmebex.maestro.export;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.export.task.ExportImageTask;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

import java.io.File;

public class ExportPreviewDialog {

    private MainActivity m;

    public ExportPreviewDialog(MainActivity m) {
        this.m = m;
    }

    // EXECUTE TASK ------------------------------------------------------------------------------

    public void preparePreview(String format) {
        // Preview run: third argument true and fourth 0; the save path below differs only in that
        // boolean.
        ExportImageTask task = new ExportImageTask(m, format,true,0);
        task.execute();
    }

    // DIALOG ------------------------------------------------------------------------------------

    public void showDialog(final String format){
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP"));
        // format is final so this listener can pass it to the save task when clicked.
        dialog_builder.setPositiveButton(MText.SAVE, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m.touchEffect();
                // The dialog is dismissed before the export task starts.
                dialog.dismiss();
                ExportImageTask task = new ExportImageTask(m, format,false,0);
                task.execute();
            }
        });

        dialog_builder.setNegativeButton(MText.CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m.touchEffect();
                dialog.dismiss();
            }
        });
        // Both buttons are registered on the builder before create(), so they belong to the built
        // dialog.
        AlertDialog dialog = dialog_builder.create();
        LayoutInflater inflater = (LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_wrapper, null);

        LinearLayout wrapper_layout = (LinearLayout) view.findViewById(R.id.wrapper_layout);
        wrapper_layout.addView(addPreviewView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Same call shape as ExportDialog, except that the two flags set true here come with bold
        // purple and regular black font and color arguments.
        m.showDialog(dialog, view, true,
                0, 0, 0, 0, "", "", true, m.mp.FONT_BOLD, m.mp.COLOR_PURPLE,
                true, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK,
                false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false);
    }

    // PREVIEW INFO ------------------------------------------------------------------------------

    private View addPreviewView(){
        // text
        TextView preview_title = new TextView(m);
        preview_title.setText("< " + MText.PREVIEW + " >");
        // Size is in raw pixels from MScale, so the system applies no sp scaling.
        preview_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        preview_title.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        preview_title.setGravity(Gravity.CENTER);
        preview_title.setTextColor(m.mp.COLOR_BLACK);
        // image
        ImageView preview_image = new ImageView(m);
        preview_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview_image.setBackgroundResource(R.drawable.xml_layout_border);

        // preview size
        LinearLayout.LayoutParams p_title = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, MScale.s80);
        // The box is 280 wide by 400 high for portrait paper; the next branch swaps it to 400 by
        // 280 for landscape.
        LinearLayout.LayoutParams p_image = new LinearLayout.LayoutParams(MScale.s280, MScale.s400);
        if(!m.dSetting.isPaperPortrait){
            p_image = new LinearLayout.LayoutParams(MScale.s400, MScale.s280);
        }
        // 80 pixels of side margin and 30 below the image, none above.
        p_image.setMargins(MScale.s80,0,MScale.s80,MScale.s30);

        // preview image
        String filepath = m.cachePreview;
        // getFileStreamPath resolves the name inside the app's private files directory and rejects
        // names containing a path separator.
        File save_file = m.getBaseContext().getFileStreamPath(filepath);
        if(save_file != null && save_file.exists()){
            // Decoded at the box's pixel width and height, so a landscape paper uses 400 by 280.
            preview_image.setImageBitmap(m.mImage.decodeImage(save_file.getPath(), p_image.width, p_image.height));
        }else{
            // Fallback when no preview file exists: the help icon at s50 square.
            preview_image.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar0_help, MScale.s50, MScale.s50));
        }

        // layout
        LinearLayout layout = new LinearLayout(m);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        layout.addView(preview_title, p_title);
        // Title is added before the image, so it sits above it.
        layout.addView(preview_image, p_image);

        return layout;
    }

}
