/*
 * Parses a fame ranking string and shows it as a table in a dialog. The text before the first
 * newline is the user's own fame; the rest is a run of entries, each "name`fame" followed by '*'.
 * showDialog splits the entries, builds one row of three TextViews per entry plus a header row,
 * fills them with shared ranks for ties, and adds a footer with the user's fame.
 */
package com.talmebex.maestro.concerthalldialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.R;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

// Fame Ranking Dialog
public class FameDialog {
    private MainActivity activity;

    public FameDialog(MainActivity activity) {
        this.activity = activity;
    }

    public void showDialog(String fames) {
        // The input must contain a newline, or indexOf returns -1 and substring throws. Example:
        // "120\nAnna_B`500*Carl`500*Dee`300*" gives myFame "120" and leaves
        // "Anna_B`500*Carl`500*Dee`300*".
        String myFame = fames.substring(0, fames.indexOf("\n"));
        fames = fames.substring(fames.indexOf("\n") + 1, fames.length());
        // The number of entries is the number of '*' characters, found from the length lost by
        // removing them; the example gives 3, and any text after the last '*' is ignored.
        int occurrence = (fames.length() - fames.replace("*", "").length());
        // Each entry is "name`fame"
        final String[] rankings = new String[occurrence];
        // Each pass takes the text up to the first '*' as one entry, then cuts that entry and its
        // '*' off the front.
        for (int t = 0; t < rankings.length; t++) {
            rankings[t] = fames.substring(0, fames.indexOf("*"));
            fames = fames.substring(fames.indexOf("*") + 1, fames.length());
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, activity.getDialogStyle("DIALOG_FULL_ALPHA"));
        final View wrapper = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wrapper, null);
        final LinearLayout wrapperLayout = (LinearLayout) wrapper.findViewById(R.id.wrapper_layout);

        // Create
        final TextView[] tRank = new TextView[rankings.length + 1];
        final TextView[] tName = new TextView[rankings.length + 1];
        final TextView[] tFame = new TextView[rankings.length + 1];
        final LinearLayout[] tLine = new LinearLayout[tRank.length];
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int z = 0; z < tRank.length; z++) {
            tRank[z] = new TextView(activity);
            tRank[z].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
            tRank[z].setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
            tRank[z].setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
            tRank[z].setWidth(MScale.s200);
            tRank[z].setHeight(MScale.s50);
            tRank[z].setTextColor(activity.mp.COLOR_BLACK);
            tName[z] = new TextView(activity);
            tName[z].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
            tName[z].setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
            tName[z].setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
            tName[z].setWidth(MScale.s700);
            tName[z].setHeight(MScale.s50);
            tName[z].setTextColor(activity.mp.COLOR_BLACK);
            tFame[z] = new TextView(activity);
            tFame[z].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
            tFame[z].setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
            tFame[z].setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
            tFame[z].setWidth(MScale.s200);
            tFame[z].setHeight(MScale.s50);
            tFame[z].setTextColor(activity.mp.COLOR_BLACK);
            tLine[z] = new LinearLayout(activity);
            tLine[z].setOrientation(LinearLayout.HORIZONTAL);
            tLine[z].setGravity(Gravity.CENTER_HORIZONTAL);
            tLine[z].addView(tRank[z]);
            tLine[z].addView(tName[z]);
            tLine[z].addView(tFame[z]);
        }

        // Set
        for (int z = 0; z < tRank.length; z++) {
            // The header row shows TOP, MAESTRO and FAME in bold purple at double height, and is
            // skipped by the filling below.
            if (z == 0) {
                tRank[z].setText("TOP");
                tRank[z].setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
                tRank[z].setTextColor(activity.mp.COLOR_PURPLE);
                tRank[z].setHeight(MScale.s100);
                tName[z].setText(MText.MAESTRO);
                tName[z].setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
                tName[z].setTextColor(activity.mp.COLOR_PURPLE);
                tName[z].setHeight(MScale.s100);
                tFame[z].setText(MText.FAME);
                tFame[z].setTypeface(activity.mp.FONT_BOLD, Typeface.NORMAL);
                tFame[z].setTextColor(activity.mp.COLOR_PURPLE);
                tFame[z].setHeight(MScale.s100);
                continue;
            }
            // Same fame as the previous entry shares its rank
            if (z > 2 && rankings[z - 1].substring(rankings[z - 1].indexOf("`") + 1, rankings[z - 1].length()).equals(rankings[z - 2].substring(rankings[z - 2].indexOf("`") + 1, rankings[z - 2].length()))) {
                tRank[z].setText(tRank[z - 1].getText().toString());
            } else {
                tRank[z].setText("# " + String.valueOf(z));
            }
            // The name is the text before the backquote, with underscores shown as spaces; the
            // fame is the text after it.
            tName[z].setText(rankings[z - 1].substring(0, rankings[z - 1].indexOf("`")).replace("_", " "));
            tFame[z].setText(rankings[z - 1].substring(rankings[z - 1].indexOf("`") + 1, rankings[z - 1].length()));

            // Entry rows alternate backgrounds: even rows light gray and odd rows medium gray,
            // while the header keeps the default.
            if (z % 2 == 0) {
                tLine[z].setBackgroundColor(activity.mp.COLOR_GRAY_LIGHT);
            } else {
                tLine[z].setBackgroundColor(activity.mp.COLOR_GRAY_MEDIUM);
            }
        }


        // Add View
        for (int z = 0; z < tRank.length; z++) {
            wrapperLayout.addView(tLine[z], param);
        }


        // Add My Fame
        TextView tMyFame = new TextView(activity);
        tMyFame.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
        tMyFame.setTypeface(activity.mp.FONT_REGULAR, Typeface.NORMAL);
        tMyFame.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        tMyFame.setWidth(MScale.s1100);
        tMyFame.setHeight(MScale.s150);
        tMyFame.setText(MText.MY_FAME + ": " + myFame);
        tMyFame.setTextColor(activity.mp.COLOR_BLACK);
        wrapperLayout.addView(tMyFame);

        final AlertDialog fameDialog = builder.create();

        // The wrapper holds the whole table and footer, so title and message are empty.
        activity.showDialog(fameDialog,
                wrapper,
                true,
                0, 0, 0, 0,
                "", "",
                false, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK,
                false, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK,
                false, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK,
                false);
    }
}
