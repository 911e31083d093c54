/*
 * Builds and shows the ad-free licence popup, using the same wrapper, margin and title structure
 * as GetTicketDialog. A watch-video row is inserted only when the activity's reward ad exists and
 * has loaded. Next comes either a login prompt for users not logged in or the in-app purchase row
 * for logged-in users. The helper views are created once in the constructor, while a new
 * AlertDialog is made on each showDialog call and passed to the rows so they can dismiss it.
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

public class RemoveAdDialog
{
    /**
     * The activity supplies the dialog style, fonts, colours, images, reward ad and login state
     * used to build the rows.
     */
    private MainActivity m;
    private PurchaseDialogMarginView thisMarginView;
    private PurchaseDialogLogin thisLogin;
    private PurchaseDialogIAP thisIAP;
    public RemoveAdDialog(MainActivity activity)
    {
        m=activity;
        thisMarginView=new PurchaseDialogMarginView(m);
        thisLogin=new PurchaseDialogLogin(m);
        thisIAP=new PurchaseDialogIAP(m);
    }
    public void showDialog()
    {
        // The dialog is created first because the watch-video and child rows capture it for
        // dismissal.
        final AlertDialog dialog=new AlertDialog.Builder(m,m.getDialogStyle("DIALOG_POPUP")).create();
        LayoutInflater inflater=(LayoutInflater)m.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the activity's showDialog receives the whole wrapper view
        // below.
        View view=inflater.inflate(R.layout.dialog_wrapper,null,false);
        LinearLayout layoutLinearWrapper=(LinearLayout)view.findViewById(R.id.wrapper_layout);
        LinearLayout.LayoutParams paramsWrapperFill=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutLinearWrapper.addView(thisMarginView.addMargin(),paramsWrapperFill);
        layoutLinearWrapper.addView(addTitle(),paramsWrapperFill);
        // adReward is checked for null before isLoaded is called. When no ad is ready the row is
        // left out entirely, so the button cannot be pressed without an ad.
        if(m.mAd.adReward!=null && m.mAd.adReward.isLoaded())layoutLinearWrapper.addView(addWatchAd(dialog),paramsWrapperFill);
        if(!m.dConcert.isUserLoggedIn)
        {
            // Passes AD_FREE_LICENCE then LOGIN_REQUIRED, whereas GetTicketDialog passes
            // LOGIN_REQUIRED then LOGIN.
            layoutLinearWrapper.addView(thisLogin.addLogin(dialog,MText.AD_FREE_LICENCE,MText.LOGIN_REQUIRED),paramsWrapperFill);
        }
        else  //USER IS LOGGED IN
        {
            // Logged-in users get only the purchase row here, with no ticket row.
            layoutLinearWrapper.addView(thisIAP.addIAP(dialog),paramsWrapperFill);
        }
        layoutLinearWrapper.addView(thisMarginView.addMargin(),paramsWrapperFill);
        // These arguments are the same as those in GetTicketDialog.showDialog, so both popups look
        // and behave alike.
        m.showDialog(dialog,view,true,0,0,0,0,"","",false,m.mp.FONT_REGULAR,m.mp.COLOR_BLACK,false,m.mp.FONT_REGULAR,m.mp.COLOR_BLACK,false,m.mp.FONT_REGULAR,m.mp.COLOR_BLACK,false);
    }



    ////////////////////////////////////////////////////////////////////////
    // PRIVATE METHODS
    ////////////////////////////////////////////////////////////////////////

    private View addTitle()
    {
        // The title row is a tinted file-toolbar image next to a bold licence label.
        ImageView imageToolbarFile=new ImageView(m);
        imageToolbarFile.setColorFilter(m.mp.COLOR_FILTER);
        imageToolbarFile.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageToolbarFile.setImageBitmap(m.mImage.TOOLBAR_FILE);

        TextView textTitle=new TextView(m);
        textTitle.setText(MText.AD_FREE_LICENCE);
        // COMPLEX_UNIT_PX makes the MScale value a raw pixel text size.
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,MScale.s25);
        textTitle.setTypeface(m.mp.FONT_BOLD,Typeface.NORMAL);
        textTitle.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        textTitle.setTextColor(m.mp.COLOR_BLACK);

        // The image is square at 80 by 80. With 20 margin + 80 + 500 title + 200 margin the row
        // totals 800 scaled units, the same as the watch-video row.
        LinearLayout.LayoutParams paramsImage=new LinearLayout.LayoutParams(MScale.s80,MScale.s80);
        paramsImage.setMargins(MScale.s20,0,0,0);

        LinearLayout.LayoutParams paramsTitle=new LinearLayout.LayoutParams(MScale.s500,MScale.s80);
        paramsTitle.setMargins(0,0,MScale.s200,0);

        LinearLayout linearLayoutTitle=new LinearLayout(m);
        linearLayoutTitle.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutTitle.setGravity(Gravity.CENTER);
        linearLayoutTitle.addView(imageToolbarFile,paramsImage);
        linearLayoutTitle.addView(textTitle,paramsTitle);
        return linearLayoutTitle;
    }



    ////////////////////////////////////////////////////////////////////////
    // ACTIONS
    ////////////////////////////////////////////////////////////////////////

    private View addWatchAd(final AlertDialog dialog)
    {
        // The left cell explains the temporary removal and has no click handler.
        TextView textAlertAds=new TextView(m);
        textAlertAds.setText(MText.REMOVE_AD_UNTIL_0_THE_APP_RESTARTS);
        textAlertAds.setTextSize(TypedValue.COMPLEX_UNIT_PX,MScale.s20);
        textAlertAds.setTypeface(m.mp.FONT_REGULAR,Typeface.NORMAL);
        textAlertAds.setGravity(Gravity.CENTER);
        textAlertAds.setTextColor(m.mp.COLOR_BLACK);

        TextView textWatchVideo=new TextView(m);
        textWatchVideo.setText(MText.WATCH_VIDEO);
        textWatchVideo.setTextSize(TypedValue.COMPLEX_UNIT_PX,MScale.s25);
        textWatchVideo.setTypeface(m.mp.FONT_REGULAR,Typeface.NORMAL);
        textWatchVideo.setGravity(Gravity.CENTER);
        textWatchVideo.setTextColor(m.mp.COLOR_BLACK);
        textWatchVideo.setBackgroundResource(R.drawable.xml_layout_border);
        // The dialog is dismissed before showReward(2), so it is closed when the video starts.
        textWatchVideo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                m.touchEffect();
                dialog.dismiss();
                // Passes 2 here, while GetTicketDialog's watch-ad button passes 0.
                m.mAd.showReward(2);
            }
        });

        // The two 320-wide cells have mirrored margins: 50+320+30 plus 30+320+50 gives 800.
        LinearLayout.LayoutParams paramsTextAlertAds=new LinearLayout.LayoutParams(MScale.s320,MScale.s80);
        paramsTextAlertAds.setMargins(MScale.s50,MScale.s10,MScale.s30,MScale.s10);

        LinearLayout.LayoutParams paramsWatchVideo=new LinearLayout.LayoutParams(MScale.s320,MScale.s80);
        paramsWatchVideo.setMargins(MScale.s30,MScale.s10,MScale.s50,MScale.s10);

        // The row is horizontal and centred, so the two cells sit side by side in the middle of
        // the wrapper.
        LinearLayout linearLayoutWatchAd=new LinearLayout(m);
        linearLayoutWatchAd.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutWatchAd.setGravity(Gravity.CENTER);
        linearLayoutWatchAd.addView(textAlertAds,paramsTextAlertAds);
        linearLayoutWatchAd.addView(textWatchVideo,paramsWatchVideo);
        return linearLayoutWatchAd;
    }
}
