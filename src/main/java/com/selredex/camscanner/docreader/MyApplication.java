package com.selredex.camscanner.docreader;

import android.app.Application;

import com.selredex.camscanner.docreader.activities.GetStartActivity;
import com.selredex.camscanner.docreader.activities.MainActivity;
import com.zipoapps.premiumhelper.configuration.Configuration;
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.e_2;

/**
 * Sets up the premium helper with the intro and the main screen; its splash screen starts the app.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The terms and privacy links come from string resources.
        PremiumHelperConfiguration config = new PremiumHelperConfiguration(MainActivity.class, GetStartActivity.class)
                .set(Configuration.TERMS_URL, getString(R.string.terms_url))
                .set(Configuration.PRIVACY_URL, getString(R.string.privacy_url));
        // Application.onCreate runs once per process before any activity, so setup is done before
        // any screen opens.
        e_2.a_2.b(this, config);
    }
}
