/*
 * Shows each named color filter as a thumbnail of the shared preview bitmap tinted by that filter,
 * with its name underneath. The caller sets activity and filters. A tap goes to
 * FilterClickListener, which applies a filter to the editor's source image according to the row's
 * position.
 */
package app.docs.ui;

import android.graphics.ColorMatrixColorFilter;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.norralix.AppSettings;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter {
    public DocumentEditorActivity activity;
    /**
     * Each pair holds the display name as first and the filter drawn over the thumbnail as second.
     */
    public ArrayList<Pair<String, ColorMatrixColorFilter>> filters;

    @Override
    public final int getItemCount() {
        return this.filters.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.i_filter, viewGroup, false);
        FilterHolder filterHolder = new FilterHolder(inflate);
        filterHolder.preview = (ImageView) inflate.findViewById(R.id.preview);
        filterHolder.label = (TextView) inflate.findViewById(R.id.filter_name);
        return filterHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FilterHolder filterHolder = (FilterHolder) viewHolder;
        ArrayList<Pair<String, ColorMatrixColorFilter>> arrayList = this.filters;
        try {
            // Every thumbnail uses the same AppSettings.previewBitmap and only the color filter
            // differs between rows. If any step throws, the rest of this row is skipped, including
            // its click listener.
            filterHolder.preview.setImageBitmap(AppSettings.previewBitmap);
            filterHolder.preview.setColorFilter(arrayList.get(i).second);
            filterHolder.label.setText(arrayList.get(i).first);
            filterHolder.itemView.setOnClickListener(new FilterClickListener(this, filterHolder));
        } catch (Exception unused) {
        }
    }

    public final class FilterHolder extends RecyclerView.ViewHolder {
        public ImageView preview;
        public TextView label;

        public FilterHolder(View view) {
            super(view);
        }
    }
}
