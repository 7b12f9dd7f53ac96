/*
 * Reads the app language choice from a private SharedPreferences file named after the package.
 */
package app.norralix;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public final class LanguagePrefs {
    public LanguagePrefs(Context context) {

        this.prefs = context.getSharedPreferences(context.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);

    }



    public final String getLanguage2() {

        // If pref_app_language was never stored, this falls back to the device locale's language
        // code, such as "en".
        return this.prefs.getString("pref_app_language", Locale.getDefault().getLanguage());

    }



    public final SharedPreferences prefs;

}
