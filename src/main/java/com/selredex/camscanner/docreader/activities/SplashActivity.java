package com.selredex.camscanner.docreader.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.selredex.camscanner.docreader.databinding.ActivitySplashBinding;
import com.selredex.camscanner.docreader.utils.AppOpenManager;
import com.selredex.camscanner.docreader.utils.UtilsSetting;

/**
 * Splash of the other scanner version: starts the app-open ad manager, waits a moment, then opens
 * the intro on the first start (is_started not yet set) and the main screen after that. While it is
 * on screen, active is true and the app-open ad is held back.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Set in onStart and cleared in onStop, so it is true only while the splash is visible.
     */
    public static boolean active = false;
    static final long SPLASH_DELAY = 2000;
    private static AppOpenManager appOpenManager;

    ActivitySplashBinding binding;
    UtilsSetting utilsSetting;
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        utilsSetting = new UtilsSetting(this);
        // One manager for the process: it follows every activity from here on.
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager(getApplication());
        }

        // The next screen opens after SPLASH_DELAY, 2000 ms, on the main thread.
        handler.postDelayed(this::openNext, SPLASH_DELAY);
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending openNext, so a splash closed within the two seconds opens no screen
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void openNext() {
        if (utilsSetting.getStarted()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // The flag is set when the intro opens, not when it ends, so every later start goes
            // straight to the main screen.
            utilsSetting.setStarted(true);
            startActivity(new Intent(this, GetStartActivity.class));
        }
        // Finished so that Back from the next screen does not return to the splash.
        finish();
    }
}
