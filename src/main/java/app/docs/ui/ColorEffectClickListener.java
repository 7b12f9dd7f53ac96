/*
 * Handles a tap on a color-effect row: it stores the row as the adapter's selection, rebinds the
 * list so the highlight moves, and passes the effect name at that position to the live camera's
 * parameters.
 */
package app.docs.ui;

import android.hardware.Camera;
import android.view.View;

import com.selredex.camscanner.docreader.activities.BelleNorActivity;
import com.selredex.camscanner.docreader.camera.CameraPreview;

public final class ColorEffectClickListener implements View.OnClickListener {
    public final ColorEffectAdapter adapter;
    public final int position;

    public ColorEffectClickListener(ColorEffectAdapter colorEffectAdapter, int i) {
        this.adapter = colorEffectAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ColorEffectAdapter colorEffectAdapter = this.adapter;
        // The field is written before notifyDataSetChanged so that the rebind sees the new
        // selection.
        int selected = colorEffectAdapter.selected = this.position;
        colorEffectAdapter.notifyDataSetChanged();
        BelleNorActivity belleNorActivity = colorEffectAdapter.activity;
        String colorEffect = colorEffectAdapter.colorEffects.get(selected);
        // Apply the chosen effect to the live camera
        try {
            CameraPreview cameraPreview = belleNorActivity.binding.cameraPreview;
            Camera camera = cameraPreview.camera;
            // With no open camera only the list highlight changes, and any failure while reading
            // or writing the parameters is caught and ignored.
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setColorEffect(colorEffect);
                cameraPreview.camera.setParameters(parameters);
            }
        } catch (Exception e) {
        }
    }
}
