/*
 * On click, calls insertList with false on the text-to-PDF editor. ListToggleOnClickListener is
 * the same except that it passes true.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.TextToPDFActivity;

public final class ListToggleOffClickListener implements View.OnClickListener {
    public final TextToPDFActivity activity;

    public ListToggleOffClickListener(TextToPDFActivity textToPDFActivity) {
        this.activity = textToPDFActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.editor.insertList(false);
    }
}
