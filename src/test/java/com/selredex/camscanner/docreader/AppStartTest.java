package com.selredex.camscanner.docreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selredex.camscanner.docreader.activities.GetStartActivity;
import com.selredex.camscanner.docreader.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: the launcher intent from the manifest, run as a user starts the app. Prints the activity that
 * shows and writes its screenshot under target/. This is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Starts the launcher activity and follows the activity it opens; returns the one that shows. */
    public static Activity start() {
        // The launch intent comes from the manifest's launcher entry, as it does when a user
        // starts the app.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // The first activity only forwards. The test shows the activity it started, and a null
        // here means it started none.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Intents here name their target class, so loading it by name lets Robolectric build
            // the same activity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at 1080 x 1920 by hand so the drawing has a
        // fixed size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, so the file lands under target/ of the module the
        // tests run in.
        File file = new File("target", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + activity.getClass().getName() + ", screenshot: " + file.getAbsolutePath());
        return file;
    }

    @Test
    public void firstStartShowsTheIntroAndSecondStartTheMainScreen() throws Exception {
        Activity first = start();
        assertEquals(GetStartActivity.class, first.getClass());
        assertTrue(screenshot(first, "start.png").length() > 0);

        // Completing the intro stores its flag; the next start goes to the main screen.
        ((GetStartActivity) first).openMainScreen();
        Activity second = start();
        assertEquals(MainActivity.class, second.getClass());
        screenshot(second, "start-second.png");
    }
}
