package com.talmebex.maestro.aidliabhelper;

import org.json.JSONException;
import org.json.JSONObject;

// One purchase as the billing service reports it in its purchase data (JSON).
public class Purchase {

    String mSku;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        // getString throws JSONException when productId is missing, so a Purchase always has a
        // sku.
        mSku = new JSONObject(jsonPurchaseInfo).getString("productId");
    }
}
