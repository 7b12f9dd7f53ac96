// Stand-in for PremiumHelper's "start like pro" paywall screen (library not served): no offer; proceeding just closes it.
package com.zipoapps.premiumhelper.ui.startlikepro;

import androidx.appcompat.app.AppCompatActivity;

public class StartLikeProActivity extends AppCompatActivity {
    /** Goes on without buying. */
    public void proceed() {
        finish();
    }
}
