/*
 * Connects to the Play Store billing service and wraps buying, inventory checks and consumption of
 * in-app items. The constructor binds the service, whose iapService field is set asynchronously by
 * iapServiceConn, and starts an IabHelper with a key joined from five parts. iapBuy asks the
 * service for a buy intent and, if one comes back, launches the helper's purchase flow. On
 * success, the finished listener calls iapCheckInventory, which stores each owned purchase as a
 * pending entry in the activity's database. Only when no entry was stored does it ask the database
 * to process pending entries.
 */
package com.talmebex.maestro.inapppurchase;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.talmebex.maestro.aidliabhelper.IabHelper;
import com.talmebex.maestro.aidliabhelper.IabResult;
import com.talmebex.maestro.aidliabhelper.Purchase;
import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MText;

import java.util.ArrayList;

import org.json.JSONObject;

public class InAppPurchase
{
    private MainActivity m;
    /**
     * This is null until onServiceConnected runs and again after a disconnect. Every public method
     * uses it inside a try block, so a null service ends in the catch branch.
     */
    public IInAppBillingService iapService;
    public IabHelper iapHelper;
    /**
     * The parts are joined in order 0 to 4 into the single key string passed to IabHelper.
     */
    private static final String IAP_LICENCE_KEY_0="YOUR_LICENCE_KEY_PART_0",
    IAP_LICENCE_KEY_1="YOUR_LICENCE_KEY_PART_1",
    IAP_LICENCE_KEY_2="YOUR_LICENCE_KEY_PART_2",
    IAP_LICENCE_KEY_3="YOUR_LICENCE_KEY_PART_3",
    IAP_LICENCE_KEY_4="YOUR_LICENCE_KEY_PART_4";

    public ServiceConnection iapServiceConn=new ServiceConnection()
    {
        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            // Cleared so that later calls fall into their catch blocks instead of using a dropped
            // binder.
            iapService=null;
        }
        @Override
        public void onServiceConnected(ComponentName name,IBinder service)
        {
            iapService=IInAppBillingService.Stub.asInterface(service);
        }
    };
    private IabHelper.OnIabPurchaseFinishedListener iapPurchaseFinishedListener=new IabHelper.OnIabPurchaseFinishedListener()
    {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase info)
        {
            // Returns without action if iapHelper has been set to null.
            if(iapHelper==null)return;
            // Any failure result shows the cancelled toast. On success, the purchase info is not
            // used; the full inventory is read again from the service.
            if(result.isFailure())m.showToast(MText.TRANSACTION_CANCELLED);
            else iapCheckInventory();
        }
    };

    public InAppPurchase(MainActivity activity)
    {
        m=activity;

        // An explicit package is set because bindService needs an explicit intent on current
        // Android versions.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        m.bindService(serviceIntent,iapServiceConn,Context.BIND_AUTO_CREATE);

        iapHelper=new IabHelper(m,IAP_LICENCE_KEY_0+IAP_LICENCE_KEY_1+IAP_LICENCE_KEY_2+IAP_LICENCE_KEY_3+IAP_LICENCE_KEY_4);
        iapHelper.enableDebugLogging(true);
        iapHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
        {
            @Override
            public void onIabSetupFinished(IabResult result)
            {
                result.isSuccess();
            }
        });
    }



    ////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    ////////////////////////////////////////////////////////////////////////

    public void iapBuy(String itemName)
    {
        try
        {
            // API version 3, item type "inapp" and an empty payload are used. The returned intent
            // is only checked for presence, and the helper then runs its own flow with request
            // code 1001.
            Bundle buyIntentBundle=iapService.getBuyIntent(3,m.getPackageName(),itemName,"inapp","");
            PendingIntent pendingIntent=buyIntentBundle.getParcelable("BUY_INTENT");
            if(pendingIntent!=null)iapHelper.launchPurchaseFlow(m,itemName,1001,iapPurchaseFinishedListener,"");
            else m.showToast(MText.OOPS_0_0_SOMETHING_WENT_WRONG+"\n"+MText.PLEASE_TRY_AGAIN);
        }
        catch(Exception e)
        {
            m.showToast(MText.OOPS_0_0_SOMETHING_WENT_WRONG+"\n"+MText.PLEASE_TRY_AGAIN);
        }
    }

    public void iapCheckInventory()
    {
        boolean isPurchasePending=false;
        try
        {
            // A null continuation token means only the first page of purchases returned by the
            // service is read.
            Bundle bundle=iapService.getPurchases(3,m.getPackageName(),"inapp",null);
            // A response code of 0 is the billing API's OK result; any other code leaves
            // isPurchasePending false.
            if(bundle.getInt("RESPONSE_CODE")==0)
            {
                ArrayList<String> listPurchasedJSON=bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                String purchaseTime[]=new String[listPurchasedJSON.size()];
                String purchaseState[]=new String[listPurchasedJSON.size()];
                String orderId[]=new String[listPurchasedJSON.size()];
                String productId[]=new String[listPurchasedJSON.size()];
                String purchaseToken[]=new String[listPurchasedJSON.size()];
                // Each purchase becomes one backtick-separated string with fixed key prefixes,
                // e.g. "purchaseTime:…`purchaseState:0`orderId:…`productId:…`purchaseToken:…".
                // This is the layout that LicenceVerifier.calculateLicenceExpiry cuts apart.
                for(int i=0;i<listPurchasedJSON.size();++i)
                {
                    // A missing key makes getString throw, which ends the loop; entries already
                    // added stay recorded and isPurchasePending keeps its value.
                    JSONObject jsonPurchasedData=new JSONObject(listPurchasedJSON.get(i));
                    purchaseTime[i]=jsonPurchasedData.getString("purchaseTime");
                    purchaseState[i]=jsonPurchasedData.getString("purchaseState");
                    orderId[i]=jsonPurchasedData.getString("orderId");
                    productId[i]=jsonPurchasedData.getString("productId");
                    purchaseToken[i]=jsonPurchasedData.getString("purchaseToken");

                    m.db.inAppPurchaseAddPending("purchaseTime:"+purchaseTime[i]+"`purchaseState:"+purchaseState[i]+"`orderId:"+orderId[i]+"`productId:"+productId[i]+"`purchaseToken:"+purchaseToken[i]);
                    isPurchasePending=true;
                }
            }
        }
        catch(Exception e)
        { }
        // Runs when nothing was recorded on this call, i.e. after a non-zero response code, an
        // empty list, or an exception before the first add.
        if(!isPurchasePending)m.db.inAppPurchaseProcessPending();
    }

    public void iapConsume(String itemName)
    {
        try
        {
            // Any exception, including one from a null service, is ignored, and the returned
            // response code is not read.
            iapService.consumePurchase(3,m.getPackageName(),itemName);
        }
        catch(Exception e)
        {
        }
    }
}
