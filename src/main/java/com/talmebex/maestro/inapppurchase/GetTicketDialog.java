/*
 * Builds and shows a popup for getting concert tickets. showDialog inflates a wrapper layout and
 * stacks rows into its linear container: a top margin, a title row, then either a login prompt
 * (user not logged in) or a ticket/watch-ad row followed by the in-app purchase row, then a bottom
 * margin. The margin, login and purchase helpers are created once in the constructor and reused on
 * every call. A new AlertDialog is made on each call and handed to the rows so their buttons can
 * dismiss it, and the activity's showDialog displays it.
 */
package com.talmebex.maestro.inapppurchase;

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
import com.talmebex.maestro.inapppurchase.view.PurchaseDialogIAP;
import com.talmebex.maestro.inapppurchase.view.PurchaseDialogLogin;
import com.talmebex.maestro.inapppurchase.view.PurchaseDialogMarginView;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;
import com.talmebex.maestro.resource.MText;

public class GetTicketDialog
{
    /**
     * The activity supplies the dialog style, fonts, colours, images, ad object and concert login
     * state that the rows read.
     */
    private MainActivity m;
    private PurchaseDialogMarginView thisMarginView;
    private PurchaseDialogLogin thisLogin;
    private PurchaseDialogIAP thisIAP;
    public GetTicketDialog(MainActivity activity)
    {
        m=activity;
        thisMarginView=new PurchaseDialogMarginView(m);
        thisLogin=new PurchaseDialogLogin(m);
        thisIAP=new PurchaseDialogIAP(m);

    }
    public void showDialog()
    {
        // The dialog is created before any row is built because the rows' click handlers capture
        // it in order to dismiss it.
        final AlertDialog dialog=new AlertDialog.Builder(m,m.getDialogStyle("DIALOG_POPUP")).create();
        LayoutInflater inflater=(LayoutInflater)m.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the wrapper is not attached here; the activity's
        // showDialog receives it below.
        View view=inflater.inflate(R.layout.dialog_wrapper,null,false);
        LinearLayout layoutLinearWrapper=(LinearLayout)view.findViewById(R.id.wrapper_layout);
        // Every row fills the wrapper's width and takes its own content height.
        LinearLayout.LayoutParams paramsWrapperFill=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutLinearWrapper.addView(thisMarginView.addMargin(),paramsWrapperFill);
        layoutLinearWrapper.addView(addTitle(),paramsWrapperFill);
        // Login state is read on each call, so reopening the dialog after logging in shows the
        // purchase rows instead of the login prompt.
        if(!m.dConcert.isUserLoggedIn)
        {
            layoutLinearWrapper.addView(thisLogin.addLogin(dialog,MText.LOGIN_REQUIRED,MText.LOGIN),paramsWrapperFill);
        }
        else  //USER IS LOGGED IN
        {
            layoutLinearWrapper.addView(addGetTicket(dialog),paramsWrapperFill);
            layoutLinearWrapper.addView(thisIAP.addIAP(dialog),paramsWrapperFill);
        }
        layoutLinearWrapper.addView(thisMarginView.addMargin(),paramsWrapperFill);
        // The arguments after the view are the same as in RemoveAdDialog.showDialog, so both
        // dialogs are displayed alike.
        m.showDialog(dialog,view,true,0,0,0,0,"","",false,m.mp.FONT_REGULAR,m.mp.COLOR_BLACK,false,m.mp.FONT_REGULAR,m.mp.COLOR_BLACK,false,m.mp.FONT_REGULAR,m.mp.COLOR_BLACK,false);
    }



    ////////////////////////////////////////////////////////////////////////
    // PRIVATE METHODS
    ////////////////////////////////////////////////////////////////////////

