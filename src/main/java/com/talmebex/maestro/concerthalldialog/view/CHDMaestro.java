/*
 * Builds the header row of the concert hall dialog: a user box on the left, the maestro title and
 * quote in the middle, and a hall of fame link on the right. The user box shows the nickname and
 * ticket count and, when tapped, opens a popup that offers logging out unless dConcert.isFirstDay
 * is set. Logging out clears the stored credentials and search state, then marks the concert hall
 * dialog as closed. The hall of fame link calls db.fameList.
 */
package com.talmebex.maestro.concerthalldialog.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class CHDMaestro {

    private final MainActivity mainActivity;

    public CHDMaestro(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    /**
     * concertDialog is captured so the logout handler can dismiss it together with the popup.
     */
    public View addMaestro(final AlertDialog concertDialog){
        final TextView maestroOptions = new TextView(mainActivity);
        maestroOptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        maestroOptions.setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
        maestroOptions.setGravity(Gravity.CENTER);
        // The label is built once, so its ticket count is a snapshot; with nickname "Big_Band" and
        // 7 tickets it reads "Big Band" and, on a second line, "(Tickets: 7)" using the
        // MText.Tickets prefix.
        maestroOptions.setText(mainActivity.dConcert.nickname.replace("_", " ")+"\n("+MText.Tickets+": "+mainActivity.dConcert.ticketTotal+")");
        maestroOptions.setTextColor(mainActivity.mp.COLOR_BLACK);
        maestroOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { mainActivity.touchEffect();
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));
                // On the first day the popup is built with no negative button, so it offers no
                // logout.
                if(!mainActivity.dConcert.isFirstDay) {
                    builder.setNegativeButton(MText.LOG_OUT, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) { mainActivity.touchEffect();
                            dialog.dismiss();
                            concertDialog.dismiss();
                            mainActivity.showToast(MText.LOGGED_OUT_FROM_THE_CONCERT_HALL);
                            mainActivity.dConcert.isUserLoggedIn = false;
                            mainActivity.dConcert.userID = "";
                            mainActivity.dConcert.userPW = "";
                            // The save call comes after userID and userPW are cleared and
                            // isUserLoggedIn is set to false, so it sees the logged-out values.
                            mainActivity.io.ioSystem.saveSystem();
                            mainActivity.dConcert.searchAuthor = "";
                            mainActivity.dConcert.searchTitle = "";
                            mainActivity.dConcert.showWhat = "SHOW_ALL";
                            mainActivity.mAd.loadRewardAd();

                            // MARK THE CONCERT HALL DIALOG AS CLOSED
                            mainActivity.concertHallDialog.setDialogOpen(false);
                        }
                    });
                }
                final AlertDialog dialog = builder.create();
                // The popup re-reads ticketTotal when tapped, so it can show a newer count than
                // the label built earlier.
                mainActivity.showDialog(dialog, null, true, MScale.s800, MScale.s400, MScale.s1200, MScale.s800,
                        mainActivity.dConcert.nickname.replace("_", " "), MText.Tickets +": "+mainActivity.dConcert.ticketTotal, false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK,
                        true, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false);
            }
        });

        TextView maestroTitle = new TextView(mainActivity);
        maestroTitle.setText(mainActivity.dConcert.maestro.replace("_", " "));
        maestroTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s50);
        maestroTitle.setTypeface(mainActivity.mp.FONT_ITALIC, Typeface.BOLD);
        maestroTitle.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        maestroTitle.setTextColor(mainActivity.mp.COLOR_BLACK);

        TextView maestroQuote = new TextView(mainActivity);
        maestroQuote.setText("\""+MText.The_Most_Famous_Maestro+"\"");
        maestroQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        maestroQuote.setTypeface(mainActivity.mp.FONT_ITALIC, Typeface.NORMAL);
        maestroQuote.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        maestroQuote.setTextColor(mainActivity.mp.COLOR_BLACK);

        TextView hallOfFame = new TextView(mainActivity);
        hallOfFame.setText(MText.HALL_OF_FAME);
        hallOfFame.setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
        hallOfFame.setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
        hallOfFame.setGravity(Gravity.CENTER);
        hallOfFame.setTextColor(mainActivity.mp.COLOR_BLACK);
        hallOfFame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { mainActivity.touchEffect();
                // Unlike the hall names and logout, this handler leaves the concert dialog open.
                mainActivity.db.fameList();
            }
        });

        // The side boxes share one size, and the title and quote share one width, so both center
        // lines stack in a single column between the two side boxes.
        final LinearLayout.LayoutParams maestroLayoutParam = new LinearLayout.LayoutParams(MScale.s200, MScale.s130);
        final LinearLayout.LayoutParams maestroTitleParam = new LinearLayout.LayoutParams(MScale.s700, MScale.s80);
        final LinearLayout.LayoutParams maestroQuoteParam = new LinearLayout.LayoutParams(MScale.s700, MScale.s50);
        final LinearLayout.LayoutParams hallOfFameLayoutParam = new LinearLayout.LayoutParams(MScale.s200, MScale.s130);

        final LinearLayout titleAndQuote = new LinearLayout(mainActivity);
        titleAndQuote.setOrientation(LinearLayout.VERTICAL);
        titleAndQuote.addView(maestroTitle, maestroTitleParam);
        titleAndQuote.addView(maestroQuote, maestroQuoteParam);

        final LinearLayout dialogLayoutView = new LinearLayout(mainActivity);
        dialogLayoutView.setOrientation(LinearLayout.HORIZONTAL);
        dialogLayoutView.setGravity(Gravity.CENTER);
        // The add order fixes the layout left to right: user box, title with quote, hall of fame.
        dialogLayoutView.addView(maestroOptions, maestroLayoutParam);
        dialogLayoutView.addView(titleAndQuote);
        dialogLayoutView.addView(hallOfFame, hallOfFameLayoutParam);

        return dialogLayoutView;
    }
}
