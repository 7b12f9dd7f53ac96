/*
 * Applies a color filter to the document editor's source image when a filter row is tapped.
 */
package app.docs.ui;

import android.view.View;

import app.norralix.AppSettings;

import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final FilterAdapter.FilterHolder holder;

    public FilterClickListener(FilterAdapter filterAdapter, FilterAdapter.FilterHolder filterHolder) {
        this.adapter = filterAdapter;
        this.holder = filterHolder;
    }

    @Override
    public void onClick(View view) {
        DocumentEditorActivity documentEditorActivity = this.adapter.activity;
        // The position indexes AppSettings.colorFilters directly, not the adapter's pair list, so
        // the two must list filters in the same order.
        int adapterPosition = this.holder.getAdapterPosition();
        documentEditorActivity.binding.photoEditorView.getSource().setColorFilter(AppSettings.colorFilters[adapterPosition]);
    }
}
