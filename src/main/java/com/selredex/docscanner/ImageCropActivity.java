/*
 * Lets the user adjust the crop of one picture from the shared page list and writes the result
 * back into the same slot. onCreate checks the list and index before anything reads them.
 * showSource loads the working bitmap into the crop view. onClick handles cancel, full-picture
 * selection, quarter-turn rotation and done. Rotations only change the working bitmap, so
 * cancelling leaves the list entry as it was.
 */
package com.selredex.docscanner;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selredex.docscanner.helpers.ScannerConstants;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Crops one page of ScannerConstants.selectedImageBitmap, the one at ScannerConstants.startIndex:
 * the page found in the picture is selected (the whole picture for an ID side, extra "from_id"),
 * and Done puts the cropped page back in its place in the list and returns RESULT_OK.
 */
public class ImageCropActivity extends AppCompatActivity implements View.OnClickListener {
    public CropImageView cropImageView;
    /**
     * Working copy of the page; each rotation replaces it, and the shared list keeps the old entry
     * until Done.
     */
    private Bitmap source;
    /**
     * Read once from the intent; while set, every load of source selects the whole picture.
     */
    private boolean fromId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        cropImageView = findViewById(R.id.cropImageView);
        fromId = getIntent().getBooleanExtra("from_id", false);

        // A null list, an index outside 0..size-1 (startIndex 3 with three pages, say) or a null
        // entry ends the screen with a toast and RESULT_CANCELED instead of a crash.
        int index = ScannerConstants.startIndex;
        if (ScannerConstants.selectedImageBitmap == null || index < 0
                || index >= ScannerConstants.selectedImageBitmap.size()
                || ScannerConstants.selectedImageBitmap.get(index) == null) {
            Toast.makeText(this, "something went wrong!", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            // finish() does not leave onCreate, so the return keeps the buttons from being wired
            // on a closing screen.
            return;
        }
        source = ScannerConstants.selectedImageBitmap.get(index);
        showSource();

        findViewById(R.id.cropCancelBtn).setOnClickListener(this);
        findViewById(R.id.cropFullBtn).setOnClickListener(this);
        findViewById(R.id.cropRotateBtn).setOnClickListener(this);
        findViewById(R.id.cropDoneBtn).setOnClickListener(this);
    }

    /**
     * Runs again after each rotation, so the selection is worked out anew for the turned picture.
     */
    private void showSource() {
        cropImageView.setImageToCrop(source);
        if (fromId) {
            cropImageView.setFullImgCrop();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cropCancelBtn) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.cropFullBtn) {
            cropImageView.setFullImgCrop();
            cropImageView.invalidate();
        } else if (id == R.id.cropRotateBtn) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // Turns 90 degrees clockwise, so a 400x300 bitmap becomes 300x400; the true flag
            // filters while resampling.
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            showSource();
        } else if (id == R.id.cropDoneBtn) {
            // A null result keeps the screen open so the user can move the corners and try again.
            Bitmap cropped = cropImageView.crop();
            if (cropped == null) {
                Toast.makeText(this, R.string.crop_fail, Toast.LENGTH_SHORT).show();
                return;
            }
            // Replaces the page in place, so the caller finds the cropped page at the same
            // position it sent.
            ScannerConstants.selectedImageBitmap.set(ScannerConstants.startIndex, cropped);
            setResult(RESULT_OK);
            finish();
        }
    }
}
