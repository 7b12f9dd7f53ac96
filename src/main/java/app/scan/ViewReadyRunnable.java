package app.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs once ScanFragment's frame is laid out: loads the image given in the arguments under
 * SELECTED_BITMAP (a Uri), shows it scaled to fit the frame, and places the four corner points on
 * the corners of the shown image.
 */
public final class ViewReadyRunnable implements Runnable {

    public static final String SELECTED_BITMAP = "selectedBitmap";

    public final ScanFragment fragment;

    public ViewReadyRunnable(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Bundle arguments = fragment.getArguments();
        // Missing arguments or a missing Uri leave the frame empty, and no error is shown.
        Uri uri = arguments == null ? null : (Uri) arguments.getParcelable(SELECTED_BITMAP);
        if (uri == null || fragment.getActivity() == null) {
            return;
        }
        // Any failure to open or read the Uri ends the run quietly.
        try (InputStream in = fragment.getActivity().getContentResolver().openInputStream(uri)) {
            fragment.bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return;
        }
        // decodeStream gives null for data it cannot decode.
        if (fragment.bitmap == null) {
            return;
        }
        int frameWidth = fragment.frameLayout.getWidth();
        int frameHeight = fragment.frameLayout.getHeight();
        // Fits the image inside the frame and keeps its aspect. For example, 4000×3000 in a
        // 1000×1000 frame gives scale 0.25 and is shown at 1000×750.
        float scale = Math.min((float) frameWidth / fragment.bitmap.getWidth(),
                (float) frameHeight / fragment.bitmap.getHeight());
        // At least 1 pixel per side, because createScaledBitmap rejects a size of 0 (an unlaid
        // frame or a very thin image).
        int width = Math.max(1, Math.round(fragment.bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(fragment.bitmap.getHeight() * scale));
        Bitmap shown = Bitmap.createScaledBitmap(fragment.bitmap, width, height, true);
        fragment.imageView.setImageBitmap(shown);
        fragment.imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));

        // The polygon view covers the shown image; its corners start on the image's corners, in the
        // order top-left, top-right, bottom-left, bottom-right.
        Map<Integer, PointF> points = new HashMap<>();
        points.put(0, new PointF(0, 0));
        points.put(1, new PointF(width, 0));
        points.put(2, new PointF(0, height));
        points.put(3, new PointF(width, height));
        // Same size and gravity as the image, so the point coordinates are in shown pixels, not
        // bitmap pixels. Mapping them back needs scale.
        fragment.polygonView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        fragment.polygonView.setPoints(points);
        fragment.polygonView.setVisibility(View.VISIBLE);
    }
}
