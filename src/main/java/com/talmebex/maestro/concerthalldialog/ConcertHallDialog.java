/*
 * Builds and shows the full-screen concert hall dialog, and switches the main activity into and
 * out of concert mode around it. showMainDialog first calls setDialogOpen(true), then builds the
 * buttons and stacks five section views (maestro, hall navigator, concert list, page navigator,
 * search) inside an inflated wrapper. Each button and the back key dismiss the dialog, then either
 * request a concert list through activity.db.concertList with a hall name, sort key and page, or
 * leave concert mode through setDialogOpen(false). Hall name, sort index, search filters, page
 * number and scroll position live on activity.dConcert, so they carry over between openings.
 */
package com.talmebex.maestro.concerthalldialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talmebex.maestro.R;
import com.talmebex.maestro.concerthalldialog.view.CHDConcertList;
import com.talmebex.maestro.concerthalldialog.view.CHDHallNavigator;
import com.talmebex.maestro.concerthalldialog.view.CHDMaestro;
import com.talmebex.maestro.concerthalldialog.view.CHDPageNavigator;
import com.talmebex.maestro.concerthalldialog.view.CHDSearch;
import com.talmebex.maestro.data.DConcert;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

// Concert Hall Dialog
public class ConcertHallDialog {
    /**
     * Every action reads and writes state on this activity; the dialog keeps no state of its own.
     */
    private MainActivity activity;

