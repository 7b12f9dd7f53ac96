/*
 * Shows the bitmap held in AppSettings.currentBitmap, reads text from it on a background thread
 * and handles the toolbar taps. onCreate binds the layout, fills the header and image, then calls
 * recognizeText. That method starts a RecognizeTextRunnable, which posts a ShowTextResultRunnable
 * back to the UI thread; that runnable writes into binding.primaryText and dismisses
 * progressDialog. Copy, edit and share act only when d_2.b() returns true; otherwise a premium
 * offering is shown, tagged with the action's name.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;
import com.zipoapps.premiumhelper.d_2;
import app.norralix.AppSettings;
import helpers.ActivityHelper;
import ui.binding.ImageTextBaseBinding;

/**
 * Shows OCR text for the bitmap held in AppSettings.currentBitmap and routes the toolbar taps;
 * copy, edit and share are gated behind d_2.b().
 */
public class ImageToTextActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Public because ShowTextResultRunnable writes the recognized text into binding.primaryText.
     */
    public ImageTextBaseBinding binding;
    /**
     * Created on the first recognizeText call and reused on later calls; ShowTextResultRunnable
     * dismisses it once a result is shown.
     */
    public ProgressDialog progressDialog;


    @Override
    public void onClick(View v){
        int i = v.getId();
        if(i == R.id.backImg){
            // The interstitial is requested before onBackPressed, so it comes before the activity
            // closes.
            ActivityHelper.showInterstitial(this);


            onBackPressed();
        }
        else if(i == R.id.reloadImg){
            // Clearing first means the old text is not left on screen while the new recognition
            // runs.
            binding.primaryText.setText("");
            recognizeText(AppSettings.currentBitmap);
        }
        else if (i == R.id.textEditImg) {
            if (!d_2.b()) {
                // The string passed here names which gated action was tapped; the edit and share
                // branches pass their own.
                ActivityHelper.showPremiumOffering(this, "image_to_text_copy");
                return;
            } else {
                ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", binding.primaryText.getText().toString()));
                // The copied text is whatever primaryText holds now, including any "No Text
                // Found..." placeholder.
                Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        } else if (i == R.id.editImg) {
            if (!d_2.b()) {
                ActivityHelper.showPremiumOffering(this, "image_to_text_edit");
                return;
            } else {
                Intent intent = new Intent(this, TextToPDFActivity.class);
                // TextToPDFActivity receives the current text under the "text" extra.
                intent.putExtra("text", binding.primaryText.getText().toString());
                ActivityHelper.showInterstitial(this);
                startActivity(intent);
            }
        } else if (i == R.id.shareImg) {
            if (!d_2.b()) {
                ActivityHelper.showPremiumOffering(this, "image_to_text_share");
                return;
            } else {
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/*");
                intent2.putExtra("android.intent.extra.SUBJECT", getString(R.string.share));
                intent2.putExtra("android.intent.extra.TEXT", binding.primaryText.getText().toString());
                // Called just before the chooser is started, as the share path's step before
                // leaving the app.
                ActivityHelper.beforeExternalIntent();
                startActivity(Intent.createChooser(intent2, getString(R.string.txt_share)));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ImageTextBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_image_to_text);
        getSharedPreferences(getApplicationContext().getPackageName(), 0);

        // The "group_name" extra from the launching intent becomes the header text.
        binding.secondaryText.setText(getIntent().getStringExtra("group_name"));
        binding.iconImage.setImageBitmap(AppSettings.currentBitmap);

        // Recognition starts as soon as the screen is built, on the same bitmap the image view
        // shows.
        recognizeText(AppSettings.currentBitmap);
    }

    public final void recognizeText(Bitmap bitmap) {
        // The final true makes the dialog indeterminate, since recognition reports no progress.
        if (progressDialog==null){
            progressDialog = ProgressDialog.show(this, getString(R.string.loading), getString(R.string.txt_recognizing_text), true);
        }else {
            progressDialog.show();
        }
        // Text recognition runs off the UI thread
        new Thread(new RecognizeTextRunnable(this,bitmap)).start();
    }

}
