/*
 * Lists preset image filters as thumbnails, each made on bind by running the shared preview bitmap
 * through one ImageFilters preset, with the label from labels at the same index. Position 0 shows
 * the bitmap unfiltered, and positions 1 to 11 map to applyPreset1 through applyPreset11.
 * AppSettings.selectedFilter is the shared selection: the row that matches it gets the selected
 * border and white text. FilterPreviewClickListener updates that value and rebinds the list. The
 * caller sets activity, filterEngine and labels before attaching the adapter.
 */
package app.docs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.norralix.AppSettings;
import filters.ImageFilters;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

public final class FilterPreviewAdapter extends RecyclerView.Adapter {
    public DocumentEditorActivity activity;
    public ImageFilters filterEngine;
    /**
     * Its length sets the item count, so an index past 11 still gets a label, but it matches no
     * case in the switch below and its image view is left as it was.
     */
    public String[] labels;

    @Override
    public final int getItemCount() {
        return this.labels.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.i_filter_preview, viewGroup, false);
        FilterPreviewHolder filterPreviewHolder = new FilterPreviewHolder(inflate);
        filterPreviewHolder.container = (LinearLayout) inflate.findViewById(R.id.container);
        filterPreviewHolder.preview = (ImageView) inflate.findViewById(R.id.filter_preview);
        filterPreviewHolder.label = (TextView) inflate.findViewById(R.id.label);
        return filterPreviewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FilterPreviewHolder filterPreviewHolder = (FilterPreviewHolder) viewHolder;
        ImageFilters imageFilters = this.filterEngine;
        DocumentEditorActivity documentEditorActivity = this.activity;
        try {
            TextView textView = filterPreviewHolder.label;
            LinearLayout linearLayout = filterPreviewHolder.container;
            ImageView imageView = filterPreviewHolder.preview;
            textView.setText(this.labels[i]);
            // Each bind computes the preset again, so scrolling a row back into view runs its
            // filter on the preview bitmap once more. The activity is passed to every preset call.
            switch (i) {
                case 0:
                    imageView.setImageBitmap(AppSettings.previewBitmap);
                    break;
                case 1:
                    imageView.setImageBitmap(imageFilters.applyPreset1(documentEditorActivity, AppSettings.previewBitmap));
                    break;
                case 2:
                    imageView.setImageBitmap(imageFilters.applyPreset2(documentEditorActivity, AppSettings.previewBitmap));
                    break;
                case 3:
                    imageView.setImageBitmap(imageFilters.applyPreset3(documentEditorActivity, AppSettings.previewBitmap));
                    break;
                case 4:
                    imageView.setImageBitmap(imageFilters.applyPreset4(documentEditorActivity, AppSettings.previewBitmap));
                    break;
                case 5:
                    imageView.setImageBitmap(imageFilters.applyPreset5(documentEditorActivity, AppSettings.previewBitmap));
                    break;
                case 6:
                    imageView.setImageBitmap(imageFilters.applyPreset6(documentEditorActivity, AppSettings.previewBitmap));
                    break;
                case 7:
                    imageView.setImageBitmap(imageFilters.applyPreset7(documentEditorActivity, AppSettings.previewBitmap));
                    break;
                case 8:
                    imageView.setImageBitmap(imageFilters.applyPreset8(documentEditorActivity, AppSettings.previewBitmap));
                    break;
                case 9:
                    imageView.setImageBitmap(imageFilters.applyPreset9(documentEditorActivity, AppSettings.previewBitmap));
                    break;
                case 10:
                    imageView.setImageBitmap(imageFilters.applyPreset10(documentEditorActivity, AppSettings.previewBitmap));
                    break;
                case 11:
                    imageView.setImageBitmap(imageFilters.applyPreset11(documentEditorActivity, AppSettings.previewBitmap));
                    break;
            }
            // The listener captures i, the position at bind time, instead of reading the position
            // when the click happens.
            filterPreviewHolder.itemView.setOnClickListener(new FilterPreviewClickListener(this, i));
            // The selection comes from the static AppSettings.selectedFilter, not from a field of
            // this adapter, so it survives when a new adapter is created for the panel.
            if (AppSettings.selectedFilter == i) {
                linearLayout.setBackground(documentEditorActivity.getResources().getDrawable(R.drawable.border_selected));
                textView.setTextColor(documentEditorActivity.getResources().getColor(R.color.white));
                return;
            }
            // Rows that are not selected are reset explicitly because recycled views may still
            // carry the selected style.
            linearLayout.setBackground(documentEditorActivity.getResources().getDrawable(R.drawable.border_unselected));
            textView.setTextColor(documentEditorActivity.getResources().getColor(R.color.ltGrey2));
        } catch (Exception unused) {
        }
    }

    public final class FilterPreviewHolder extends RecyclerView.ViewHolder {
        public ImageView preview;
        public LinearLayout container;
        public TextView label;

        public FilterPreviewHolder(View view) {
            super(view);
        }
    }
}
