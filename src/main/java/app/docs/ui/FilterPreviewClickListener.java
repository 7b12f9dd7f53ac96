/*
 * Applies a preset filter to the document editor's main image when its thumbnail is tapped. The
 * tapped position becomes AppSettings.selectedFilter and the thumbnail list is rebound so the
 * highlight moves. The same position then picks the filter: 0 restores the unfiltered
 * AppSettings.previewBitmap, and 1 to 11 run applyPreset1 to applyPreset11 from the activity's
 * imageFilters. Each branch starts from the preview bitmap, so a new filter replaces the previous
 * one instead of stacking on it.
 */
package app.docs.ui;

import android.view.View;

import app.norralix.AppSettings;

import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

public final class FilterPreviewClickListener implements View.OnClickListener {
    public final FilterPreviewAdapter adapter;
    public final int position;

    public FilterPreviewClickListener(FilterPreviewAdapter filterPreviewAdapter, int i) {
        this.adapter = filterPreviewAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // This is the position captured at bind time by FilterPreviewAdapter.
        int position = this.position;
        // The shared selection is set before notifyDataSetChanged so that the rebind highlights
        // the new row.
        AppSettings.selectedFilter = position;
        FilterPreviewAdapter filterPreviewAdapter = this.adapter;
        filterPreviewAdapter.notifyDataSetChanged();
        DocumentEditorActivity documentEditorActivity = filterPreviewAdapter.activity;
        // Position 0 shows the unfiltered preview
        if (position == 0) {
            documentEditorActivity.binding.photoEditorView.getSource().setImageBitmap(AppSettings.previewBitmap);
        } else if (position == 1) {
            // This uses the activity's imageFilters field, not the adapter's filterEngine that
            // drew the thumbnails; both are given the same preview bitmap.
            documentEditorActivity.binding.photoEditorView.getSource().setImageBitmap(documentEditorActivity.imageFilters.applyPreset1(documentEditorActivity, AppSettings.previewBitmap));
        } else if (position == 2) {
            // For example, tapping the third thumbnail (position 2) sets selectedFilter to 2 and
            // shows applyPreset2 of the preview bitmap.
            documentEditorActivity.binding.photoEditorView.getSource().setImageBitmap(documentEditorActivity.imageFilters.applyPreset2(documentEditorActivity, AppSettings.previewBitmap));
        } else if (position == 3) {
            documentEditorActivity.binding.photoEditorView.getSource().setImageBitmap(documentEditorActivity.imageFilters.applyPreset3(documentEditorActivity, AppSettings.previewBitmap));
        } else if (position == 4) {
            documentEditorActivity.binding.photoEditorView.getSource().setImageBitmap(documentEditorActivity.imageFilters.applyPreset4(documentEditorActivity, AppSettings.previewBitmap));
        } else if (position == 5) {
            documentEditorActivity.binding.photoEditorView.getSource().setImageBitmap(documentEditorActivity.imageFilters.applyPreset5(documentEditorActivity, AppSettings.previewBitmap));
        } else if (position == 6) {
            documentEditorActivity.binding.photoEditorView.getSource().setImageBitmap(documentEditorActivity.imageFilters.applyPreset6(documentEditorActivity, AppSettings.previewBitmap));
        } else if (position == 7) {
            documentEditorActivity.binding.photoEditorView.getSource().setImageBitmap(documentEditorActivity.imageFilters.applyPreset7(documentEditorActivity, AppSettings.previewBitmap));
        } else if (position == 8) {
            documentEditorActivity.binding.photoEditorView.getSource().setImageBitmap(documentEditorActivity.imageFilters.applyPreset8(documentEditorActivity, AppSettings.previewBitmap));
        } else if (position == 9) {
            documentEditorActivity.binding.photoEditorView.getSource().setImageBitmap(documentEditorActivity.imageFilters.applyPreset9(documentEditorActivity, AppSettings.previewBitmap));
        } else if (position == 10) {
            documentEditorActivity.binding.photoEditorView.getSource().setImageBitmap(documentEditorActivity.imageFilters.applyPreset10(documentEditorActivity, AppSettings.previewBitmap));
        } else if (position == 11) {
            documentEditorActivity.binding.photoEditorView.getSource().setImageBitmap(documentEditorActivity.imageFilters.applyPreset11(documentEditorActivity, AppSettings.previewBitmap));
        } else {
            documentEditorActivity.getClass();
        }
    }
}
