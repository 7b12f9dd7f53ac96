/*
 * On click, asks the divider extension of the text-to-PDF editor to insert a divider, passing -1
 * as its only argument.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.TextToPDFActivity;

public final class DividerResetClickListener implements View.OnClickListener {
    public final TextToPDFActivity activity;

    public DividerResetClickListener(TextToPDFActivity textToPDFActivity) {
        this.activity = textToPDFActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.editor.getDividerExtensions().insertDivider(-1);
    }
}
