/*
 * Exercises the ad, ticket and licence flow, with no store or server reachable, on the app that
 * MaestroTestBase has started. Tests open system-menu dialogs by tapping toolbar buttons, then
 * check dialog texts, toasts, the ad banner, status texts and m.adRemovedUntil. Licence expiry is
 * fed as purchase records joined by "*", with fields separated by backticks, built by record.
 * Tests that set the default time zone restore it in finally; the store test binds its own billing
 * stub before it builds a new InAppPurchase.
 */
package com.talmebex.maestro.inapppurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.talmebex.maestro.MaestroTestBase;
import com.talmebex.maestro.resource.MText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class PurchaseTest extends MaestroTestBase {

    @Test
    public void startWithoutAppStoreGoesOnAndTheGreetingShowsTheAds() throws Exception {
        // The greeting request finds no server here; with no purchase history its reply shows the ads.
        for (int i = 0; i < 600 && !m.isAdVisible; i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue(m.isLoadingComplete);
        // No billing service is bound in this host.
        assertNull(m.inAppPurchase.iapService);
        assertTrue(m.isAdVisible);
        assertEquals(View.VISIBLE, m.mAd.adBanner.getVisibility());
    }

    @Test
    public void loggedOutBothDialogsOfferLogin() {
        // System button 3 opens the tickets dialog; logged out, it offers no ad to watch.
        Dialog tickets = openSystemButton(3);
        assertNotNull(findText(tickets, MText.LOGIN_REQUIRED));
        assertNotNull(findText(tickets, MText.LOGIN));
        assertNull(findText(tickets, MText.WATCH_AD));
        tickets.dismiss();

        // here the login button carries LOGIN REQUIRED beside the licence's name
        Dialog removeAd = openSystemButton(4);
        assertNotNull(findText(removeAd, MText.AD_FREE_LICENCE));
        // Matched by its first line; the click replaces the dialog with a different one.
        findText(removeAd, MText.LOGIN_REQUIRED).performClick();
        idle(10);
        assertFalse(removeAd.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() != removeAd);
    }

    @Test
    public void loggedInTappingAnItemEndsInTryAgainAndNothingIsBought() {
        // The field is set directly, so no login is needed.
        m.dConcert.isUserLoggedIn = true;
        Dialog removeAd = openSystemButton(4);
        assertNotNull(findText(removeAd, MText.SIX_MONTHS_AD_FREE));
        ((View) findText(removeAd, MText.ONE_MONTH_AD_FREE).getParent()).performClick();
        idle(10);

        assertFalse(removeAd.isShowing());
        // With no billing service, the purchase ends in this toast, and no ad-free date is stored.
        assertEquals(MText.OOPS_0_0_SOMETHING_WENT_WRONG + "\n" + MText.PLEASE_TRY_AGAIN, ShadowToast.getTextOfLatestToast());
        assertEquals("", m.adRemovedUntil);
    }

    @Test
    public void watchAdTellsTheUserThereIsNoAd() {
        m.dConcert.isUserLoggedIn = true;
        Dialog tickets = openSystemButton(3);
        assertNotNull(findText(tickets, MText.ONE_MONTH_AD_FREE));
        findText(tickets, MText.WATCH_AD).performClick();
        idle(10);
        assertEquals(MText.THERE_IS_NO_AD_AVAILABLE_NOW, ShadowToast.getTextOfLatestToast());
        // No ticket is granted when there is no ad.
        assertEquals(0, m.dConcert.ticketTotal);

        // The remove-ads dialog offers a video only when one is loaded.
        Dialog removeAd = openSystemButton(4);
        assertNull(findText(removeAd, MText.WATCH_VIDEO));
    }

    @Test
    public void stackedLicencesSetAdFreeDateRemoveAdsAndShowInStatus() {
        TimeZone zone = TimeZone.getDefault();
        // Both SimpleDateFormat and the licence dates then use UTC; the default is global to the
        // JVM, hence the finally.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // Ads are shown first, so the assertions prove the licence hid them.
            m.showAd();
            // One month bought two months ago, six months bought ten days later: the days left
            // of the first month are added to the six months.
            Calendar first = noonUtc(-2);
            Calendar second = (Calendar) first.clone();
            second.add(Calendar.DATE, 10);
            Calendar firstEnd = (Calendar) first.clone();
            firstEnd.add(Calendar.MONTH, 1);
            Calendar expected = (Calendar) second.clone();
            expected.add(Calendar.MONTH, 6);
            // Example: the first purchase is the 5th, two months back, and the second the 15th. If
            // the first month ends 30 days after its start, 20 days remain, so expected is the
            // 15th plus six months plus 20 days.
            expected.add(Calendar.DATE, (int) TimeUnit.MILLISECONDS.toDays(firstEnd.getTimeInMillis() - second.getTimeInMillis()));

            // State "0" marks a completed purchase.
            m.licenceVerifier.calculateLicenceExpiry(record(first, "0", "in_app_item_1") + "*" + record(second, "0", "in_app_item_2"));

            String until = new SimpleDateFormat("yyyy-MM-dd").format(expected.getTime());
            assertEquals(until, m.adRemovedUntil);
            assertFalse(m.isAdVisible);
            assertEquals(View.GONE, m.mAd.adBanner.getVisibility());
            assertTrue(statusTexts().contains(MText.AD_FREE_UNTIL + " " + until));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void endedOrUnpaidLicenceShowsTheAds() {
        // Ads are removed first, so the assertion shows the calculation brought them back.
        m.removeAd();
        Calendar ended = noonUtc(-2);
        Calendar cancelled = noonUtc(0);
        // The cancelled record (state "1") adds nothing; the ended month ran out a month ago.
        m.licenceVerifier.calculateLicenceExpiry(record(ended, "0", "in_app_item_1") + "*" + record(cancelled, "1", "in_app_item_2"));

        ended.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(ended.getTime()), m.adRemovedUntil);
        assertTrue(m.isAdVisible);
    }

    @Test
    public void aStorePurchaseWithoutAValidSignatureIsRefused() {
        // This test's own store gives a buy intent; the purchase it returns is not signed.
        final PendingIntent buy = PendingIntent.getActivity(m, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        IInAppBillingService.Stub store = new IInAppBillingService.Stub() {
            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUY_INTENT", buy);
                return bundle;
            }
        };
        // Registered before the new InAppPurchase, so its binding finds this stub.
        shadowOf(m.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "Billing"), store);
        m.inAppPurchase = new InAppPurchase(m);
        idle(10);
        m.dConcert.isUserLoggedIn = true;

        Dialog removeAd = openSystemButton(4);
        // Cleared so the assertion below sees only toasts from the click.
        ShadowToast.reset();
        ((View) findText(removeAd, MText.ONE_MONTH_AD_FREE).getParent()).performClick();
        idle(10);
        assertNull(ShadowToast.getTextOfLatestToast());

        Intent answer = new Intent();
        answer.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"in_app_item_1\",\"purchaseToken\":\"t\"}");
        answer.putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        // Answers with a signature that does not verify for the returned purchase.
        shadowOf(m).callOnActivityResult(1001, Activity.RESULT_OK, answer);
        idle(10);
        assertEquals(MText.TRANSACTION_CANCELLED, ShadowToast.getTextOfLatestToast());
        assertEquals("", m.adRemovedUntil);
    }

    // System menu (top button 0), then the given bottom button; returns the dialog it opens.
    private Dialog openSystemButton(int button) {
        // Cleared selections make the first tap open the system menu from a known state.
        m.selectedTop = -1;
        m.selectedBottom = -1;
        tap(m.toolbar, m.toolbar.toolbarMenuTop.buttonTop[0].centerX(), m.toolbar.toolbarMenuTop.buttonTop[0].centerY());
        drawToolbar();
        tap(m.toolbar, m.toolbar.toolbarMenuBottom.buttonBottom[button].centerX(), m.toolbar.toolbarMenuBottom.buttonBottom[button].centerY());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    // The screen draws the toolbar after a touch; drawing sets which bottom buttons are active.
    private void drawToolbar() {
        // One extra pixel keeps both sizes above zero, which Bitmap.createBitmap requires.
        m.toolbar.draw(new Canvas(Bitmap.createBitmap(m.toolbar.getWidth() + 1, m.toolbar.getHeight() + 1, Bitmap.Config.ARGB_8888)));
    }

    private List<String> statusTexts() {
        final List<String> texts = new ArrayList<>();
        // The canvas records the strings passed to this drawText overload instead of drawing
        // pixels.
        m.status.draw(new Canvas(Bitmap.createBitmap(m.status.getWidth() + 1, m.status.getHeight() + 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private static Calendar noonUtc(int monthsFromNow) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.add(Calendar.MONTH, monthsFromNow);
        // Day 5 exists in every month, so adding months never clamps the day.
        c.set(Calendar.DAY_OF_MONTH, 5);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static String record(Calendar time, String state, String product) {
        // Fields are name:value pairs separated by backticks.
        return "purchaseTime:" + time.getTimeInMillis() + "`purchaseState:" + state + "`orderId:GPA.1`productId:" + product + "`purchaseToken:token";
    }

    private static TextView findText(Dialog dialog, String text) {
        return findText(dialog.getWindow().getDecorView(), text);
    }

    private static TextView findText(View view, String text) {
        // The whole text, or its first line (the purchase tiles hold several lines).
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            // Purchase tiles hold several lines, so a first-line match is enough.
            if (shown.equals(text) || shown.startsWith(text + "\n")) return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
