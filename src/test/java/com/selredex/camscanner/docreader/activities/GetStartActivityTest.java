/*
 * Robolectric tests drive the intro screen started through AppStartTest.start. Its step counter
 * moves with the action button and with horizontal swipes, step 3 asks for storage permission, and
 * the last step records the intro as done and opens MainActivity. A second test picks a language
 * from a searchable bottom sheet and checks the stored preference. Permission results and onResume
 * are called directly on the activity, so the order of grants and calls in the test decides which
 * branch runs.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.AppStartTest;
import com.selredex.camscanner.docreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The intro: pages, storage permission, language, and the last page to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GetStartActivityTest {

    /**
     * Sends a horizontal swipe at y=500 in five equal slices: four MOVE events 10 ms apart, then
     * an UP at 50 ms. Going from 900 to 100 moves a step forward and from 100 to 900 moves a step
     * back.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 500, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 5, 500, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 500, 0));
    }

    @Test
    public void walksThePagesAsksForStorageAndOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        GetStartActivity activity = (GetStartActivity) AppStartTest.start();
        assertEquals(0, activity.step);
        assertEquals(activity.getString(R.string.ascan_organize), activity.binding.titleText.getText().toString());

        activity.binding.actionButton.performClick();
        assertEquals(1, activity.step);
        swipe(activity.binding.contentLayout, 900, 100);
        assertEquals(2, activity.step);
        swipe(activity.binding.contentLayout, 100, 900);
        assertEquals(1, activity.step);
        swipe(activity.binding.contentLayout, 900, 100);
        swipe(activity.binding.contentLayout, 900, 100);
        assertEquals(3, activity.step);
        assertEquals(View.VISIBLE, activity.binding.statusText.getVisibility());

        // The request, then a denial.
        activity.binding.actionButton.performClick();
        // The permissions actually requested are read back, so the later grants match whatever
        // storage permissions this SDK level asks for.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);
        // One -1 (PERMISSION_DENIED) is passed as the result; the intro must show the toast and
        // stay on step 3.
        activity.onRequestPermissionsResult(111, asked, new int[]{-1});
        assertEquals(activity.getString(R.string.dont_see_documents), ShadowToast.getTextOfLatestToast());
        assertEquals(3, activity.step);

        // Asked again after a denial: the rationale dialog leads to the app's settings page.
        for (String permission : asked) {
            // With the rationale flag set, the next press shows an explanation dialog instead of
            // asking again, and its positive button opens this app's details page in system
            // settings.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        activity.binding.actionButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // Granted in the settings: back in the app the flow moves on by itself.
        shadowOf(app).grantPermissions(asked);
        activity.onResume();
        assertEquals(4, activity.step);
        assertEquals(View.VISIBLE, activity.binding.leftIcon.getVisibility());

        activity.binding.actionButton.performClick();
        // The intro_complete flag in the premium_helper_data preferences is what marks the intro
        // as finished.
        assertTrue(app.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE).getBoolean("intro_complete", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picksALanguageFromTheSearchableSheet() {
        GetStartActivity activity = (GetStartActivity) AppStartTest.start();
        activity.findViewById(R.id.layout_action).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        SearchView search = sheet.findViewById(R.id.search_list_search);
        ListView list = sheet.findViewById(R.id.search_list_list);
        // Filtering may finish on a later looper turn, so the looper is idled before the adapter
        // count is read; "german" must match exactly one language.
        search.setQuery("german", false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getCount());
        // The row is built straight from the adapter and clicked. Its click must store "de" under
        // pref_app_language in the package-named preferences and dismiss the sheet.
        View row = list.getAdapter().getView(0, null, list);
        row.performClick();

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("de", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getString("pref_app_language", null));
        assertTrue(!sheet.isShowing());
        assertNotNull(activity.languageText);
    }
}
