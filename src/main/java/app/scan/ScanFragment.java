/*
 * Lets the user place a four-corner polygon over a source image and turns that selection into a
 * saved image. onAttach requires the host activity to implement ScanResultListener, and
 * onCreateView wires up the scan button and posts ViewReadyRunnable to the frame. A scan click
 * with exactly four points starts ScanTask, which shows a progress dialog and scales the points
 * from view to bitmap pixels. It then asks ScanActivity for the resulting bitmap, saves it and
 * passes the Uri to the listener. Any other point count shows an error dialog.
 */
package app.scan;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scanlibrary.PolygonView;
import com.selredex.camscanner.docreader.R;
import com.scanlibrary.ScanActivity;

import java.util.Map;

public class ScanFragment extends Fragment {

    /**
     * These views are looked up in onCreateView; bitmap is the source image that ScanTask reads,
     * so it must be set before a scan starts.
     */
    public FrameLayout frameLayout;
    public PolygonView polygonView;
    public ImageView imageView;
    public Bitmap bitmap;
    public ProgressDialog2 progressDialog;

    public View rootView;
    /**
     * Set in onAttach; receives the Uri of the saved result.
     */
    public ScanResultListener scanner;
    public static final int ZERO = 0;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checks the host at attach time, so later uses of scanner need no type check.
        if (activity instanceof ScanResultListener) {
            scanner = (ScanResultListener) activity;
        } else {
            throw new ClassCastException("Activity must implement IScanner");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_scan, null);
        imageView = (ImageView) rootView.findViewById(R.id.sourceImageView);
        Button scanButton = (Button) rootView.findViewById(R.id.scanButton);
        scanButton.setOnClickListener(new ScanButtonListener());

        frameLayout = (FrameLayout) rootView.findViewById(R.id.sourceFrame);
        polygonView = (PolygonView) rootView.findViewById(R.id.polygonView);
        // Posting defers the runnable to the UI thread's queue, so it runs after onCreateView has
        // returned and the views are attached.
        frameLayout.post(new ViewReadyRunnable(this));

        return rootView;
    }

    public final class ScanButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            Map<Integer, PointF> points = polygonView.getPoints();
            // The crop needs four corners; any other count, including zero, leads to the error
            // dialog instead.
            if (points.size() == 4) {

                new ScanTask(points).execute();
            } else {

                // The message text comes from a string resource referenced by its numeric id.
                String message = getString(2131886392);
                ErrorDialog errorDialog = new ErrorDialog();
                errorDialog.positiveButtonRes = R.string.ok;
                errorDialog.message = message;
                errorDialog.title = "Error";
                errorDialog.cancelable = true;
                // The class name serves as the fragment tag.
                errorDialog.show(getActivity().getFragmentManager(),
                        ErrorDialog.class.toString());
            }
        }

    }

    /**
     * Runs the scan off the UI thread, using the points map captured at click time, keyed 0 to 3.
     */
    public final class ScanTask extends AsyncTask<Void, Void, Bitmap> {

        public final Map<Integer, PointF> points;

        public ScanTask(Map<Integer, PointF> points) {
            this.points = points;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            String message = getString(R.string.scan);
            progressDialog = new ProgressDialog2(message);
            progressDialog.show(getFragmentManager(), ProgressDialog2.class.toString());
        }

        @Override
        public final Bitmap doInBackground(Void... params) {

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Points are in image-view pixels, and these ratios scale them to bitmap pixels. The
            // float cast keeps the fraction: a 1000-pixel bitmap in an 800-pixel view gives 1.25,
            // where integer division would give 1. A point at x 400 then maps to 500.
            float xRatio = (float) bitmap.getWidth() / imageView.getWidth();
            float yRatio = (float) bitmap.getHeight() / imageView.getHeight();

            // Keys 0 to 3 must all be present, and this index order is the order in which the
            // corners are passed to getScannedBitmap.
            float x1 = (points.get(0).x) * xRatio;
            float x2 = (points.get(1).x) * xRatio;
            float x3 = (points.get(2).x) * xRatio;
            float x4 = (points.get(3).x) * xRatio;
            float y1 = (points.get(0).y) * yRatio;
            float y2 = (points.get(1).y) * yRatio;
            float y3 = (points.get(2).y) * yRatio;
            float y4 = (points.get(3).y) * yRatio;
            Log.d("", "POints(" + x1 + "," + y1 + ")(" + x2 + "," + y2 + ")(" + x3 + "," + y3 + ")(" + x4 + "," + y4 + ")");

            // The host must be a ScanActivity. The save and the listener call both happen on this
            // background thread.
            Bitmap _bitmap = ((ScanActivity) getActivity()).getScannedBitmap(bitmap, x1, y1, x2, y2, x3, y3, x4, y4);
            Uri uri = BitmapSaver.save(getActivity(), _bitmap);
            scanner.onScanResult(uri);
            return _bitmap;
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            bitmap.recycle();
            progressDialog.dismissAllowingStateLoss();
        }
    }

}
