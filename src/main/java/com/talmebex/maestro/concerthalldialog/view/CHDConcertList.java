/*
 * Builds the scrollable body of the concert hall dialog: one horizontal row per entry in
 * mainActivity.concerts, each showing title and author, two time lines, ticket and sheet counters,
 * likes and an action button. addConcerts reads everything from mainActivity.concerts and
 * mainActivity.dConcert while it builds, so both must already hold the current page before it is
 * called. Each row's button either enters the concert through dConcert.enterConcert or, for the
 * user's own concert, opens a popup to enter, re-host or delete it. Re-host and delete close the
 * concert dialog and call into mainActivity.db.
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

import com.talmebex.maestro.data.DConcert;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

/**
 * Holds no state of its own beyond the activity, so one instance can rebuild the list each time
 * the dialog is recreated.
 */
public class CHDConcertList {

    /**
     * Used as the Context for every created view, and as the source of the concert data, fonts,
     * colors and dialogs.
     */
    private final MainActivity mainActivity;

    public CHDConcertList(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    /**
     * Returns a vertical LinearLayout with one row per concert, in list order. concertDialog is
     * captured so that button handlers can close it, and wrapperView is read only when a non-owned
     * concert is clicked, to pass its current scroll offset. With an empty concerts list every
     * array has length zero, the loop never runs and an empty layout is returned.
     */
    public View addConcerts(final AlertDialog concertDialog, final View wrapperView){
        final LinearLayout rowView = new LinearLayout(mainActivity);
        rowView.setOrientation(LinearLayout.VERTICAL);
        rowView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // Each array is indexed by the concert's position in mainActivity.concerts, so index i in
        // every array belongs to the same row.
        final TextView concertTitle[] = new TextView[mainActivity.concerts.size()];
        final TextView concertAuthor[] = new TextView[mainActivity.concerts.size()];
        final TextView concertOpen[] = new TextView[mainActivity.concerts.size()];
        final TextView concertClose[] = new TextView[mainActivity.concerts.size()];
        final TextView concertTicketSold[] = new TextView[mainActivity.concerts.size()];
        final TextView concertSheetSold[] = new TextView[mainActivity.concerts.size()];
        final TextView concertLike[] = new TextView[mainActivity.concerts.size()];
        final TextView concertLikeNumber[] = new TextView[mainActivity.concerts.size()];

        final TextView concertActionButton[] = new TextView[mainActivity.concerts.size()];
        final LinearLayout rowLinearLayout[] = new LinearLayout[mainActivity.concerts.size()];

        // These params are created once and reused for every row, so all rows get identical column
        // widths and the columns line up vertically.
        final LinearLayout.LayoutParams concertTitleLayoutParam = new LinearLayout.LayoutParams(MScale.s400, MScale.s50);
        final LinearLayout.LayoutParams concertOpenLayoutParam = new LinearLayout.LayoutParams(MScale.s200, MScale.s50);
        final LinearLayout.LayoutParams concertTicketSoldLayoutParam = new LinearLayout.LayoutParams(MScale.s170, MScale.s50);
        final LinearLayout.LayoutParams concertLikeLayoutParam = new LinearLayout.LayoutParams(MScale.s130, MScale.s50);
        final LinearLayout.LayoutParams concertActionButtonLayoutParam = new LinearLayout.LayoutParams(MScale.s200, MScale.s100);

        // The bound is re-read from concerts.size() on each pass, matching the array lengths fixed
        // above as long as the list does not change while the rows are built.
        for(int i=0; i<mainActivity.concerts.size(); i++) {

            // CONCERT TITLE
            concertTitle[i] = new TextView(mainActivity);
            concertTitle[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            concertTitle[i].setTypeface(mainActivity.mp.FONT_BOLD, Typeface.NORMAL);
            concertTitle[i].setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // The title comes through dConcert.getConcertTitle(i) by index, while the other cells
            // read fields of concerts.get(i) directly.
            concertTitle[i].setText(mainActivity.dConcert.getConcertTitle(i));
            concertTitle[i].setTextColor(mainActivity.mp.COLOR_BLACK);

            // COLOR CONCERT TITLE WITH APPROVAL CODE
            if (mainActivity.dConcert.isDev() && !mainActivity.concerts.get(i).uploadApproval.equals("")) {
                // Only the four listed codes change the color: denied, requested and ni give dark
                // gray, approved gives green, and any other value leaves the black set above.
                switch (mainActivity.concerts.get(i).uploadApproval) {
                    case "denied":
                    case "requested":
                    case "ni":
                        concertTitle[i].setTextColor(mainActivity.mp.COLOR_GRAY_DARK);
                        break;
                    case "approved":
                        concertTitle[i].setTextColor(mainActivity.mp.COLOR_GREEN);
                        break;
                }
            }

            // CONCERT AUTHOR
            concertAuthor[i] = new TextView(mainActivity);
            concertAuthor[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
            concertAuthor[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            concertAuthor[i].setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            concertAuthor[i].setText(mainActivity.dConcert.getConcertAuthor(i));
            concertAuthor[i].setTextColor(mainActivity.mp.COLOR_BLACK);
            // Black is set first and only then replaced by blue when the author is followed, so
            // the order of these two calls decides the final color.
            if(mainActivity.dConcert.isFollowingComposerExist(mainActivity.concerts.get(i).author)){
                concertAuthor[i].setTextColor(mainActivity.mp.COLOR_BLUE);
            }

            // CONCERT TITLE LINEAR LAYOUT
            final LinearLayout concertTitleAuthorLayout = new LinearLayout(mainActivity);
            concertTitleAuthorLayout.setOrientation(LinearLayout.VERTICAL);
            // Title and author share one params object, so both cells have the same width and
            // height and stack into one column.
            concertTitleAuthorLayout.addView(concertTitle[i], concertTitleLayoutParam);
            concertTitleAuthorLayout.addView(concertAuthor[i], concertTitleLayoutParam);

            // CONCERT TIME, FIRST LINE
            concertOpen[i] = new TextView(mainActivity);
            concertOpen[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
            concertOpen[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            concertOpen[i].setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // timeField1 and timeField2 are shown as stored, with no formatting in this method.
            concertOpen[i].setText(mainActivity.concerts.get(i).timeField1);
            concertOpen[i].setTextColor(mainActivity.mp.COLOR_BLACK);

            // CONCERT TIME, SECOND LINE
            concertClose[i] = new TextView(mainActivity);
            concertClose[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
            concertClose[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            concertClose[i].setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            concertClose[i].setText(mainActivity.concerts.get(i).timeField2);
            concertClose[i].setTextColor(mainActivity.mp.COLOR_BLACK);

            // CONCERT TIME LINEAR LAYOUT
            final LinearLayout concertOpenCloseLayout = new LinearLayout(mainActivity);
            concertOpenCloseLayout.setOrientation(LinearLayout.VERTICAL);
            concertOpenCloseLayout.addView(concertOpen[i], concertOpenLayoutParam);
            concertOpenCloseLayout.addView(concertClose[i], concertOpenLayoutParam);

            // CONCERT TICKET SOLD
            concertTicketSold[i] = new TextView(mainActivity);
            concertTicketSold[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
            concertTicketSold[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            concertTicketSold[i].setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            // The label joins the prefix, a colon and the counter; for a counter of 12 it reads
            // TICKET_SOLD followed by ": 12".
            concertTicketSold[i].setText(MText.TICKET_SOLD+": "+mainActivity.concerts.get(i).ticketSoldCounter);
            concertTicketSold[i].setTextColor(mainActivity.mp.COLOR_BLACK);

            // CONCERT SHEET SOLD
            concertSheetSold[i] = new TextView(mainActivity);
            concertSheetSold[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
            concertSheetSold[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            concertSheetSold[i].setGravity(Gravity.TOP | Gravity.RIGHT);
            concertSheetSold[i].setText(MText.SHEET_SOLD+": "+mainActivity.concerts.get(i).sheetSoldCounter);
            concertSheetSold[i].setTextColor(mainActivity.mp.COLOR_BLACK);

            // CONCERT TICKET SOLD LINEAR LAYOUT
            final LinearLayout concertTicketSoldLayout = new LinearLayout(mainActivity);
            concertTicketSoldLayout.setOrientation(LinearLayout.VERTICAL);
            concertTicketSoldLayout.addView(concertTicketSold[i], concertTicketSoldLayoutParam);
            concertTicketSoldLayout.addView(concertSheetSold[i], concertTicketSoldLayoutParam);

            // CONCERT LIKE
            concertLike[i] = new TextView(mainActivity);
            concertLike[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
            concertLike[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            concertLike[i].setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            concertLike[i].setTextColor(mainActivity.mp.COLOR_BLACK);

            // CONCERT LIKE NUMBER
            concertLikeNumber[i] = new TextView(mainActivity);
            concertLikeNumber[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s18);
            concertLikeNumber[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            concertLikeNumber[i].setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            concertLikeNumber[i].setTextColor(mainActivity.mp.COLOR_BLACK);

            // SHOW LIKES ONLY WHEN THERE ARE ANY
            if(mainActivity.concerts.get(i).likedCounter > 0) {
                concertLike[i].setText(MText.LIKES);
                concertLikeNumber[i].setText(String.valueOf(mainActivity.concerts.get(i).likedCounter));
            }

            // CONCERT LIKE LINEAR LAYOUT
            final LinearLayout concertLikeLayout = new LinearLayout(mainActivity);
            concertLikeLayout.setOrientation(LinearLayout.VERTICAL);
            // Both like views are added even when likedCounter is 0 or less and they stay empty,
            // so the likes column keeps its width and the button column does not shift.
            concertLikeLayout.addView(concertLike[i], concertLikeLayoutParam);
            concertLikeLayout.addView(concertLikeNumber[i], concertLikeLayoutParam);

            // CONCERT ACTION BUTTON
            concertActionButton[i] = new TextView(mainActivity);
            concertActionButton[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, MScale.s20);
            concertActionButton[i].setTypeface(mainActivity.mp.FONT_REGULAR, Typeface.NORMAL);
            concertActionButton[i].setGravity(Gravity.CENTER);
            // Ownership is tested before purchase, so the user's own concert always shows
            // MY_CONCERT in purple even if a ticket was also bought; the owner test compares
            // ownerEmail with the ID ignoring case.
            if(mainActivity.concerts.get(i).ownerEmail.equalsIgnoreCase(mainActivity.dConcert.getID())){
                concertActionButton[i].setText(MText.MY_CONCERT);
                concertActionButton[i].setTextColor(mainActivity.mp.COLOR_PURPLE);
            } else if(mainActivity.concerts.get(i).isTicketPurchased) {
                concertActionButton[i].setText(MText.ENTER_CONCERT);
                concertActionButton[i].setTextColor(mainActivity.mp.COLOR_ORANGE);
            } else {
                concertActionButton[i].setText(MText.ENTER_CONCERT+"\n"+MText.ONE_TICKET);
                concertActionButton[i].setTextColor(mainActivity.mp.COLOR_BLUE);
            }
            // The anonymous listener needs a final copy of the loop counter, and it also indexes
            // the row array below.
            final int concertIndex = i;
            concertActionButton[concertIndex].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.touchEffect();
                    // MUSIC IS MINE --> SHOW OWNER OPTIONS
                    if(mainActivity.concerts.get(concertIndex).ownerEmail.equalsIgnoreCase(mainActivity.dConcert.getID())) {
                        // Ownership is checked again at click time against
                        // concerts.get(concertIndex), so the branch follows the list as it is when
                        // the button is pressed.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));
                        // Entering from the owner popup passes 0 as the scroll value, while the
                        // non-owner path passes the wrapper's current scroll.
                        builder.setPositiveButton(MText.ENTER_0_CONCERT, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) { mainActivity.touchEffect();
                                dialog.dismiss();
                                mainActivity.dConcert.enterConcert(concertIndex, 0, concertDialog);
                            }
                        });
                        builder.setNeutralButton(MText.RE_HOST + "\n(" + MText.TEN_TICKETS + ")", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) { mainActivity.touchEffect();
                                dialog.dismiss();
                                concertDialog.dismiss();
                                // The concert dialog is already dismissed in both branches; with
                                // fewer than 10 tickets a toast is shown and the MY_CONCERTS list
                                // is requested again with the current sort and page, otherwise the
                                // re-host call runs.
                                if(mainActivity.dConcert.ticketTotal < 10) {
                                    mainActivity.showToast(MText.NOT_ENOUGH_TICKET);
                                    mainActivity.db.concertList("MY_CONCERTS", DConcert.sortBy[mainActivity.dConcert.sortIndex], mainActivity.dConcert.pageNumber);
                                } else {
                                    mainActivity.db.concertReHost(mainActivity.concerts.get(concertIndex).filename, mainActivity.concerts.get(concertIndex).timeOpen);
                                }
                            }
                        });
                        // Delete opens a second confirmation popup, and the ticket check only runs
                        // after the user confirms there.
                        builder.setNegativeButton(MText.DELETE + "\n("+MText.TEN_TICKETS+")", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) { mainActivity.touchEffect();
                                dialog.dismiss();

                                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, mainActivity.getDialogStyle("DIALOG_POPUP"));
                                builder.setPositiveButton(MText.DELETE, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) { mainActivity.touchEffect();
                                        dialog.dismiss();
                                        concertDialog.dismiss();
                                        // Same rule as re-host: below 10 tickets a toast is shown
                                        // and the MY_CONCERTS list is requested again, otherwise
                                        // the removal call runs for this concert's filename and
                                        // timeOpen.
                                        if(mainActivity.dConcert.ticketTotal < 10) {
                                            mainActivity.showToast(MText.NOT_ENOUGH_TICKET);
                                            mainActivity.db.concertList("MY_CONCERTS", DConcert.sortBy[mainActivity.dConcert.sortIndex], mainActivity.dConcert.pageNumber);
                                        } else {
                                            mainActivity.db.concertRemove(mainActivity.concerts.get(concertIndex).filename, mainActivity.concerts.get(concertIndex).timeOpen);
                                        }
                                    }
                                });
                                builder.setNegativeButton(MText.CANCEL, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) { mainActivity.touchEffect();
                                        dialog.dismiss();
                                    }
                                });

                                // The title cleanup turns underscores into spaces and the acute
                                // accent into an apostrophe, then trims; for example
                                // "My_Song´s_Title " becomes "My Song's Title".
                                final AlertDialog removeDialog = builder.create();
                                mainActivity.showDialog(removeDialog, null, true, MScale.s800, MScale.s400, MScale.s1200, MScale.s800,
                                        MText.Remove+" "+mainActivity.concerts.get(concertIndex).title.replace("_", " ").replace("´", "'").trim()+" ?", MText.This_will_delete_the_music_from_the_concert_hall_permanently, true, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK,
                                        true, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false);
                            }
                        });
                        // The owner popup is shown with the same cleaned title as the confirmation
                        // popup above.
                        final AlertDialog dialog = builder.create();
                        mainActivity.showDialog(dialog, null, true, MScale.s800, MScale.s400, MScale.s1200, MScale.s800,
                                "MY CONCERT", mainActivity.concerts.get(concertIndex).title.replace("_", " ").replace("´", "'").trim(), true, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK,
                                true, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, true, mainActivity.mp.FONT_REGULAR, mainActivity.mp.COLOR_BLACK, false);
                    } else {
                        // getScrollY is read when the button is pressed, not when the rows are
                        // built, so the offset reflects how far the user has scrolled.
                        mainActivity.dConcert.enterConcert(concertIndex, wrapperView.getScrollY(), concertDialog);
                    }
                }
            });

            // INITIALIZE ROW LINEAR LAYOUT
            rowLinearLayout[concertIndex] = new LinearLayout(mainActivity);
            // Each row lays out its five columns side by side, centered horizontally.
            rowLinearLayout[concertIndex].setOrientation(LinearLayout.HORIZONTAL);
            rowLinearLayout[concertIndex].setGravity(Gravity.CENTER_HORIZONTAL);
            // ADD ALL STRUCTURES
            rowLinearLayout[concertIndex].addView(concertTitleAuthorLayout);
            rowLinearLayout[concertIndex].addView(concertOpenCloseLayout);
            rowLinearLayout[concertIndex].addView(concertTicketSoldLayout);
            rowLinearLayout[concertIndex].addView(concertLikeLayout);
            // Only the button gets explicit params here; the four column layouts take their size
            // from the params of their children.
            rowLinearLayout[concertIndex].addView(concertActionButton[concertIndex], concertActionButtonLayoutParam);
            // ROW BACKGROUND COLOR
            if(concertIndex%2 == 0) {
                // Rows alternate by index, so rows 0, 2, 4 get the light gray and rows 1, 3, 5 the
                // medium gray.
                rowLinearLayout[concertIndex].setBackgroundColor(mainActivity.mp.COLOR_GRAY_LIGHT);
            }else{
                rowLinearLayout[concertIndex].setBackgroundColor(mainActivity.mp.COLOR_GRAY_MEDIUM);
            }
            // ADD ROW LINEAR LAYOUT TO ROW VIEW
            rowView.addView(rowLinearLayout[concertIndex]);
        }

        // The caller places this layout in the dialog; the row arrays do not outlive the method.
        return rowView;
    }
}
