/*
 * Robolectric tests for the crop screen, hosted in a minimal ScanActivity subclass. The first test
 * lays the screen out at 800 by 1000 over a 400 by 200 red and blue image. It sets the corners
 * over the left half, presses scan and drains the main looper until the host holds a result URI.
 * It then checks that the decoded crop is the red half at source resolution. The second test runs
 * the crop task's pre-execute step, recreates the activity and expects the progress dialog to
 * return with the scan string.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.scanlibrary.ScanActivity;
import com.selredex.camscanner.docreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** The four-corner crop screen: the corners set over the shown image crop that region of the full image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanFragmentTest {

    /**
     * Receives the result through ScanResultListener; result is volatile so the polling loop sees
     * a write made on any thread.
     */
    public static class Host extends ScanActivity implements ScanResultListener {
        public volatile Uri result;
        /**
         * Generated once per instance and set on the content FrameLayout in onCreate, so the first
         * test can add the fragment there.
         */
        public final int contentId = android.view.View.generateViewId();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(contentId);
            setContentView(content);
        }

        @Override
        public void onScanResult(Uri uri) {
            result = uri;
        }
    }

    /** Saves the image and opens the crop screen over it in the given container of the host. */
    private static ScanFragment showCropScreen(Host host, Bitmap image, int containerId) throws Exception {
        File file = new File(host.getCacheDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScanFragment fragment = new ScanFragment();
        Bundle args = new Bundle();
        // The file URI under ViewReadyRunnable.SELECTED_BITMAP tells the fragment which image to
        // load.
        args.putParcelable(ViewReadyRunnable.SELECTED_BITMAP, Uri.fromFile(file));
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so the fragment is added before the caller
        // touches its views.
        host.getFragmentManager().beginTransaction().add(containerId, fragment).commitNow();
        return fragment;
    }

    @Test
    public void cropsTheRegionInsideTheCorners() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();

        // 400 x 200: red left half, blue right half.
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        canvas.drawColor(Color.BLUE);
        android.graphics.Paint red = new android.graphics.Paint();
        red.setColor(Color.RED);
        canvas.drawRect(0, 0, 200, 200, red);
        ScanFragment fragment = showCropScreen(host, source, host.contentId);
        // The view is measured and laid out, then the main looper is drained so posted work runs
        // against that size, then laid out again to take in whatever that work changed.
        fragment.rootView.measure(android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY));
        fragment.rootView.layout(0, 0, 800, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        fragment.rootView.measure(android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY));
        fragment.rootView.layout(0, 0, 800, 1000);

        assertNotNull(fragment.bitmap);
        int shownWidth = fragment.imageView.getWidth();
        int shownHeight = fragment.imageView.getHeight();
        assertTrue(shownWidth > 0);
        assertEquals(4, fragment.polygonView.getPoints().size());

        // Corners on the left half of the shown image.
        Map<Integer, PointF> corners = new HashMap<>();
        corners.put(0, new PointF(0, 0));
        // Keys 0 to 3 are placed at the top-left, top-right, bottom-left and bottom-right of the
        // shown image's left half; half the shown width should map back to x = 200 of the
        // 400-pixel source.
        corners.put(1, new PointF(shownWidth / 2f, 0));
        corners.put(2, new PointF(0, shownHeight));
        corners.put(3, new PointF(shownWidth / 2f, shownHeight));
        fragment.polygonView.setPoints(corners);

        host.findViewById(R.id.scanButton).performClick();
        // At most 200 rounds of idle plus a 20 ms sleep, about 4 seconds, are allowed; the loop
        // stops as soon as result is set.
        for (int i = 0; i < 200 && host.result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.result);

        Bitmap crop = BitmapFactory.decodeFile(host.result.getPath());
        // A 2-pixel tolerance absorbs rounding when the shown corners are scaled back to the 400
        // by 200 source, giving about 200 by 200.
        assertEquals(200, crop.getWidth(), 2);
        assertEquals(200, crop.getHeight(), 2);
        int center = crop.getPixel(crop.getWidth() / 2, crop.getHeight() / 2);
        assertTrue(Color.red(center) > 200 && Color.blue(center) < 60);
        // Four pixels in from the right lies just left of source x = 200, where red turns to blue,
        // so red there shows the cut stops at the boundary.
        int edge = crop.getPixel(crop.getWidth() - 4, crop.getHeight() / 2);
        assertTrue(Color.red(edge) > 200 && Color.blue(edge) < 60);
    }

    @Test
    public void theCropsProgressDialogComesBackWhenTheScreenIsRecreated() throws Exception {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        ScanFragment fragment = showCropScreen(controller.get(),
                Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), android.R.id.content);

        // What the crop task shows first, on the main thread, before its work starts.
        fragment.new ScanTask(new HashMap<>()).onPreExecute();
        // Runs the pending show so the dialog fragment is in the manager before recreation saves
        // its state.
        controller.get().getFragmentManager().executePendingTransactions();
        controller.recreate();

        // Found under the tag ProgressDialog2.class.toString(); its message must be the scan
        // string, so the restored fragment rebuilt its dialog from the saved arguments.
        ProgressDialog2 restored = (ProgressDialog2) controller.get().getFragmentManager()
                .findFragmentByTag(ProgressDialog2.class.toString());
        assertEquals(controller.get().getString(R.string.scan),
                shadowOf((ProgressDialog) restored.getDialog()).getMessage().toString());
    }
}
