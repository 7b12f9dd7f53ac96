// Stand-in for PremiumHelper's splash screen, the launcher: it opens the intro until the intro_complete flag
// is stored, and the main activity after that.
package com.zipoapps.premiumhelper.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zipoapps.premiumhelper.configuration.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.e_2;

public final class PHSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e_2 helper = e_2.a_2.a();
        PremiumHelperConfiguration config = helper.i.b;
        boolean introComplete = helper.h.getBoolean("intro_complete");
        startActivity(new Intent(this, introComplete ? config.mainActivityClass : config.introActivityClass));
        finish();
    }
}
