/*
 * Builds the horizontal strip of four hall names at the top of the concert hall dialog. A tap on a
 * name dismisses the dialog, resets the search and sort state in mainActivity.dConcert and calls
 * db.concertList for that hall from page 0. The name matching dConcert.hallName is drawn in purple
 * and the others in dark gray.
 */
package com.talmebex.maestro.concerthalldialog.view;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.data.DConcert;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class CHDHallNavigator {

    private final MainActivity mainActivity;

    public CHDHallNavigator(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    /**
     * The four TextViews are added to the strip in the loop first, and their texts and listeners
     * are set afterwards by index, so index 0 is always the leftmost name.
     */
    public View addHalls(final AlertDialog concertDialog){
        final LinearLayout dialogLayoutView = new LinearLayout(mainActivity);
        dialogLayoutView.setOrientation(LinearLayout.HORIZONTAL);
        dialogLayoutView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // The size is fixed at four; each index maps to one hall key, HALL_1 to HALL_4.
        TextView hallName[] = new TextView[4];
        final LinearLayout.LayoutParams hallNameLayoutParam = new LinearLayout.LayoutParams(MScale.s270, MScale.s80);

        for(int i=0; i<4; i++) {
            hallName[i] = new TextView(mainActivity);
            hallName[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s25);
            hallName[i].setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
            hallName[i].setGravity(Gravity.CENTER);
            hallName[i].setTextColor(mainActivity.mp.COLOR_GRAY_DARK);
            // Every name starts dark gray; the highlight step below recolors at most one of them.
            dialogLayoutView.addView(hallName[i], hallNameLayoutParam);
        }

        hallName[0].setText(MText.MUSIC_CLUB);
        hallName[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { mainActivity.touchEffect();
                concertDialog.dismiss();
                mainActivity.dConcert.searchAuthor = "";
                mainActivity.dConcert.searchTitle = "";
                mainActivity.dConcert.showWhat = "SHOW_ALL";
                mainActivity.dConcert.sortIndex = 0;
                mainActivity.dConcert.concertDialogScrollY = 0;
                // The dialog is dismissed before the new list is requested, and page 0 is passed
                // so a new hall always starts from the first page, with search author, title and
                // scroll position cleared.
                mainActivity.db.concertList("HALL_1", DConcert.sortBy[mainActivity.dConcert.sortIndex], 0);
            }
        });
        hallName[1].setText(MText.LOCAL_THEATRE);
        hallName[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { mainActivity.touchEffect();
                concertDialog.dismiss();
                mainActivity.dConcert.searchAuthor = "";
                mainActivity.dConcert.searchTitle = "";
                mainActivity.dConcert.showWhat = "SHOW_ALL";
                mainActivity.dConcert.sortIndex = 0;
                mainActivity.dConcert.concertDialogScrollY = 0;
                mainActivity.db.concertList("HALL_2", DConcert.sortBy[mainActivity.dConcert.sortIndex], 0);
            }
        });
        hallName[2].setText(MText.OPERA_HOUSE);
        hallName[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { mainActivity.touchEffect();
                concertDialog.dismiss();
                mainActivity.dConcert.searchAuthor = "";
                mainActivity.dConcert.searchTitle = "";
                mainActivity.dConcert.showWhat = "SHOW_ALL";
                mainActivity.dConcert.sortIndex = 0;
                mainActivity.dConcert.concertDialogScrollY = 0;
                mainActivity.db.concertList("HALL_3", DConcert.sortBy[mainActivity.dConcert.sortIndex], 0);
            }
        });
        hallName[3].setText(MText.CARNEGIE_HALL);
        hallName[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { mainActivity.touchEffect();
                concertDialog.dismiss();
                mainActivity.dConcert.searchAuthor = "";
                mainActivity.dConcert.searchTitle = "";
                mainActivity.dConcert.showWhat = "SHOW_ALL";
                // This hall is the only one that sets sortIndex to 1, so it starts with
                // DConcert.sortBy[1] while the other three start with sortBy[0].
                mainActivity.dConcert.sortIndex = 1;
                mainActivity.dConcert.concertDialogScrollY = 0;
                mainActivity.db.concertList("HALL_4", DConcert.sortBy[mainActivity.dConcert.sortIndex], 0);
            }
        });

        // HIGHLIGHT CURRENT CONCERT HALL
        if(mainActivity.dConcert.hallName.equals("HALL_1")){
            // When hallName matches none of the four keys, no name is highlighted and all stay
            // dark gray.
            hallName[0].setTextColor(mainActivity.mp.COLOR_PURPLE);
        } else if(mainActivity.dConcert.hallName.equals("HALL_2")){
            hallName[1].setTextColor(mainActivity.mp.COLOR_PURPLE);
        } else if(mainActivity.dConcert.hallName.equals("HALL_3")){
            hallName[2].setTextColor(mainActivity.mp.COLOR_PURPLE);
        } else if(mainActivity.dConcert.hallName.equals("HALL_4")){
            hallName[3].setTextColor(mainActivity.mp.COLOR_PURPLE);
        }

        return dialogLayoutView;
    }
}
