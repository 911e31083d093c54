package com.talmebex.maestro.aidliabhelper;

// Outcome of a billing operation: a response code (IabHelper.BILLING_RESPONSE_RESULT_OK for
// success) and a message that tells what happened.
public class IabResult {

    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        // The code goes into the message as well, e.g. "Setup successful. (response: 0)".
        mMessage = message + " (response: " + response + ")";
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        // Only 0 is success, so the helper's negative codes and every nonzero store code are
        // failures.
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
