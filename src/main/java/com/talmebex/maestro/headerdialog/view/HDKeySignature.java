/*
 * Builds a per-staff key-signature control for the header dialog and the popup grid used to change
 * it. The staff's keys array drives everything: keys[0] is a signed count of accidentals (positive
 * sharps, negative flats, zero none), and keys[1] marks quarter-tone keys (the dialog writes 0 or
 * 1). addKeySignature fills the staff's keyLayout with an accidental icon, an "x N" count and two
 * key-name labels. Its click listener hands those same four views to showSelectionDialog. A pick
 * in the dialog writes keys back into the staff, refreshes those views in place and dismisses the
 * dialog. setChordTextViews turns a count into a major and relative-minor name and is shared by
 * the control and the grid.
 */
package com.talmebex.maestro.headerdialog.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

/**
 * Holds no state of its own beyond the activity, so every read and write of key data goes straight
 * to m.staffs.
 */
public class HDKeySignature {

    /**
     * Activity that supplies styling (m.mp), image decoding, the staff list and the header
     * dialog's per-staff layouts.
     */
    private MainActivity m;

    public HDKeySignature(MainActivity mainActivity) {
        m = mainActivity;
    }

    /**
     * Returns a centred wrapper around m.headerDialog.keyLayout[staffIndex] after adding the icon
     * row and both name labels to it. Android's addView throws if a child already has a parent, so
     * keyLayout[staffIndex] must not already be attached to another parent when this is called.
     * The staff at staffIndex must exist in m.staffs.
     */
    public View addKeySignature(final int staffIndex) {
        final ImageView keyImage = new ImageView(m);
        // The icon is tinted with the theme's color filter, the same filter the dialog grid images
        // use.
        keyImage.setColorFilter(m.mp.COLOR_FILTER);
        keyImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        final TextView keyCountText = new TextView(m);
        keyCountText.setText("x 0");
        keyCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        keyCountText.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        keyCountText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        keyCountText.setTextColor(m.mp.COLOR_BLACK);

        final TextView keyName1Text = new TextView(m);
        keyName1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        keyName1Text.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        keyName1Text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        keyName1Text.setTextColor(m.mp.COLOR_BLACK);
        // In small-text mode both key-name labels drop from s25 to s18, but the count text keeps
        // s25.
        if (m.isSmallText) {
            keyName1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
        }

        final TextView keyName2Text = new TextView(m);
        keyName2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        keyName2Text.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        keyName2Text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        keyName2Text.setTextColor(m.mp.COLOR_BLACK);
        if (m.isSmallText) {
            keyName2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
        }

        // The listener captures the four views built here, so a dialog pick can update this
        // control directly without rebuilding it.
        m.headerDialog.keyLayout[staffIndex].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m.touchEffect();
                showSelectionDialog(staffIndex, keyImage, keyCountText, keyName1Text, keyName2Text);
            }
        });

        // A zero count falls into the >= 0 branch, so a staff with no key still shows the sharp
        // icon. This matches dialog row 0, which also sets the sharp icon.
        if (m.staffs.get(staffIndex).keys[0] >= 0) {
            if (m.staffs.get(staffIndex).keys[1] == 0) {
                keyImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar7_sharp, -1, -1));
            } else {
                keyImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar7_quarter_sharp, -1, -1));
            }

        } else {
            if (m.staffs.get(staffIndex).keys[1] == 0) {
                keyImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar7_flat, -1, -1));
            } else {
                keyImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar7_quarter_flat, -1, -1));
            }
        }

        // Only the magnitude is shown, because the icon already carries the direction; keys[0] =
        // -3 gives "x 3".
        keyCountText.setText("x " + Math.abs(m.staffs.get(staffIndex).keys[0]));

        setChordTextViews(m.staffs.get(staffIndex).keys[0], (m.staffs.get(staffIndex).keys[1] == 1 ? true : false), keyName1Text, keyName2Text);

        // The icon and the count share one fixed s50 square size, so the count text sits level
        // with the icon.
        LinearLayout.LayoutParams qkeyImage = new LinearLayout.LayoutParams(MScale.s50, MScale.s50);
        qkeyImage.setMargins(MScale.s20, MScale.s5, MScale.s5, 0);

        LinearLayout.LayoutParams qkeyCountText = new LinearLayout.LayoutParams(MScale.s50, MScale.s50);
        qkeyCountText.setMargins(MScale.s5, MScale.s5, MScale.s20, 0);

        LinearLayout.LayoutParams rkeyName1Text = new LinearLayout.LayoutParams(MScale.s130, MScale.s40);
        rkeyName1Text.setMargins(MScale.s10, 0, MScale.s10, 0);

        LinearLayout.LayoutParams rkeyName2Text = new LinearLayout.LayoutParams(MScale.s130, MScale.s50);
        rkeyName2Text.setMargins(MScale.s10, 0, MScale.s10, MScale.s5);

        LinearLayout.LayoutParams wrapContent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Horizontal row holding the icon and the count, placed above the two name labels inside
        // keyLayout.
        LinearLayout qLayout = new LinearLayout(m);
        qLayout.setOrientation(LinearLayout.HORIZONTAL);
        qLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        qLayout.addView(keyImage, qkeyImage);
        qLayout.addView(keyCountText, qkeyCountText);

        LinearLayout mqLayout = new LinearLayout(m);
        mqLayout.setOrientation(LinearLayout.HORIZONTAL);
        mqLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        // The order of these addView calls fixes the vertical order inside keyLayout: the icon
        // row, then the major name, then the minor name.
        m.headerDialog.keyLayout[staffIndex].addView(qLayout, wrapContent);
        m.headerDialog.keyLayout[staffIndex].addView(keyName1Text, rkeyName1Text);
        m.headerDialog.keyLayout[staffIndex].addView(keyName2Text, rkeyName2Text);
        // keyLayout is wrapped in a centring horizontal layout, and the caller receives that
        // wrapper.
        mqLayout.addView(m.headerDialog.keyLayout[staffIndex]);

        return mqLayout;
    }

    /**
     * Builds and shows a modal grid of every key choice for one staff. Each tappable image writes
     * the choice into m.staffs.get(staffIndex).keys and updates the outer* views created in
     * addKeySignature. The current key is outlined in blue when the grid opens.
     */
    private void showSelectionDialog(final int staffIndex, final ImageView outerKeyImage, final TextView outerKeyCountText, final TextView outerKeyName1Text, final TextView outerKeyName2Text) {
        final AlertDialog dialog = new AlertDialog.Builder(m, m.getDialogStyle("DIALOG_POPUP")).create();

        TextView staffNumberText = new TextView(m);
        // Staff numbers are shown 1-based, so index 0 appears as "# 1".
        staffNumberText.setText("# " + (staffIndex + 1));
        staffNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        staffNumberText.setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
        staffNumberText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        staffNumberText.setTextColor(m.mp.COLOR_BLACK);
        TextView instrumentText = new TextView(m);
        // The instrument name is followed by the duplicate number from dInstrument, which keeps
        // repeated instruments apart in the heading.
        instrumentText.setText(m.mInstrument.getName(m.staffs.get(staffIndex).clef, m.staffs.get(staffIndex).instrument1, m.staffs.get(staffIndex).instrument2) + m.dInstrument.getInstrumentDuplicateNumber(staffIndex));
        instrumentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s30);
        instrumentText.setTypeface(m.mp.FONT_BOLD, Typeface.NORMAL);
        instrumentText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        instrumentText.setTextColor(m.mp.COLOR_BLACK);

        // Rows are: 0 no key (one cell), 1 sharps, 2 flats, 3 a quarter-tone caption, 4
        // quarter-tone sharps, 5 quarter-tone flats.
        LinearLayout[] layout = new LinearLayout[6];
        for (int i = 0; i < 6; i++) {
            layout[i] = new LinearLayout(m);
            layout[i].setOrientation(LinearLayout.HORIZONTAL);
            layout[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        }

        // One LayoutParams instance is reused for every grid image, so all cells get the same s80
        // size and s25 side margins.
        LinearLayout.LayoutParams keyImage = new LinearLayout.LayoutParams(MScale.s80, MScale.s80);
        keyImage.setMargins(MScale.s25, 0, MScale.s25, 0);

        LinearLayout.LayoutParams keyText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Six rows by seven columns; in rows 1, 2, 4 and 5, column j stands for a count of j + 1
        // accidentals.
        final ImageView[][] iSPK = new ImageView[6][7];
        final TextView[][] tSPK1 = new TextView[6][7];
        final TextView[][] tSPK2 = new TextView[6][7];
        final LinearLayout[][] lSPK = new LinearLayout[6][7];
        for (int i = 0; i < lSPK.length; i++) {
            for (int j = 0; j < lSPK[i].length; j++) {
                iSPK[i][j] = new ImageView(m);
                iSPK[i][j].setColorFilter(m.mp.COLOR_FILTER);
                iSPK[i][j].setScaleType(ImageView.ScaleType.FIT_CENTER);
                tSPK1[i][j] = new TextView(m);
                tSPK1[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
                tSPK1[i][j].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
                tSPK1[i][j].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                tSPK1[i][j].setTextColor(m.mp.COLOR_BLACK);
                tSPK2[i][j] = new TextView(m);
                tSPK2[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
                tSPK2[i][j].setTypeface(m.mp.FONT_REGULAR, Typeface.NORMAL);
                tSPK2[i][j].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                tSPK2[i][j].setTextColor(m.mp.COLOR_BLACK);

                lSPK[i][j] = new LinearLayout(m);
                lSPK[i][j].setOrientation(LinearLayout.VERTICAL);
                lSPK[i][j].setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                lSPK[i][j].addView(iSPK[i][j], keyImage);
                lSPK[i][j].addView(tSPK1[i][j], keyText);
                lSPK[i][j].addView(tSPK2[i][j], keyText);
                // Copied into final locals so the anonymous listener below can capture the row and
                // column of this cell.
                final int finalI = i;
                final int finalJ = j;
                // Sets which parts of each cell show. Hidden cells in rows 0 and 3 use INVISIBLE
                // rather than GONE, so they still take space and the visible middle cell stays
                // centred.
                switch (i) {
                    case 0:
                        // Only the middle cell of row 0 is a real choice; it is labelled with the
                        // names for a count of 0 (C and Am).
                        if (j == 3) {
                            setChordTextViews(0, false, tSPK1[i][j], tSPK2[i][j]);
                        } else {
                            iSPK[i][j].setVisibility(View.INVISIBLE);
                            tSPK1[i][j].setVisibility(View.INVISIBLE);
                            tSPK2[i][j].setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 1:
                        // Example: j = 2 passes 3, which labels the cell A and F♯m; row 2 at the
                        // same column passes -3 and gets E♭ and Cm.
                        setChordTextViews(j + 1, false, tSPK1[i][j], tSPK2[i][j]);
                        break;
                    case 2:
                        setChordTextViews(-(j + 1), false, tSPK1[i][j], tSPK2[i][j]);
                        break;
                    case 3:
                        // Row 3 is a caption row: images are removed entirely, and only the second
                        // label of the middle cell stays visible, to show MText.QUARTER_TONE.
                        iSPK[i][j].setVisibility(View.GONE);
                        tSPK1[i][j].setVisibility(View.INVISIBLE);
                        if (j != 3) {
                            tSPK2[i][j].setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 4:
                    case 5:
                        // Quarter-tone rows carry no key names, so both labels are removed and
                        // only the images remain.
                        tSPK1[i][j].setVisibility(View.GONE);
                        tSPK2[i][j].setVisibility(View.GONE);
                        break;
                }

                layout[i].addView(lSPK[i][j]);

                // Android does not deliver touches to INVISIBLE or GONE views, so only the visible
                // images in rows 0, 1, 2, 4 and 5 act as choices.
                iSPK[i][j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        m.touchEffect();

                        switch (finalI) {
                            case 0:
                                // Choosing no key stores 0/0 and shows the sharp icon, which
                                // matches how addKeySignature draws a zero count.
                                m.staffs.get(staffIndex).keys[0] = 0;
                                m.staffs.get(staffIndex).keys[1] = 0;
                                outerKeyImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar7_sharp, -1, -1));
                                break;
                            case 1:
                                m.staffs.get(staffIndex).keys[0] = finalJ + 1;
                                m.staffs.get(staffIndex).keys[1] = 0;
                                outerKeyImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar7_sharp, -1, -1));
                                break;
                            case 2:
                                // Flats are stored as negative counts; row 2, column 4 stores -5,
                                // which displays as "x 5" with the flat icon.
                                m.staffs.get(staffIndex).keys[0] = -(finalJ + 1);
                                m.staffs.get(staffIndex).keys[1] = 0;
                                outerKeyImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar7_flat, -1, -1));
                                break;
                            case 3:
                                break;
                            case 4:
                                // Quarter-tone rows store the same signed count as rows 1 and 2,
                                // but set keys[1] to 1.
                                m.staffs.get(staffIndex).keys[0] = finalJ + 1;
                                m.staffs.get(staffIndex).keys[1] = 1;
                                outerKeyImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar7_quarter_sharp, -1, -1));
                                break;
                            case 5:
                                m.staffs.get(staffIndex).keys[0] = -(finalJ + 1);
                                m.staffs.get(staffIndex).keys[1] = 1;
                                outerKeyImage.setImageBitmap(m.mImage.decodeResource(R.drawable.toolbar7_quarter_flat, -1, -1));
                                break;
                        }
                        // The outer control is refreshed from the value just stored, not from
                        // finalJ. This keeps the count text in step with the model for every row,
                        // including row 0.
                        outerKeyCountText.setText("x " + Math.abs(m.staffs.get(staffIndex).keys[0]));
                        // Quarter-tone status comes from the row tapped, not from keys[1]. The two
                        // agree because rows 4 and 5 are the only ones that store keys[1] = 1.
                        setChordTextViews(m.staffs.get(staffIndex).keys[0], (finalI == 4 || finalI == 5 ? true : false), outerKeyName1Text, outerKeyName2Text);
                        dialog.dismiss();
                    }
                });
            }
        }

        // Only the middle cell of row 0 gets an image; its other cells stay invisible and have no
        // bitmap.
        iSPK[0][3].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_none, -1, -1));

        iSPK[1][0].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_sharp1, -1, -1));
        iSPK[1][1].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_sharp2, -1, -1));
        iSPK[1][2].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_sharp3, -1, -1));
        iSPK[1][3].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_sharp4, -1, -1));
        iSPK[1][4].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_sharp5, -1, -1));
        iSPK[1][5].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_sharp6, -1, -1));
        iSPK[1][6].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_sharp7, -1, -1));
        iSPK[2][0].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_flat1, -1, -1));
        iSPK[2][1].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_flat2, -1, -1));
        iSPK[2][2].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_flat3, -1, -1));
        iSPK[2][3].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_flat4, -1, -1));
        iSPK[2][4].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_flat5, -1, -1));
        iSPK[2][5].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_flat6, -1, -1));
        iSPK[2][6].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_flat7, -1, -1));

        // The caption goes in tSPK2[3][3], the only label in row 3 that was left visible.
        tSPK2[3][3].setText(MText.QUARTER_TONE);
        iSPK[4][0].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_sharp1, -1, -1));
        iSPK[4][1].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_sharp2, -1, -1));
        iSPK[4][2].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_sharp3, -1, -1));
        iSPK[4][3].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_sharp4, -1, -1));
        iSPK[4][4].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_sharp5, -1, -1));
        iSPK[4][5].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_sharp6, -1, -1));
        iSPK[4][6].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_sharp7, -1, -1));
        iSPK[5][0].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_flat1, -1, -1));
        iSPK[5][1].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_flat2, -1, -1));
        iSPK[5][2].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_flat3, -1, -1));
        iSPK[5][3].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_flat4, -1, -1));
        iSPK[5][4].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_flat5, -1, -1));
        iSPK[5][5].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_flat6, -1, -1));
        iSPK[5][6].setImageBitmap(m.mImage.decodeResource(R.drawable.key_signature_quarter_flat7, -1, -1));

        // Marks the current key by outlining its cell. The column is |keys[0]| - 1, so keys = {4,
        // 1} outlines lSPK[4][3] and keys = {-2, 0} outlines lSPK[2][1]. A non-zero count outside
        // -7..7 would index past the seven columns.
        if (m.staffs.get(staffIndex).keys[0] == 0) {
            lSPK[0][3].setBackgroundResource(R.drawable.xml_layout_border_blue);
        } else if (m.staffs.get(staffIndex).keys[0] > 0) {
            if (m.staffs.get(staffIndex).keys[1] == 0) {
                lSPK[1][m.staffs.get(staffIndex).keys[0] - 1].setBackgroundResource(R.drawable.xml_layout_border_blue);
            } else {
                lSPK[4][m.staffs.get(staffIndex).keys[0] - 1].setBackgroundResource(R.drawable.xml_layout_border_blue);
            }
        } else {
            if (m.staffs.get(staffIndex).keys[1] == 0) {
                lSPK[2][-m.staffs.get(staffIndex).keys[0] - 1].setBackgroundResource(R.drawable.xml_layout_border_blue);
            } else {
                lSPK[5][-m.staffs.get(staffIndex).keys[0] - 1].setBackgroundResource(R.drawable.xml_layout_border_blue);
            }
        }

        // h1 and h2 size the staff-number and instrument headings with different top and bottom
        // margins. hq gives each grid row the same width with a bottom gap.
        LinearLayout.LayoutParams h1 = new LinearLayout.LayoutParams(MScale.s1000, MScale.s50);
        h1.setMargins(MScale.s50, MScale.s25, MScale.s50, 0);
        LinearLayout.LayoutParams h2 = new LinearLayout.LayoutParams(MScale.s1000, MScale.s50);
        h2.setMargins(MScale.s50, 0, MScale.s50, MScale.s50);
        LinearLayout.LayoutParams hq = new LinearLayout.LayoutParams(MScale.s1000, LinearLayout.LayoutParams.WRAP_CONTENT);
        hq.setMargins(MScale.s50, 0, MScale.s50, MScale.s50);

        // The dialog_wrapper layout is inflated with no parent. The heading, the instrument name
        // and the six rows are added to its wrapper_layout in display order.
        View dialogView = ((LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wrapper, null);
        LinearLayout wrapperLayout = (LinearLayout) dialogView.findViewById(R.id.wrapper_layout);
        wrapperLayout.addView(staffNumberText, h1);
        wrapperLayout.addView(instrumentText, h2);
        wrapperLayout.addView(layout[0], hq);
        wrapperLayout.addView(layout[1], hq);
        wrapperLayout.addView(layout[2], hq);
        wrapperLayout.addView(layout[3], hq);
        wrapperLayout.addView(layout[4], hq);
        wrapperLayout.addView(layout[5], hq);

        // The dialog is shown through the activity's showDialog helper with the inflated view. The
        // click listeners close it through the captured dialog reference.
        m.showDialog(dialog, dialogView, true, 0, 0, 0, 0, "", "", false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false, m.mp.FONT_REGULAR, m.mp.COLOR_BLACK, false);
    }

    /**
     * Writes the major key name to textView1 and its relative minor to textView2 for a signed
     * count. Zero is checked before qKey, so a zero count always reads C and Am. Any other
     * quarter-tone count clears both labels. A value outside -7..7 that is not quarter-tone
     * matches no case and leaves the labels unchanged.
     */
    private void setChordTextViews(int keyValue, boolean qKey, TextView textView1, TextView textView2) {
        if (keyValue == 0) {
            textView1.setText("C");
            textView2.setText("Am");
        } else if (qKey) {
            textView1.setText("");
            textView2.setText("");
        } else {
            // Positive counts step through sharp keys and negative counts through flat keys; for
            // example, 6 gives F♯ and D♯m, and -4 gives A♭ and Fm.
            switch (keyValue) {
                case 1:
                    textView1.setText("G");
                    textView2.setText("Em");
                    break;
                case 2:
                    textView1.setText("D");
                    textView2.setText("Bm");
                    break;
                case 3:
                    textView1.setText("A");
                    textView2.setText("F\u266Fm");
                    break;
                case 4:
                    textView1.setText("E");
                    textView2.setText("C\u266Fm");
                    break;
                case 5:
                    textView1.setText("B");
                    textView2.setText("G\u266Fm");
                    break;
                case 6:
                    textView1.setText("F\u266F");
                    textView2.setText("D\u266Fm");
                    break;
                case 7:
                    textView1.setText("C\u266F");
                    textView2.setText("A\u266Fm");
                    break;
                case -7:
                    textView1.setText("C\u266D");
                    textView2.setText("A\u266Dm");
                    break;
                case -6:
                    textView1.setText("G\u266D");
                    textView2.setText("E\u266Dm");
                    break;
                case -5:
                    textView1.setText("D\u266D");
                    textView2.setText("B\u266Dm");
                    break;
                case -4:
                    textView1.setText("A\u266D");
                    textView2.setText("Fm");
                    break;
                case -3:
                    textView1.setText("E\u266D");
                    textView2.setText("Cm");
                    break;
                case -2:
                    textView1.setText("B\u266D");
                    textView2.setText("Gm");
                    break;
                case -1:
                    textView1.setText("F");
                    textView2.setText("Dm");
                    break;
            }
        }
    }
}
