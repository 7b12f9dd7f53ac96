package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.BelleNorActivity;

/**
 * A tap on the camera preview takes a picture, as the capture button does.
 */
public final class BelleNorCaptureClickListener implements View.OnClickListener {
    public final BelleNorActivity activity;

    public BelleNorCaptureClickListener(BelleNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(activity.binding.imageViewSeven);
    }
}
