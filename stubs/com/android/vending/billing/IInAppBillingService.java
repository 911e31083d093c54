// Stand-in for the app store's billing service (the AIDL interface
// com.android.vending.billing.IInAppBillingService). No app store is at hand: the service
// answers as a store where nothing has been bought (no purchases, no buy intent). Only a test
// may answer otherwise, by binding its own subclass of Stub.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService {

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    class Stub extends Binder implements IInAppBillingService {
        static final int RESULT_OK = 0;
        static final int RESULT_BILLING_UNAVAILABLE = 3;
        static final int RESULT_ITEM_NOT_OWNED = 8;

        /** The service behind the binder, or null when no billing service is bound. */
        public static IInAppBillingService asInterface(IBinder obj) {
            // A binder from another process gives null here, whereas a generated AIDL stub wraps
            // it in a proxy.
            return obj instanceof IInAppBillingService ? (IInAppBillingService) obj : null;
        }

        /** Nothing can be paid here, so no BUY_INTENT is given. */
        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
            return bundle;
        }

        /** Nothing has been bought: the lists are empty. */
        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", RESULT_OK);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            return bundle;
        }

        /** No purchase is owned, so there is nothing to consume. */
        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return RESULT_ITEM_NOT_OWNED;
        }
    }
}
