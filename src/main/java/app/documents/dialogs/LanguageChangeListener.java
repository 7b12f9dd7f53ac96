/*
 * Applies a language chosen in the settings sheet. If the entry's name equals the "use system
 * language" string, pref_system is set to true and pref_app_language is removed. Any other entry
 * sets pref_system to false and stores its code. The listener then closes the sheet and restarts
 * MainActivity in a cleared task.
 */
package app.documents.dialogs;

import android.content.Intent;

import app.docs.ui.DocumentSearchAdapter;
import app.editor.LanguageItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.MainActivity;

public final class LanguageChangeListener implements DocumentSearchAdapter.ItemSelectListener {
    public final SettingsFragment fragment;
    public final BottomSheetDialog dialog;

    public LanguageChangeListener(SettingsFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(LanguageItem languageItem) {
        // The system entry is recognized by its display text, so this check depends on that
        // localized string matching exactly.
        if (languageItem.name.equals(fragment.getString(R.string.use_system_language))) {
            fragment.prefs.prefs.edit().putBoolean("pref_system", true).commit();
            fragment.prefs.prefs.edit().remove("pref_app_language").apply();
        } else {
            fragment.prefs.prefs.edit().putBoolean("pref_system", false).commit();
            fragment.prefs.prefs.edit().putString("pref_app_language", languageItem.code).commit();
        }
        dialog.dismiss();
        Intent intent = new Intent(fragment.getContext(), MainActivity.class);
        // CLEAR_TASK together with NEW_TASK finishes every activity in the current task, so the
        // app restarts with only MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }
}
