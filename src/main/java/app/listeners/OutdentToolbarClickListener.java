/*
 * Applies TextStyle.OUTDENT through updateTextStyle on the text-to-PDF editor when clicked, the
 * same path the heading format listeners use for H1 to H3.
 */
package app.listeners;

import android.view.View;

import app.editor.model.TextStyle;

import com.selredex.camscanner.docreader.activities.TextToPDFActivity;

public final class OutdentToolbarClickListener implements View.OnClickListener {
    public final TextToPDFActivity activity;

    public OutdentToolbarClickListener(TextToPDFActivity textToPDFActivity) {
        this.activity = textToPDFActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.editor.updateTextStyle(TextStyle.OUTDENT);
    }
}
