/*
 * Runs the splash screen twice in one test to check first-launch routing. The first run, with the
 * started flag unset, passes the splash delay, expects the intro screen, finishes and sets the
 * flag. The second run reads the now-set flag and expects the main screen. The static active flag
 * is checked both while the splash is shown and after it is destroyed.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selredex.camscanner.docreader.utils.UtilsSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The other version's splash: active while shown, app-open ad manager without an ad, is_started flag. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static Intent splashIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    @Test
    public void firstStartOpensIntroThenMainScreen() {
        UtilsSetting setting = new UtilsSetting(RuntimeEnvironment.getApplication());
        // Precondition: a fresh Robolectric application has the started flag unset, so the first
        // run takes the intro path.
        assertFalse(setting.getStarted());

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, splashIntent()).setup();
        SplashActivity splash = controller.get();
        assertTrue(SplashActivity.active);
        // The splash navigates from a delayed post, and the main looper is paused in tests. Idling
        // it for exactly SPLASH_DELAY runs that post without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        assertEquals(GetStartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // This UtilsSetting was built before the splash ran and still sees the change, so the flag
        // is kept outside the activity and carries into the second run.
        assertTrue(setting.getStarted());
        controller.pause().stop().destroy();
        assertFalse(SplashActivity.active);

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, splashIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
