package com.talmebex.maestro.aidliabhelper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Works through the app store's billing service (IInAppBillingService): startSetup binds it,
 * launchPurchaseFlow opens the store's buy screen and handleActivityResult reads its answer. A
 * purchase counts only when its data is signed for the app's licence key.
 */
public class IabHelper {

    /**
     * Response codes as the billing service sends them; 0 is the only code that means success.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    // The helper's own error codes are negative so they never clash with the service's.
    public static final int IABHELPER_NOT_SET_UP = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;

    /**
     * Called once, from startSetup or from the service connection callback.
     */
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    private Context mContext;
    private String mSignatureBase64;
    private boolean mDebugLog = false;
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;

    // The purchase in progress: its request code, sku and the listener waiting for the result.
    private int mRequestCode;
    private String mPurchasingSku;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    public IabHelper(Context ctx, String base64PublicKey) {
        // The application context, because the binding outlives any one activity and must not keep
        // one alive.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    /**
     * Binds the billing service. The listener hears of success once the service is connected, or
     * of BILLING_UNAVAILABLE when there is no app store to bind.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                // With mService null, launchPurchaseFlow answers IABHELPER_NOT_SET_UP until the
                // service connects again.
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The service proxy is only available from here on; the listener is not told of
                // success before this point.
                mService = IInAppBillingService.Stub.asInterface(service);
                if (mService == null) setupFinished(listener, new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
                else setupFinished(listener, new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        };

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // The package makes the intent explicit. Android refuses to bind a service with an
        // implicit intent from 5.0 on.
        serviceIntent.setPackage("com.android.vending");
        boolean isBound;
        try {
            // False when no installed app offers the service; a SecurityException counts the same.
            isBound = mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            isBound = false;
        }
        // In this case the listener is called before startSetup returns, not later from the
        // connection.
        if (!isBound) setupFinished(listener, new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
    }

    /**
     * Opens the store's buy screen for sku; its answer comes back through handleActivityResult
     * with requestCode. When the store can't start the purchase, the listener hears of it at once.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        if (mService == null) {
            purchaseFinished(listener, new IabResult(IABHELPER_NOT_SET_UP, "Billing is not set up."), null);
            return;
        }
        try {
            // API version 3, one-time ("inapp") items. extraData goes to the store with the
            // request.
            Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, "inapp", extraData);
            // A missing RESPONSE_CODE reads as 0, which is OK. That is why the PendingIntent is
            // also checked before going on.
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            if (response != BILLING_RESPONSE_RESULT_OK || pendingIntent == null) {
                purchaseFinished(listener, new IabResult(response, "Unable to buy item " + sku + "."), null);
                return;
            }
            // These are stored before the buy screen starts, because its result can only be
            // matched against them.
            mRequestCode = requestCode;
            mPurchasingSku = sku;
            mPurchaseListener = listener;
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (Exception e) {
            // An exception can come after the fields are set. Clearing the listener keeps a later
            // result from reaching it a second time.
            mPurchaseListener = null;
            purchaseFinished(listener, new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send the purchase intent."), null);
        }
    }

    /**
     * Reads the store's answer to the purchase in progress. Returns false when the result is not
     * for that purchase, so the caller passes it on.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only one purchase is tracked at a time. A null listener means none is pending, or its
        // result was already handled.
        if (requestCode != mRequestCode || mPurchaseListener == null) return false;
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // The listener is cleared before any callback, so a repeated result is not delivered twice
        // and the listener may start a new purchase.
        mPurchaseListener = null;

        if (data == null) {
            purchaseFinished(listener, new IabResult(IABHELPER_BAD_RESPONSE, "No data in the purchase result."), null);
            return true;
        }
        // With no RESPONSE_CODE extra the code counts as OK, and resultCode alone decides.
        int response = data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK) {
            // A cancel is reported as USER_CANCELED, whatever code the store sent.
            if (resultCode == Activity.RESULT_CANCELED) response = BILLING_RESPONSE_RESULT_USER_CANCELED;
            purchaseFinished(listener, new IabResult(response, "Purchase not completed."), null);
            return true;
        }

        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        Purchase purchase;
        try {
            // Null or malformed data, or data without productId, throws and ends as
            // IABHELPER_BAD_RESPONSE.
            purchase = new Purchase(purchaseData);
        } catch (Exception e) {
            purchaseFinished(listener, new IabResult(IABHELPER_BAD_RESPONSE, "Failed to read the purchase data."), null);
            return true;
        }
        // The item must be the one asked for, so a validly signed purchase of another sku is still
        // rejected. The listener still gets the parsed purchase.
        if (!purchase.mSku.equals(mPurchasingSku) || !verifyPurchase(purchaseData, signature)) {
            purchaseFinished(listener, new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed for sku " + mPurchasingSku + "."), purchase);
            return true;
        }
        purchaseFinished(listener, new IabResult(BILLING_RESPONSE_RESULT_OK, "Purchase successful."), purchase);
        return true;
    }

    // The purchase data must be signed (SHA1withRSA) with the private key that belongs to the
    // app's licence key (base64 X.509 public key). Any failure to check counts as not signed.
    private boolean verifyPurchase(String signedData, String signature) {
        // A null or empty value is never checked and counts as not signed.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) return false;
        try {
            // The key is decoded on every check; a malformed licence key lands in the catch.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature covers these exact UTF-8 bytes. The data must not be reformatted or
            // re-serialized before checking.
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            logd("Purchase signature not checked: " + e);
            return false;
        }
    }

    private void setupFinished(OnIabSetupFinishedListener listener, IabResult result) {
        logd("Setup finished: " + result.getMessage());
        // Listeners are optional; a null one is skipped and only the log sees the result.
        if (listener != null) listener.onIabSetupFinished(result);
    }

    private void purchaseFinished(OnIabPurchaseFinishedListener listener, IabResult result, Purchase purchase) {
        logd("Purchase finished: " + result.getMessage());
        if (listener != null) listener.onIabPurchaseFinished(result, purchase);
    }

    private void logd(String msg) {
        if (mDebugLog) Log.d("IabHelper", msg);
    }
}
