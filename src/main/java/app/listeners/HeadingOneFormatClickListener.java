/*
 * Applies TextStyle.H1 through the text-to-PDF editor's updateTextStyle on click. The H2 and H3
 * listeners differ only in the style constant they pass.
 */
package app.listeners;

import android.view.View;

import app.editor.model.TextStyle;

import com.selredex.camscanner.docreader.activities.TextToPDFActivity;

public final class HeadingOneFormatClickListener implements View.OnClickListener {
    public final TextToPDFActivity activity;

    public HeadingOneFormatClickListener(TextToPDFActivity textToPDFActivity) {
        this.activity = textToPDFActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.editor.updateTextStyle(TextStyle.H1);
    }
}
