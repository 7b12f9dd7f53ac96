/*
 * On click, opens the system chooser to pick content of any image type with a GET_CONTENT intent,
 * on behalf of the text-to-PDF editor's image extension.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.editor.extensions.ImageExtensions;

import com.selredex.camscanner.docreader.activities.TextToPDFActivity;

public final class ImagePickClickListener implements View.OnClickListener {
    public final TextToPDFActivity activity;

    public ImagePickClickListener(TextToPDFActivity textToPDFActivity) {
        this.activity = textToPDFActivity;
    }

    @Override
    public void onClick(View view) {
        ImageExtensions imageExtensions = this.activity.editor.getImageExtensions();
        imageExtensions.getClass();
        Intent intent = new Intent();
        intent.setType("image/*");
        // The chooser is started from the host view's context cast to Activity, with request code
        // 1. That context must be an Activity, and the picked image returns through its
        // onActivityResult with code 1.
        intent.setAction("android.intent.action.GET_CONTENT");
        ((Activity) imageExtensions.hostView.getContext()).startActivityForResult(Intent.createChooser(intent, "Select an image"), 1);
    }
}
