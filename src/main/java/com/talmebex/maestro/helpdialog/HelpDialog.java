/*
 * Builds and shows a help dialog that lays out 28 help topics as 7 rows of 4. The constructor
 * fills five parallel 7x4 tables, one cell per topic, with a label, a drawable id, an x and y
 * offset and a scale. Each call to showDialog builds a new view tree: a margin, a title row, one
 * view per table row made by the shared HDTopic, and a closing margin. The dialog and that tree
 * are then handed together to MainActivity.showDialog.
 */
package com.talmebex.maestro.helpdialog;

import android.app.AlertDialog;
import android.content.Context;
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
import com.talmebex.maestro.helpdialog.view.HDTopic;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class HelpDialog {

    /**
     * These labels fill the name table; the embedded newline, as in "SAVE\nLOAD", splits a label
     * into two lines wherever the text is rendered as is.
     */
    public final String TOPIC_FILE = "SAVE\nLOAD";
    public final String TOPIC_DELETE = "DELETING\nA NOTE";
    public final String TOPIC_EXPORT = "SAVE AS\nIMAGE";
    public final String TOPIC_PLAY_PARTS = "PLAYING\nPARTS";
    public final String TOPIC_ZOOM = "ZOOM\nIN & OUT";
    public final String TOPIC_HIDE_STAFF = "HIDE\nSTAFF";
    public final String TOPIC_TEXT = "LYRICS\nCHORD";
    public final String TOPIC_INSTRUMENT = "INSTRUMENT";
    public final String TOPIC_STAFF = "STAFF";
    public final String TOPIC_CLEF = "CLEF";
    public final String TOPIC_KEY_SIGNATURE = "KEY\nSIGNATURE";
    public final String TOPIC_TIME_SIGNATURE = "TIME\nSIGNATURE";
    public final String TOPIC_BEAM = "BEAMED\nNOTE";
    public final String TOPIC_DOT = "DOTTED\nNOTE";
    public final String TOPIC_TRIPLET = "TRIPLETS";
    public final String TOPIC_QUINTUPLET = "QUINTUPLET";
    public final String TOPIC_TEMPO = "TEMPO";
    public final String TOPIC_SLUR = "SLUR";
    public final String TOPIC_CRESCENDO = "CRESCENDO\nDECRESCENDO";
    public final String TOPIC_RITARDANDO = "RITARDANDO";
    public final String TOPIC_OCTAVE = "OCTAVE";
    public final String TOPIC_TRANSPOSITION = "TRANSPOSITION";
    public final String TOPIC_ENDINGS = "ENDINGS";
    public final String TOPIC_DACAPO = "D.C.\nD.S.";
    public final String TOPIC_ARPEGGIO = "ARPEGGIO";
    public final String TOPIC_PIZZICATO = "PIZZICATO\nARCO";
    public final String TOPIC_MULTIREST = "MULTIREST";
    public final String TOPIC_COMMON_TIME = "COMMON\nTIME";


    private MainActivity mainActivity;
    /**
     * Created once in the constructor and reused on every showDialog call to build each row of
     * topics.
     */
    private HDTopic thisTopic;
    /**
     * The five tables are indexed [row][column], and the same index in each describes one topic.
     * The constructor fills all 7x4 = 28 cells, so no label stays null and no drawable id stays 0;
     * name.length (7) sets how many rows showDialog adds.
     */
    private String[][] name = new String[7][4];
    private int[][] image = new int[7][4];
    /**
     * Pixel offsets taken from MScale fields, where 0 means no shift; negative values are allowed,
     * as in the zoom cell.
     */
    private int[][] imageX = new int[7][4];
    private int[][] imageY = new int[7][4];
    /**
     * Per-icon size multipliers, ranging here from 0.6f (clef) to 2.7f (slur).
     */
    private float[][] imageScale = new float[7][4];

    /**
     * Every cell of all five tables must be filled here, before showDialog reads them as whole
     * rows.
     */
    public HelpDialog(MainActivity context) {
        mainActivity = context;
        thisTopic = new HDTopic(mainActivity);

        name[0][0] = TOPIC_FILE;
        image[0][0] = R.drawable.toolbar0_file;
        imageX[0][0] = 0;
        imageY[0][0] = 0;
        imageScale[0][0] = 1.1f;
        name[0][1] = TOPIC_DELETE;
        // The delete topic reuses the undo drawable, shifted by MScale.s15 on y, the largest y
        // offset in the table.
        image[0][1] = R.drawable.toolbar_undo;
        imageX[0][1] = 0;
        imageY[0][1] = MScale.s15;
        imageScale[0][1] = 1.2f;
        name[0][2] = TOPIC_EXPORT;
        image[0][2] = R.drawable.toolbar0_export;
        imageX[0][2] = 0;
        imageY[0][2] = 0;
        imageScale[0][2] = 1.3f;
        name[0][3] = TOPIC_PLAY_PARTS;
        image[0][3] = R.drawable.toolbar1_play_from;
        imageX[0][3] = 0;
        imageY[0][3] = 0;
        imageScale[0][3] = 1.0f;

        name[1][0] = TOPIC_ZOOM;
        image[1][0] = R.drawable.toolbar1_zoom_plus;
        // The only negative offset in the table: the zoom icon is shifted by -MScale.s2 on x.
        imageX[1][0] = -MScale.s2;
        imageY[1][0] = 0;
        imageScale[1][0] = 0.7f;
        name[1][1] = TOPIC_HIDE_STAFF;
        image[1][1] = R.drawable.hide_staff;
        imageX[1][1] = MScale.s2;
        imageY[1][1] = 0;
        imageScale[1][1] = 0.8f;
        name[1][2] = TOPIC_TEXT;
        image[1][2] = R.drawable.chord;
        imageX[1][2] = 0;
        imageY[1][2] = MScale.s5;
        imageScale[1][2] = 0.8f;
        name[1][3] = TOPIC_INSTRUMENT;
        image[1][3] = R.drawable.keyboard;
        imageX[1][3] = 0;
        imageY[1][3] = 0;
        imageScale[1][3] = 0.8f;

        name[2][0] = TOPIC_STAFF;
        image[2][0] = R.drawable.toolbar4_clef;
        imageX[2][0] = 0;
        imageY[2][0] = 0;
        imageScale[2][0] = 0.9f;
        name[2][1] = TOPIC_CLEF;
        image[2][1] = R.drawable.clef_f;
        imageX[2][1] = 0;
        imageY[2][1] = 0;
        imageScale[2][1] = 0.6f;
        name[2][2] = TOPIC_KEY_SIGNATURE;
        image[2][2] = R.drawable.toolbar7_key_signature;
        imageX[2][2] = 0;
        imageY[2][2] = 0;
        imageScale[2][2] = 0.9f;
        name[2][3] = TOPIC_TIME_SIGNATURE;
        image[2][3] = R.drawable.toolbar4_time_signature;
        imageX[2][3] = 0;
        imageY[2][3] = 0;
        imageScale[2][3] = 0.9f;

        name[3][0] = TOPIC_BEAM;
        image[3][0] = R.drawable.toolbar5_beam;
        imageX[3][0] = 0;
        imageY[3][0] = 0;
        imageScale[3][0] = 0.8f;
        name[3][1] = TOPIC_DOT;
        image[3][1] = R.drawable.toolbar5_dot;
        imageX[3][1] = 0;
        imageY[3][1] = 0;
        imageScale[3][1] = 0.8f;
        name[3][2] = TOPIC_TRIPLET;
        image[3][2] = R.drawable.toolbar5_triplet;
        imageX[3][2] = 0;
        imageY[3][2] = 0;
        imageScale[3][2] = 0.9f;
        name[3][3] = TOPIC_QUINTUPLET;
        image[3][3] = R.drawable.toolbar5_quintuplet;
        imageX[3][3] = 0;
        imageY[3][3] = 0;
        imageScale[3][3] = 1.0f;

        name[4][0] = TOPIC_TEMPO;
        image[4][0] = R.drawable.toolbar2_note4;
        imageX[4][0] = MScale.s5;
        imageY[4][0] = 0;
        imageScale[4][0] = 0.8f;
        name[4][1] = TOPIC_SLUR;
        image[4][1] = R.drawable.slur;
        // The slur drawable is scaled the most (2.7f) and shifted the most on x (MScale.s20).
        imageX[4][1] = MScale.s20;
        imageY[4][1] = MScale.s2;
        imageScale[4][1] = 2.7f;
        name[4][2] = TOPIC_CRESCENDO;
        image[4][2] = R.drawable.toolbar8_crescendo;
        imageX[4][2] = 0;
        imageY[4][2] = 0;
        imageScale[4][2] = 0.8f;
        name[4][3] = TOPIC_RITARDANDO;
        image[4][3] = R.drawable.ritardando;
        imageX[4][3] = MScale.s2;
        imageY[4][3] = 0;
        imageScale[4][3] = 1.2f;

        name[5][0] = TOPIC_OCTAVE;
        image[5][0] = R.drawable.toolbar6_octave_8va;
        imageX[5][0] = MScale.s5;
        imageY[5][0] = 0;
        imageScale[5][0] = 1.2f;
        name[5][1] = TOPIC_TRANSPOSITION;
        image[5][1] = R.drawable.transpose;
        imageX[5][1] = 0;
        imageY[5][1] = 0;
        imageScale[5][1] = 1.0f;
        name[5][2] = TOPIC_ENDINGS;
        image[5][2] = R.drawable.ending_first;
        imageX[5][2] = 0;
        imageY[5][2] = 0;
        imageScale[5][2] = 1.0f;
        name[5][3] = TOPIC_DACAPO;
        image[5][3] = R.drawable.segno;
        imageX[5][3] = 0;
        imageY[5][3] = 0;
        imageScale[5][3] = 0.7f;

        name[6][0] = TOPIC_ARPEGGIO;
        image[6][0] = R.drawable.toolbar6_arpeggio;
        imageX[6][0] = 0;
        imageY[6][0] = 0;
        imageScale[6][0] = 1.0f;
        name[6][1] = TOPIC_PIZZICATO;
        image[6][1] = R.drawable.pizzicato;
        imageX[6][1] = MScale.s3;
        imageY[6][1] = 0;
        imageScale[6][1] = 1.2f;
        name[6][2] = TOPIC_MULTIREST;
        image[6][2] = R.drawable.toolbar3_rest_multi2;
        imageX[6][2] = MScale.s3;
        imageY[6][2] = 0;
        imageScale[6][2] = 1.0f;
        name[6][3] = TOPIC_COMMON_TIME;
        image[6][3] = R.drawable.time_signature_common_time;
        imageX[6][3] = 0;
        imageY[6][3] = 0;
        imageScale[6][3] = 0.9f;

    }

    /**
     * Builds a fresh view tree on each call, so repeated calls never reattach views that already
     * have a parent; children appear in the order they are added.
     */
    public void showDialog() {

        // The dialog theme is looked up by the key "DIALOG_POPUP".
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));

        LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied at this point.
        View layout = inflater.inflate(R.layout.dialog_wrapper, null);
        // All sections go into this inner LinearLayout, not into the inflated root.
        LinearLayout layoutLL = (LinearLayout)layout.findViewById(R.id.wrapper_layout);

                        layoutLL.addView(addMargin(), lp);
                        layoutLL.addView(addTitle(), lp);

                        for (int i = 0; i < name.length; i++) {
                            // Each call receives the i-th row of every table, four entries each,
                            // plus the container and lp; the returned row view is added with that
                            // same lp, full width and wrapped height.
                            layoutLL.addView(thisTopic.addTopic(name[i], image[i], imageX[i], imageY[i], imageScale[i], layoutLL, lp), lp);
                        }

                        // The closing margin mirrors the opening one, giving equal spacing above
                        // the title and below the last row.
                        layoutLL.addView(addMargin(), lp);

        // Nothing is set on the builder except the style; the content goes through the layout
        // argument below.
        AlertDialog dialog = dialogBuilder.create();

        // The fixed arguments are zeros, two empty strings, false flags, and three font and color
        // pairs all set to FONT_REGULAR and COLOR_BLACK from mp.
        mainActivity.showDialog(
                dialog,
                layout,
                true,
                0, 0,
                0, 0,
                "", "",
                false,

                mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK,
                false,

                mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK,
                false,

                mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK,
                false
        );

    }

    /**
     * Returns a spacer: lineLL has no children and wraps its content, so its own size is zero and
     * the gap comes only from its margins, MScale.s10 above and below, 2 x s10 in all.
     */
    public View addMargin() {

        LinearLayout lineLL = new LinearLayout(mainActivity);
        lineLL.setOrientation(LinearLayout.HORIZONTAL);
        lineLL.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lineLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins take effect only because lineLP is a LinearLayout.LayoutParams and the
        // parent it is added to is a LinearLayout.
        lineLP.setMargins(0, MScale.s10, 0, MScale.s10);

        LinearLayout wrapperLL = new LinearLayout(mainActivity);
        wrapperLL.setOrientation(LinearLayout.HORIZONTAL);
        // The wrapper is what the caller adds with its own params, so the inner margins stay
        // inside it.
        wrapperLL.addView(lineLL, lineLP);

        return wrapperLL;
    }

    /**
     * Builds the header row: a tinted help icon followed by the bold title, left aligned and
     * vertically centered.
     */
    private View addTitle() {

        ImageView image = new ImageView(mainActivity);
        // Tinted with COLOR_FILTER so the bitmap follows the app's palette rather than its own
        // colors.
        image.setColorFilter(mainActivity.mp.COLOR_FILTER);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(mainActivity.mImage.TOOLBAR_HELP);

        TextView text = new TextView(mainActivity);
        text.setText(MText.HELP_AND_TIPS);
        // COMPLEX_UNIT_PX makes DIALOG_TEXT_SIZE a raw pixel size, with no sp scaling applied on
        // top.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.DIALOG_TEXT_SIZE);
        text.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        text.setTextColor(mainActivity.mp.COLOR_BLACK);

        // The icon is a MScale.s80 square, FIT_CENTER keeps its aspect ratio inside that box.
        LinearLayout.LayoutParams imageLP = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        // The text box has the same s80 height as the icon, so CENTER_VERTICAL lines the title up
        // with the icon's middle.
        LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, MScale.s80);

        LinearLayout lineLL = new LinearLayout(mainActivity);
        lineLL.setOrientation(LinearLayout.HORIZONTAL);
        lineLL.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        lineLL.addView(image, imageLP);
        lineLL.addView(text, textLP);

        return lineLL;
    }

}
