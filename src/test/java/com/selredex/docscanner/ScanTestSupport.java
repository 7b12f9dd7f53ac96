package com.selredex.docscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Pictures and waits shared by the tests of the other scanner version's screens. */
public final class ScanTestSupport {
    private ScanTestSupport() {
    }

    /** A page: dark background with a light sheet in the middle, and a coloured mark. */
    public static Bitmap page(int width, int height, int markColor) {
        // ARGB_8888 keeps full colour, so the red, blue and green marks survive compression as
        // distinct pages.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 40, 40));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // The sheet spans 1/8 to 7/8 of each side, i.e. 3/4 of the page. For 200 x 280 it runs
        // from (25, 35) to (175, 245).
        canvas.drawRect(width / 8f, height / 8f, width * 7 / 8f, height * 7 / 8f, paint);
        paint.setColor(markColor);
        // The mark fills 1/4 to 1/2 of each side, inside the sheet. For 200 x 280 it runs from
        // (50, 70) to (100, 140).
        canvas.drawRect(width / 4f, height / 4f, width / 2f, height / 2f, paint);
        return bitmap;
    }

    public static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 95 is lossy, so callers must not expect pixel-exact bitmaps back.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    public static File pngFile(File dir, String name, Bitmap bitmap) throws Exception {
        // The mkdirs result is ignored: an existing folder is fine, and a failure surfaces when
        // the file is opened.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The public Download folder, as a device has it. */
    public static File downloads() {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        // Repeated calls are harmless; the folder is only created once.
        dir.mkdirs();
        return dir;
    }

    /** Forgets the camera screens' last shutter tap (kept in a static across tests, while the test clock restarts). */
    public static void resetClickGuard() {
        try {
            java.lang.reflect.Field field = com.selredex.docscanner.camera.utils.CommonUtils.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            // -1 lies before any time the restarted test clock can show, so the first tap of a
            // test is never taken as too soon after one from an earlier test.
            field.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and lets background work go on) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock limit of 15 s, so a condition that never holds fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Moves the paused main looper's clock on 50 ms, running posted and delayed tasks. The
            // real 20 ms sleep below lets background threads advance.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controllerFor(Intent intent) {
        try {
            // The cast is unchecked: if T does not match the class the intent names, the
            // ClassCastException appears where the caller assigns the result.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity an intent names, with the theme the manifest gives it. */
    public static <T extends Activity> T start(Intent intent, int theme) {
        ActivityController<T> controller = controllerFor(intent);
        // A theme of 0 keeps whatever theme the activity would get without one.
        if (theme != 0) {
            // Set before setup() so onCreate inflates views with this theme.
            controller.get().setTheme(theme);
        }
        return controller.setup().get();
    }
}
