// Stand-in for PremiumHelper's preferences: l(value, key) stores a flag, k(answer) the rate dialog answer.
package com.zipoapps.premiumhelper;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    public static final String NAME = "premium_helper_data";
    private final SharedPreferences prefs;

    Preferences(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void l(Boolean value, String key) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /** Whether the user has premium (an active purchase): the stand-in's purchase state, unpaid unless a test sets it. */
    public boolean h() {
        return d_2.b();
    }

    public void k(String answer) {
        prefs.edit().putString("rate_intent", answer).apply();
    }
}
