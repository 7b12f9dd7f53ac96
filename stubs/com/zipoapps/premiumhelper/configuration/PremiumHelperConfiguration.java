// Stand-in for PremiumHelper's app configuration: which activities are the main screen and the intro, and the
// app's links and addresses.
package com.zipoapps.premiumhelper.configuration;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class PremiumHelperConfiguration {
    public final Class<? extends Activity> mainActivityClass;
    public final Class<? extends Activity> introActivityClass;
    public final Map<String, String> values = new HashMap<>();

    public PremiumHelperConfiguration(Class<? extends Activity> mainActivityClass, Class<? extends Activity> introActivityClass) {
        this.mainActivityClass = mainActivityClass;
        this.introActivityClass = introActivityClass;
    }

    public PremiumHelperConfiguration set(String key, String value) {
        values.put(key, value);
        return this;
    }
}
