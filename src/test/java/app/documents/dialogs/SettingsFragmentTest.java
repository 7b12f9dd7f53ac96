/*
 * Robolectric tests that start the whole app to MainActivity, switch to the settings tab and tap
 * its rows. Each tap drains the main looper and returns the next started activity, or null when
 * the row only shows a dialog. Paid-state checks go through d_2.setPurchased, which is reset after
 * each test. The language test rebuilds MainActivity from the restart intent and reassigns the
 * shared activity field, so later taps and reads use the new screen.
 */
package app.documents.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.AppStartTest;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.MainActivity;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity;
import com.zipoapps.premiumhelper.d_2;
import com.zipoapps.premiumhelper.e_2;
import com.zipoapps.premiumhelper.ui.premium.PremiumOfferDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings tab of the main screen, from the app's start with the intro completed. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Shared by start(), tap() and the tests; it is replaced whenever a test rebuilds the main
     * screen.
     */
    MainActivity activity;

    /**
     * Idling the main looper lets the tab switch finish before currentFragment is read; the cast
     * fails if anything but settings shows.
     */
    static SettingsFragment openSettings(MainActivity activity) {
        activity.binding.navSettings.performClick();
        ShadowLooper.idleMainLooper();
        return (SettingsFragment) activity.currentFragment;
    }

    /**
     * The cast to MainActivity holds only if the start skips the intro, hence the intro_complete
     * value stored first.
     */
    SettingsFragment start() {
        e_2.a_2.a().h.l(Boolean.TRUE, "intro_complete");
        activity = (MainActivity) AppStartTest.start();
        return openSettings(activity);
    }

    /**
     * Robolectric's getNextStartedActivity returns null when the tap started nothing, as for rows
     * that open dialogs.
     */
    Intent tap(SettingsFragment fragment, int row) {
        fragment.rootView.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Keeps a paid state set by one test from carrying into the next.
     */
    @After
    public void unpaid() {
        d_2.setPurchased(false);
    }

    @Test
    public void labelsAndPremiumOfferFollowThePaidState() {
        SettingsFragment settings = start();
        assertEquals("2.1.3", settings.versionText.getText().toString());
        assertEquals(activity.getString(R.string.language_format, activity.getString(R.string.system_default)),
                settings.storageLabel.getText().toString());
        assertEquals(activity.getString(R.string.premium_inactive), settings.premiumStatusText.getText().toString());
        assertEquals(activity.getString(R.string.subscribe), settings.premiumLabel.getText().toString());

        // The card's offer dialog is accepted here, yet d_2.b() must stay false; the premium row
        // must then open a second, separate dialog.
        tap(settings, R.id.app_premium_card);
        AlertDialog cardOffer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(PremiumOfferDialog.TITLE, shadowOf(cardOffer).getTitle().toString());
        cardOffer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(d_2.b());
        tap(settings, R.id.premium_row);
        assertNotSame(cardOffer, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Settings is opened again after the state change, and the paid labels and hidden upgrade
        // views are read from the fragment now shown.
        d_2.setPurchased(true);
        SettingsFragment paid = openSettings(activity);
        assertEquals(activity.getString(R.string.premium_active), paid.premiumStatusText.getText().toString());
        assertEquals(activity.getString(R.string.premium_manage), paid.premiumLabel.getText().toString());
        assertEquals(View.INVISIBLE, paid.upgradeHint.getVisibility());
        assertEquals(View.GONE, paid.premiumRow.getVisibility());
        assertFalse(paid.premiumCard.isClickable());
    }

    @Test
    public void shareSupportAndLinkRowsFireTheirIntents() {
        SettingsFragment settings = start();
        // The share row starts a chooser; the ACTION_SEND intent sits in its EXTRA_INTENT, and its
        // text ends with the store link for this package.
        Intent share = tap(settings, R.id.share_row).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
        assertEquals(activity.getString(R.string.privacy_url), tap(settings, R.id.privacy_row).getDataString());
        assertEquals(activity.getString(R.string.terms_url), tap(settings, R.id.terms_row).getDataString());
        assertEquals(Intent.ACTION_VIEW, tap(settings, R.id.help_row).getAction());
        Intent support = tap(settings, R.id.support_row);
        assertEquals(Intent.ACTION_SENDTO, support.getAction());
        assertEquals("mailto", support.getData().getScheme());
    }

    @Test
    public void historyRowOpensTheCodesHistoryAndFeedbackShowsTheRateDialog() {
        SettingsFragment settings = start();
        // The rate_row id opens the code history: BottomTabsActivity on tab 2.
        Intent history = tap(settings, R.id.rate_row);
        assertEquals(BottomTabsActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(2, history.getIntExtra("tab", -1));

        // The dialog is a DialogFragment tagged RATE_DIALOG in the child fragment manager, so it
        // is found by tag rather than through ShadowAlertDialog.
        tap(settings, R.id.feedback_row);
        AlertDialog rate = (AlertDialog) ((DialogFragment) settings.getChildFragmentManager()
                .findFragmentByTag("RATE_DIALOG")).getDialog();
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // The dialog is opened a second time because the positive click above closed the first,
        // this time to test the neutral button's mail intent.
        tap(settings, R.id.feedback_row);
        AlertDialog feedback = (AlertDialog) ((DialogFragment) settings.getChildFragmentManager()
                .findFragmentByTag("RATE_DIALOG")).getDialog();
        feedback.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
    }

    BottomSheetDialog pickLanguage(SettingsFragment settings, int row) {
        tap(settings, R.id.language_row);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ListView list = sheet.findViewById(R.id.search_list_list);
        // getView builds a detached row view, so performClick only reaches a listener set on the
        // row itself, not the ListView's item click listener.
        list.getAdapter().getView(row, null, list).performClick();
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    @Test
    public void aLanguagePickRestartsTheMainScreenInThatLanguage() {
        SettingsFragment settings = start();
        BottomSheetDialog sheet = pickLanguage(settings, 2); // Deutsch - German (de)
        assertFalse(sheet.isShowing());
        // The pick is stored under pref_app_language before the restart, which is how the rebuilt
        // activity gets its locale.
        assertEquals("de", settings.prefs.prefs.getString("pref_app_language", null));

        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // assertEquals on the whole flag set means no other flag may be added to the restart
        // intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        activity = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Einstellungen", activity.binding.navSettings.getText().toString());
        settings = openSettings(activity);
        // The label format follows the new locale while the language name itself stays in English.
        assertEquals("Sprache: German", settings.storageLabel.getText().toString());

        pickLanguage(settings, 1); // English - English (en)
        // The restart intent now comes from the German activity, since the field was reassigned
        // above.
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Settings", activity.binding.navSettings.getText().toString());
        assertEquals("Language: English", openSettings(activity).storageLabel.getText().toString());
    }
}
