/*
 * Loads the privacy policy address from the string resources into a WebView, with an up arrow that
 * behaves like Back.
 */
package com.selredex.camscanner.docreader.activities;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.databinding.ActivityPrivacyPolicyBinding;

/**
 * Shows the privacy policy page in a WebView; links stay inside the view.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            // The action bar can be absent under some themes; the catch then skips the up arrow
            // instead of ending the screen.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }

        // Setting a plain WebViewClient keeps followed links inside this WebView instead of
        // passing them to another app.
        binding.webViewPrivacyPolicy.setWebViewClient(new WebViewClient());
        binding.webViewPrivacyPolicy.loadUrl(getString(R.string.privacy_url));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
