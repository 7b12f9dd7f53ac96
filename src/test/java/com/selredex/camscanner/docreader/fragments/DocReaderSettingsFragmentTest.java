/*
 * Hosts SettingsFragment inside a launched MainActivity and clicks each settings row in turn,
 * reading every outgoing intent from the activity's shadow queue. Rows that open a chooser are
 * checked through the intent wrapped in EXTRA_INTENT. The privacy row is followed into
 * PrivacyPolicyActivity to check the URL it loads, and the rate row needs a confirmation dialog
 * first. Each getNextStartedActivity call removes the intent it returns, so every row's check
 * reads only what that click started.
 */
package com.selredex.camscanner.docreader.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.MainActivity;
import com.selredex.camscanner.docreader.activities.MoreAppsActivity;
import com.selredex.camscanner.docreader.activities.PrivacyPolicyActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity;
import com.selredex.camscanner.docreader.utils.Utils;
import com.zipoapps.premiumhelper.ui.premium.PremiumOfferDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The other version's settings, hosted as its code implies: in MainActivity (which has startPurchase). */
@RunWith(RobolectricTestRunner.class)
public class DocReaderSettingsFragmentTest {

    @Test
    public void eachRowFiresWhatItSays() {
        // The banner list is a static field and survives between tests in the same process, so it
        // is cleared before MainActivity starts.
        Utils.bannerModelList = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName("com.selredex.camscanner.docreader", MainActivity.class.getName())).setup().get();
        SettingsFragment settings = new SettingsFragment();
        main.openFragment(settings);
        // Idling lets the fragment transaction run, so the fragment's views, such as appVersion,
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.1.6", settings.appVersion.getText().toString());

        settings.qrHistory.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BottomTabsActivity.class.getName(), next.getComponent().getClassName());
        // The history row opens the QR tabs at tab index 2; the settings row below uses index 3.
        assertEquals(2, next.getIntExtra("tab", -1));

        settings.qrSettings.performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(BottomTabsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("tab", -1));

        settings.moreAppsBtn.performClick();
        assertEquals(MoreAppsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        settings.privacyPolicyBtn.performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        // The started intent is replayed into a real PrivacyPolicyActivity so the URL its web view
        // loads can be checked.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        WebView web = policy.findViewById(R.id.webViewPrivacyPolicy);
        assertEquals(policy.getString(R.string.privacy_url), shadowOf(web).getLastLoadedUrl());

        settings.shareAppBtn.performClick();
        // Share and feedback both start a chooser, so the actual send intent is read from its
        // EXTRA_INTENT extra.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must end with the store details path for this app's own package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));

        settings.feedbackBtn.performClick();
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Rate: confirm, then the store page of this app.
        settings.rateUsBtn.performClick();
        // The rate row first shows a dialog, and only its OK button starts the store intent
        // checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), rate.getData().toString());
        assertEquals("com.android.vending", rate.getPackage());

        // Remove ads: MainActivity.startPurchase opens the premium offer; it stays unpaid. Taps within
        // the first second are dropped, so let a second pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settings.removeAdsBtn.performClick();
        // The remove-ads row goes through MainActivity's purchase flow, which shows an alert
        // dialog; the dialog's title identifies the premium offer.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(PremiumOfferDialog.TITLE, shadowOf(offer).getTitle().toString());
    }
}
