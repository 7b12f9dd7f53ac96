package app.minenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.selredex.camscanner.docreader.AppStartTest;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.MainActivity;
import com.zipoapps.premiumhelper.d_2;
import com.zipoapps.premiumhelper.e_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The exit ad of the main screen, from the app's start with the intro completed. */
@RunWith(RobolectricTestRunner.class)
public class ExitAdFlowTest {
    @After
    public void unpaid() {
        d_2.setPurchased(false);
    }

    static boolean exitAdCallbacksRegistered() {
        // Reads the Application's private list of lifecycle callbacks, since the platform offers
        // no getter.
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        return callbacks.stream().anyMatch(c -> c instanceof MineNorActivityCallbacks);
    }

    /** Starts the app to its main screen; returns the ad manager's answers once the flow has let go of its callbacks. */
    static List<String> startAndAskedAds() {
        e_2.a_2.a().h.l(Boolean.TRUE, "intro_complete");
        Activity main = AppStartTest.start();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class, main.getClass());
        // By the main screen's resume the flow must have unregistered its callbacks.
        assertFalse(exitAdCallbacksRegistered());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.layout_native_ads)).getChildCount());
        // Only PremiumHelper log lines ending in "ad available" count, in the order they were
        // logged.
        return ShadowLog.getLogsForTag("PremiumHelper").stream()
                .map(item -> item.msg).filter(msg -> msg.endsWith("ad available")).toList();
    }

    @Test
    public void mainScreenResumeAsksForAnExitAd() {
        // Registered from the app's creation until the main screen's resume.
        assertTrue(exitAdCallbacksRegistered());
        assertEquals(List.of("no NATIVE ad available", "no BANNER ad available"), startAndAskedAds());
    }

    @Test
    public void premiumUserIsNotOfferedAnExitAd() {
        d_2.setPurchased(true);
        // A paid user triggers no ad lookups at all.
        assertEquals(List.of(), startAndAskedAds());
    }
}