    private View addTitle()
    {
        // The title row has a tinted toolbar image on the left and a bold label; all sizes are
        // MScale pixel values.
        ImageView imageToolbarConcertHall=new ImageView(m);
        imageToolbarConcertHall.setColorFilter(m.mp.COLOR_FILTER);
        imageToolbarConcertHall.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageToolbarConcertHall.setImageBitmap(m.mImage.TOOLBAR_CONCERT_HALL);

        TextView textTitle=new TextView(m);
        textTitle.setText(MText.CONCERT_TICKETS);
        // COMPLEX_UNIT_PX makes the MScale value a raw pixel size rather than an sp size.
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,MScale.s25);
        textTitle.setTypeface(m.mp.FONT_BOLD,Typeface.NORMAL);
        textTitle.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        textTitle.setTextColor(m.mp.COLOR_BLACK);

        LinearLayout.LayoutParams paramsImage=new LinearLayout.LayoutParams(MScale.s150,MScale.s60);
        paramsImage.setMargins(MScale.s20,0,0,0);

        LinearLayout.LayoutParams paramsTitle=new LinearLayout.LayoutParams(MScale.s500,MScale.s80);
        // Widths add up to 800 scaled units (20 margin + 150 image + 500 title + 130 margin),
        // matching the 800 of the ticket row below.
        paramsTitle.setMargins(0,0,MScale.s130,0);

        LinearLayout linearLayoutTitle=new LinearLayout(m);
        linearLayoutTitle.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutTitle.setGravity(Gravity.CENTER);
        linearLayoutTitle.addView(imageToolbarConcertHall,paramsImage);
        linearLayoutTitle.addView(textTitle,paramsTitle);
        return linearLayoutTitle;
    }



    ////////////////////////////////////////////////////////////////////////
    // ACTIONS
    ////////////////////////////////////////////////////////////////////////

    private View addGetTicket(final AlertDialog dialog)
    {
        // The left cell describes the ticket offer and has no click handler.
        TextView textBuyTicket=new TextView(m);
        textBuyTicket.setText(MText.GET_TEN_TICKETS);
        textBuyTicket.setTextSize(TypedValue.COMPLEX_UNIT_PX,MScale.s20);
        textBuyTicket.setTypeface(m.mp.FONT_REGULAR,Typeface.NORMAL);
        textBuyTicket.setGravity(Gravity.CENTER);
        textBuyTicket.setTextColor(m.mp.COLOR_BLACK);

        TextView textWatchAd=new TextView(m);
        textWatchAd.setText(MText.WATCH_AD);
        textWatchAd.setTextSize(TypedValue.COMPLEX_UNIT_PX,MScale.s25);
        textWatchAd.setTypeface(m.mp.FONT_REGULAR,Typeface.NORMAL);
        textWatchAd.setGravity(Gravity.CENTER);
        textWatchAd.setTextColor(m.mp.COLOR_BLACK);
        textWatchAd.setBackgroundResource(R.drawable.xml_layout_border);
        // The dialog is dismissed before the reward ad is requested, so it is already closed when
        // the ad appears.
        textWatchAd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                m.touchEffect();
                dialog.dismiss();
                // Passes 0 here, while the watch-video button in RemoveAdDialog passes 2.
                m.mAd.showReward(0);
            }
        });

        // The two 320-wide cells have mirrored margins: 50+320+30 plus 30+320+50 gives 800, the
        // same width as the title row.
        LinearLayout.LayoutParams paramsTickets=new LinearLayout.LayoutParams(MScale.s320,MScale.s80);
        paramsTickets.setMargins(MScale.s50,MScale.s10,MScale.s30,MScale.s10);

        LinearLayout.LayoutParams paramsAd=new LinearLayout.LayoutParams(MScale.s320,MScale.s80);
        paramsAd.setMargins(MScale.s30,MScale.s10,MScale.s50,MScale.s10);

        LinearLayout linearLayoutGetTicket=new LinearLayout(m);
        linearLayoutGetTicket.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutGetTicket.setGravity(Gravity.CENTER);
        linearLayoutGetTicket.addView(textBuyTicket,paramsTickets);
        linearLayoutGetTicket.addView(textWatchAd,paramsAd);
        return linearLayoutGetTicket;
    }
}
