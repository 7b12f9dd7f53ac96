/*
 * The preferences are written with commit, which is synchronous, before the sheet closes and the
 * activity is recreated, so the stored choice is in place when the new instance attaches its
 * context.
 */
package app.listeners;

import app.docs.ui.DocumentSearchAdapter;
import app.editor.LanguageItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.GetStartActivity;

/**
 * Stores the language picked on the intro screen and recreates the screen, so that
 * ActivityBase.attachBaseContext applies it.
 */
public final class LanguageSelectedListener implements DocumentSearchAdapter.ItemSelectListener {
    public final GetStartActivity activity;
    public final BottomSheetDialog dialog;

    public LanguageSelectedListener(GetStartActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(LanguageItem languageItem) {
        // The system-language row is recognised by its displayed name, matched against the
        // localized string rather than a code; choosing it sets pref_system and removes any stored
        // language.
        if (languageItem.name.equals(activity.getString(R.string.use_system_language))) {
            activity.prefsHelper.prefs.edit().putBoolean("pref_system", true).remove("pref_app_language").commit();
        } else {
            // Any other row turns pref_system off and stores that row's language code.
            activity.prefsHelper.prefs.edit().putBoolean("pref_system", false)
                    .putString("pref_app_language", languageItem.code).commit();
        }
        dialog.dismiss();
        activity.recreate();
    }
}
