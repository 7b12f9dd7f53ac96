/*
 * Holds a static instance slot and a SharedPreferences field, with no methods.
 */
package app.settings;

import android.content.SharedPreferences;

public final class PrefsStore {
    public static PrefsStore instance;

    public SharedPreferences prefs;

}
