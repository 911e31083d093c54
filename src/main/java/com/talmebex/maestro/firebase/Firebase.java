/*
 * Sends fixed-name analytics events through one FirebaseAnalytics instance fetched in the
 * constructor. Each method logs a single event with an empty bundle, except firebaseGreeting,
 * which logs two. Its first event is a user or guest greeting chosen by the concert login state,
 * and its second is a general greeting carrying the version code and the selected language.
 */
package com.talmebex.maestro.firebase;

import android.os.Bundle;

import com.talmebex.maestro.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Firebase {

    private MainActivity mainActivity;
    private FirebaseAnalytics firebaseAnalytics;

    public Firebase(MainActivity ma) {
        mainActivity = ma;
        firebaseAnalytics = FirebaseAnalytics.getInstance(mainActivity);
    }

    public void firebaseGreeting() {
        Bundle bundle = new Bundle();
        if (mainActivity.dConcert.isUserLoggedIn)
            firebaseAnalytics.logEvent("A_GREETING_USER", bundle);
        else
            firebaseAnalytics.logEvent("A_GREETING_GUEST", bundle);

        Bundle bundle2 = new Bundle();
        // The version code goes through String.valueOf so that both parameters are stored as
        // strings.
        bundle2.putString("VERSION", String.valueOf(mainActivity.VERSION_CODE));
        bundle2.putString("LANGUAGE", mainActivity.languageSelected);
        firebaseAnalytics.logEvent("A_GREETING", bundle2);
    }

    public void firebaseRewardTicket() {
        Bundle bundle2 = new Bundle();
        firebaseAnalytics.logEvent("A_REWARD_TICKET", bundle2);
    }

    public void firebaseRewardAdRemove() {
        Bundle bundle2 = new Bundle();
        firebaseAnalytics.logEvent("A_REWARD_AD_REMOVE", bundle2);
    }

    public void firebaseSignup() {
        Bundle bundle2 = new Bundle();
        firebaseAnalytics.logEvent("A_SIGNUP", bundle2);
    }

    public void firebaseConcertLogin() {
        Bundle bundle2 = new Bundle();
        firebaseAnalytics.logEvent("A_CONCERT_LOGIN", bundle2);
    }

    public void firebaseConcertHost() {
        Bundle bundle2 = new Bundle();
        firebaseAnalytics.logEvent("A_CONCERT_HOST", bundle2);
    }

}
