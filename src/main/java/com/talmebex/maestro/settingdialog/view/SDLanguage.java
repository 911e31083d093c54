/*
 * Builds the language picker: a title and three rows of five text cells, each showing a language
 * name with a second line of text. Tapping a selectable cell stores a two-letter code in
 * m.languageSelected, saves it, reapplies the language, rebuilds the instrument and percussion
 * names and closes the settings dialog. The grid is therefore not repainted after a tap, and the
 * new choice is marked only when the block is built again. Row one's five cells and row two's
 * first three carry codes; the other cells only display text.
 */
package com.talmebex.maestro.settingdialog.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class SDLanguage {
    /**
     * The activity supplies fonts, colors, the small-text flag, the selected language code,
     * saving, and the dialog that a selection closes.
     */
    private MainActivity m;

    public SDLanguage(MainActivity m) {
        this.m = m;
    }

    /**
     * Unlike the icon blocks this takes no spaceParams: itemParams is shared by all fifteen cells,
     * and the gaps between rows come from fixed-height spacer views added below.
     */
    public View addLanguage(LinearLayout.LayoutParams titleParams, LinearLayout.LayoutParams itemParams){
        TextView txtTitle = new TextView(m);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        txtTitle.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        txtTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        txtTitle.setTextColor(m.mp.COLOR_BLACK);

        LinearLayout layout1 = new LinearLayout(m);
        layout1.setOrientation(LinearLayout.HORIZONTAL);
        layout1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        LinearLayout layout2 = new LinearLayout(m);
        layout2.setOrientation(LinearLayout.HORIZONTAL);
        layout2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        LinearLayout layout3 = new LinearLayout(m);
        layout3.setOrientation(LinearLayout.HORIZONTAL);
        layout3.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        TextView txt1[] = new TextView[5];
        TextView txt2[] = new TextView[5];
        TextView txt3[] = new TextView[5];

        for(int i = 0; i < txt1.length; i++){
            txt1[i] = new TextView(m);
            txt1[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            txt1[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            txt1[i].setGravity(Gravity.CENTER);
            layout1.addView(txt1[i], itemParams);

            txt2[i] = new TextView(m);
            txt2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            txt2[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            txt2[i].setGravity(Gravity.CENTER);
            layout2.addView(txt2[i], itemParams);

            txt3[i] = new TextView(m);
            txt3[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            txt3[i].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
            txt3[i].setGravity(Gravity.CENTER);
            layout3.addView(txt3[i], itemParams);

            // When the activity flags small text, the size just set to s20 is overridden to s18
            // for all three cells in this column.
            if (m.isSmallText) {
                txt1[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
                txt2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
                txt3[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
            }
        }

        // Listeners and colors go on before the text is set; neither depends on the text.
        addListener(txt1, txt2, txt3);
        updateThisView(txt1, txt2, txt3);
        txtTitle.setText(MText.LANGUAGE);

        // Row one order is English, German, Korean, Portuguese, Russian; the listener's switch and
        // updateThisView both index txt1 by this order.
        txt1[0].setText("\uD83C\uDDFA\uD83C\uDDF8\n" + MText.ENGLISH);
        txt1[1].setText("\uD83C\uDDE9\uD83C\uDDEA\n" + MText.GERMAN);
        txt1[2].setText("\uD83C\uDDF0\uD83C\uDDF7\n" + MText.KOREAN);
        txt1[3].setText("\uD83C\uDDF5\uD83C\uDDF9\n" + MText.PORTUGUESE);
        txt1[4].setText("\uD83C\uDDF7\uD83C\uDDFA\n" + MText.RUSSIAN);

        // In row two French, Japanese and Romanian (indices 0 to 2) are selectable; Thai and
        // Hungarian at indices 3 and 4 have no code and get no border.
        txt2[0].setText("\uD83C\uDDEB\uD83C\uDDF7\n" + MText.FRENCH);
        txt2[1].setText("\uD83C\uDDEF\uD83C\uDDF5\n" + MText.JAPANESE);
        txt2[2].setText("\uD83C\uDDF7\uD83C\uDDF4\n" + MText.ROMANIAN);
        txt2[3].setText(MText.THAI + "\n(95 %)");
        txt2[4].setText(MText.HUNGARIAN + "\n(95 %)");

        // Row three gets no listener; its last cell is INVISIBLE rather than GONE, so it still
        // takes up its layout space in the row.
        txt3[0].setText(MText.ITALIAN + "\nworking");
        txt3[1].setText(MText.SPANISH + "\nworking");
        txt3[2].setText(MText.VIETNAMESE + "\nworking");
        txt3[3].setText(MText.ARABIC + "\nworking");
        txt3[4].setVisibility(View.INVISIBLE);

        // Spacers span the full width and are MScale.s20 tall, separating the three rows.
        LinearLayout.LayoutParams itemParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MScale.s20);
        TextView txtSpace1 = new TextView(m);
        TextView txtSpace2 = new TextView(m);

        LinearLayout layoutAll = new LinearLayout(m);
        layoutAll.setOrientation(LinearLayout.VERTICAL);
        layoutAll.setGravity(Gravity.CENTER);
        layoutAll.addView(txtTitle, titleParams);
        layoutAll.addView(layout1);
        layoutAll.addView(txtSpace1, itemParams2);
        layoutAll.addView(layout2);
        layoutAll.addView(txtSpace2, itemParams2);
        layoutAll.addView(layout3);
        return layoutAll;
    }

    private void addListener(final TextView[] txt1, final TextView[] txt2, final TextView[] txt3){
        for(int i = 0; i < txt1.length; i++){
            final int finalI = i;
            txt1[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(finalI <= 4) {
                        m.touchEffect();
                        // Index to code in row one: 0 en, 1 de, 2 ko, 3 pt, 4 ru; default shares
                        // the en branch.
                        switch (finalI) {
                            case 4:
                                m.languageSelected = "ru";
                                break;

                            case 3:
                                m.languageSelected = "pt";
                                break;

                            case 2:
                                m.languageSelected = "ko";
                                break;

                            case 1:
                                m.languageSelected = "de";
                                break;

                            case 0:
                            default:
                                m.languageSelected = "en";
                                break;
                        }

                        // The code is saved and applied to the activity before the instrument and
                        // percussion names are rebuilt, and the dialog is then closed instead of
                        // repainting this grid.
                        m.io.saveLanguage();
                        m.setLanguage();
                        m.mInstrument.setInstrumentName();
                        m.mInstrument.setPercussionName();
                        m.settingDialog.closeDialog();
                    }
                }
            });
        }

        for(int i = 0; i < txt2.length; i++){
            final int finalI = i;
            txt2[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only indices 0 to 2 act; taps on the Thai and Hungarian cells do nothing,
                    // not even the touch effect.
                    if(finalI <= 2) {
                        m.touchEffect();
                        // Index to code in row two: 0 fr, 1 ja, 2 ro; default shares the fr
                        // branch.
                        switch (finalI) {
                            case 2:
                                m.languageSelected = "ro";
                                break;

                            case 1:
                                m.languageSelected = "ja";
                                break;

                            case 0:
                            default:
                                m.languageSelected = "fr";
                                break;
                        }

                        m.io.saveLanguage();
                        m.setLanguage();
                        m.mInstrument.setInstrumentName();
                        m.mInstrument.setPercussionName();
                        m.settingDialog.closeDialog();
                    }
                }
            });
        }
    }

    private void updateThisView(TextView[] txt1, TextView[] txt2, TextView[] txt3){
        // Every cell starts with dark gray text; only cells that carry a code get the plain
        // border, so display-only cells stay unframed.
        for(int i = 0; i < txt1.length; i++){
            txt1[i].setTextColor(m.mp.COLOR_GRAY_DARK);

            if(i <= 4) {
                txt1[i].setBackgroundResource(R.drawable.xml_layout_border);
            }
        }

        for(int i = 0; i < txt2.length; i++){
            txt2[i].setTextColor(m.mp.COLOR_GRAY_DARK);

            if(i <= 2) {
                txt2[i].setBackgroundResource(R.drawable.xml_layout_border);
            }
        }

        // Row three cells are only dimmed; no case below ever marks them.
        for(int i = 0; i < txt3.length; i++){
            txt3[i].setTextColor(m.mp.COLOR_GRAY_DARK);
        }

        // languageSelected must not be null, since a switch on a null String throws
        // NullPointerException. Any code not listed falls to default together with "en" and marks
        // the English cell, so an unknown stored code shows English as selected.
        switch (m.languageSelected){
            case "pt":
                txt1[3].setTextColor(m.mp.COLOR_BLACK);
                txt1[3].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case "ko":
                txt1[2].setTextColor(m.mp.COLOR_BLACK);
                txt1[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case "ja":
                txt2[1].setTextColor(m.mp.COLOR_BLACK);
                txt2[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case "fr":
                txt2[0].setTextColor(m.mp.COLOR_BLACK);
                txt2[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case "de":
                txt1[1].setTextColor(m.mp.COLOR_BLACK);
                txt1[1].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case "ru":
                txt1[4].setTextColor(m.mp.COLOR_BLACK);
                txt1[4].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case "ro":
                txt2[2].setTextColor(m.mp.COLOR_BLACK);
                txt2[2].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;

            case "en":
            default:
                txt1[0].setTextColor(m.mp.COLOR_BLACK);
                txt1[0].setBackgroundResource(R.drawable.xml_layout_border_blue);
                break;
        }
    }
}