    public ConcertHallDialog(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * dMusic.newMusic runs in both directions, so the current music is replaced whether entering
     * or leaving concert mode; the four refresh calls at the end redraw coordinates, status,
     * toolbar and score for whichever mode was chosen.
     */
    public void setDialogOpen(boolean isOpen) {
        activity.dMusic.newMusic();
        if (isOpen) {
            activity.mAd.hideBanner();
            activity.dConcert.setViewConcertDialog();
            // Background type 0 is forced before setBackground is called, so concert mode always
            // uses that background regardless of the user's setting.
            activity.dSetting.backgroundType = 0;
            activity.setBackground();
        } else {
            activity.mAd.showBanner();
            activity.dConcert.setViewMyMusic();
            // -1 records that no concert is entered once the hall is left.
            activity.dConcert.concertEntered = -1;
            activity.io.ioSystem.loadSystemFiles();
        }
        activity.updateCoordinate();
        activity.invalidateStatus();
        activity.invalidateToolbar();
        activity.invalidateScore();
    }

    /**
     * Concert mode is switched on before any view is built; the positive button depends on the
     * current hall: My Concert outside MY_CONCERTS for logged-in users, Host A Concert inside
     * MY_CONCERTS.
     */
    public void showMainDialog() {
        setDialogOpen(true);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, activity.getDialogStyle("DIALOG_FULL"));

        // Show My Concert Button (logged-in users) or Host A Concert Button (in My Concerts)
        if (!activity.dConcert.hallName.equals("MY_CONCERTS")) {
            // A user who is not logged in and is outside MY_CONCERTS gets no positive button at
            // all.
            if (activity.dConcert.isUserLoggedIn) {
                builder.setPositiveButton(MText.MY_CONCERT, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.touchEffect();
                        dialog.dismiss();
                        // Search filters are cleared and the sort is set to index 1 before
                        // MY_CONCERTS is requested from page 0.
                        activity.dConcert.searchAuthor = "";
                        activity.dConcert.searchTitle = "";
                        activity.dConcert.showWhat = "SHOW_ALL";
                        activity.dConcert.sortIndex = 1;
                        activity.db.concertList("MY_CONCERTS", DConcert.sortBy[activity.dConcert.sortIndex], 0);
                    }
                });
            }
        } else {
            builder.setPositiveButton(MText.HOST_A_CONCERT + "\n(" + MText.THREE_TICKETS + ")", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.touchEffect();
                    dialog.dismiss();
                    // Hosting costs three tickets; with fewer the user gets a toast and the same
                    // MY_CONCERTS page and sort are requested again, so the list reappears
                    // unchanged.
                    if (activity.dConcert.ticketTotal < 3) {
                        activity.showToast(MText.NOT_ENOUGH_TICKET);
                        activity.db.concertList("MY_CONCERTS", DConcert.sortBy[activity.dConcert.sortIndex], activity.dConcert.pageNumber);
                    } else {

                        // System files are reloaded before the confirmation dialog reads
                        // dMusic.titleDraw and, on Yes, dMusic.notationSize.
                        activity.io.ioSystem.loadSystemFiles();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, activity.getDialogStyle("DIALOG_FULL"));

                        // Yes
                        builder.setPositiveButton(MText.YES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.touchEffect();
                                dialog.dismiss();
                                // Music with fewer than 10 notations is refused and the list is
                                // requested again; for example 9 notations gives the toast, while
                                // 10 goes on to concertHost.
                                if (activity.dMusic.notationSize < 10) {
                                    activity.showToast(MText.THIS_MUSIC_IS_TOO_SHORT_TO_HOST_A_CONCERT);
                                    activity.db.concertList("MY_CONCERTS", DConcert.sortBy[activity.dConcert.sortIndex], activity.dConcert.pageNumber);
                                } else {
                                    activity.db.concertHost();
                                }
                            }
                        });
                        // No
                        builder.setNegativeButton(MText.NO, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.touchEffect();
                                dialog.dismiss();
                                // Declining returns to the same MY_CONCERTS page with the current
                                // sort.
                                activity.db.concertList("MY_CONCERTS", DConcert.sortBy[activity.dConcert.sortIndex], activity.dConcert.pageNumber);
                            }
                        });
                        AlertDialog hostDialog = builder.create();
                        // The confirmation dialog has no custom view; its message is the music
                        // title followed by the hosting terms.
                        activity.showDialog(hostDialog,
                                null,
                                false,
                                0, 0, 0, 0,
                                MText.HOST_A_CONCERT,
                                activity.dMusic.titleDraw + "\n\n"
                                        + "- Audience can see and save your sheet music as an image file\n"
                                        + "- Audience can download your music as an mp3 file\n"
                                        + "- Hidden staffs will also be shown\n"
                                        + "- Hidden instrument names will be shown\n\n"
                                        + "* Please do not post your music if you have any concern about the copyright\n"
                                        + "* You have the full responsibility of the uploaded music\n"
                                        + "* Concert Hall is for everyone, please consider the title, subtitle and lyrics of your music before posting\n"
                                        + "* Music containing inappropriate words may be replaced or removed from the concert hall without a notice\n"
                                        + "* Uploaded music may be used for marketing purposes",
                                true, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK,
                                true, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK,
                                false, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK,
                                false);

                    }
                }
            });
        }
        // Cycle Sort Order
        // ------------------------------
        builder.setNeutralButton("SORTED BY\n" + DConcert.sortBy[activity.dConcert.sortIndex], new DialogInterface.OnClickListener() {
            // The label shows the current sort key, and each press moves to the next one; for
            // example, with three keys, index 2 becomes 3, which wraps to 0.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.touchEffect();
                dialog.dismiss();
                activity.dConcert.sortIndex++;
                if (activity.dConcert.sortIndex >= DConcert.sortBy.length) {
                    activity.dConcert.sortIndex = 0;
                }
                // The same hall is requested again, always from page 0, because a new sort order
                // invalidates the current page.
                activity.db.concertList(activity.dConcert.hallName, DConcert.sortBy[activity.dConcert.sortIndex], 0);
            }
        });

        // Get Tickets
        // ----------------------------------
        builder.setNegativeButton(MText.GET_TICKETS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.touchEffect();
                dialog.dismiss();
                // Concert mode is left before the ticket dialog opens, so banner and view are
                // restored underneath it.
                setDialogOpen(false);
                activity.getTicketDialog.showDialog();
            }
        });


        // The dialog is created before the section views so that each section builder can be
        // handed this same instance.
        final AlertDialog concertDialog = builder.create();
        // Sections appear in the wrapper in the order of the addView calls below.
        final View wrapper = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wrapper, null);
        final LinearLayout wrapperLayout = (LinearLayout) wrapper.findViewById(R.id.wrapper_layout);

        // Add Navigate Maestro
        // ----------------------------------
        CHDMaestro dMaestro = new CHDMaestro(activity);
        wrapperLayout.addView(dMaestro.addMaestro(concertDialog));

        // Add Navigate Hall
        // ------------------------------
        CHDHallNavigator dHallNavigator = new CHDHallNavigator(activity);
        wrapperLayout.addView(dHallNavigator.addHalls(concertDialog));

        // Add Music List
        // ----------------------------------
        CHDConcertList dList = new CHDConcertList(activity);
        // Only the concert list builder also receives the wrapper view.
        wrapperLayout.addView(dList.addConcerts(concertDialog, wrapper));


        // Add Page Navigator
        // ----------------------------------
        CHDPageNavigator dPageNavigator = new CHDPageNavigator(activity);
        wrapperLayout.addView(dPageNavigator.addPageNavigator(concertDialog));

        // Add Search
        // ----------------------------------
        CHDSearch dSearch = new CHDSearch(activity);
        wrapperLayout.addView(dSearch.addSearch(concertDialog));


        // Key Events
        // -----------------------------------
        concertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Returning true for every key consumes all key events, so the dialog's default
            // handling never runs; only a back press on ACTION_DOWN acts.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            concertDialog.dismiss();
                            // Back clears the search filters; from any hall other than HALL_1 it
                            // resets sort and scroll and requests HALL_1 page 0, and only from
                            // HALL_1 does it leave concert mode, so back steps to HALL_1 first and
                            // then out.
                            activity.dConcert.searchAuthor = "";
                            activity.dConcert.searchTitle = "";
                            activity.dConcert.showWhat = "SHOW_ALL";
                            if (!activity.dConcert.hallName.equals("HALL_1")) {
                                activity.dConcert.sortIndex = 0;
                                activity.dConcert.concertDialogScrollY = 0;
                                activity.db.concertList("HALL_1", DConcert.sortBy[activity.dConcert.sortIndex], 0);
                            } else {
                                activity.mAd.loadRewardAd();
                                setDialogOpen(false);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return true;
            }
        });
        // The scroll is posted so it applies after the wrapper is laid out; the stored offset is
        // then reset to 0 so a later opening starts at the top unless it is set again.
        wrapper.post(new Runnable() {
            public void run() {
                wrapper.scrollTo(0, activity.dConcert.concertDialogScrollY);
                activity.dConcert.concertDialogScrollY = 0;
            }
        });
        // The wrapper supplies the whole body, so title and message are empty; the three button
        // text styles follow, with the neutral sort button in bold purple.
        activity.showDialog(concertDialog,
                wrapper,
                false,
                0, 0, 0, 0,
                "", "",
                true, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK,
                true, activity.mp.FONT_BOLD, activity.mp.COLOR_PURPLE,
                true, activity.mp.FONT_REGULAR, activity.mp.COLOR_BLACK,
                true);
    }
}
