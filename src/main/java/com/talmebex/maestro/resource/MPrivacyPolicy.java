/*
 * Opens the privacy policy web page through the main activity with a view intent, and shows a
 * retry toast if launching fails.
 */
package com.talmebex.maestro.resource;

import android.content.Intent;
import android.net.Uri;

import com.talmebex.maestro.main.MainActivity;

public class MPrivacyPolicy {
    private MainActivity activity;

    public MPrivacyPolicy(MainActivity activity) {
        this.activity = activity;
    }

    public void showPrivacyPolicy() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-publisher.example/app/privacy_policy"));
            this.activity.startActivity(intent);
        } catch (Exception e) {
            // Any exception, such as no installed app able to view the address, becomes a toast
            // instead of a crash.
            activity.showToast(MText.OOPS_0_0_SOMETHING_WENT_WRONG+"\n"+MText.PLEASE_TRY_AGAIN);
        }
    }
}
