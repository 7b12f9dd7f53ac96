/*
 * Binds a list of camera color-effect names to selectable rows for the camera screen. The caller
 * fills activity, colorEffects and selected before attaching the adapter. Each bound row gets a
 * ColorEffectClickListener that writes its position into selected and rebinds the whole list, so
 * only the row whose index equals selected shows the selected border and white text.
 */
package app.docs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.BelleNorActivity;

import java.util.List;

public final class ColorEffectAdapter extends RecyclerView.Adapter {
    public BelleNorActivity activity;
    public List<String> colorEffects;
    /**
     * Index of the highlighted row, compared with the bound position in onBindViewHolder and
     * overwritten by ColorEffectClickListener. A value outside 0..size-1 highlights no row.
     */
    public int selected;

    @Override
    public final int getItemCount() {
        return this.colorEffects.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.i_color_filter, viewGroup, false);
        ColorEffectHolder colorEffectHolder = new ColorEffectHolder(inflate);
        colorEffectHolder.container = (LinearLayout) inflate.findViewById(R.id.container);
        colorEffectHolder.label = (TextView) inflate.findViewById(R.id.label);
        return colorEffectHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorEffectHolder colorEffectHolder = (ColorEffectHolder) viewHolder;
        AppCompatActivity appCompatActivity = this.activity;
        // Only the label text is inside the try, so the click listener and border below are still
        // set if the lookup fails.
        try {
            colorEffectHolder.label.setText(this.colorEffects.get(i));
            colorEffectHolder.label.setTextSize(7.0f);
        } catch (Exception e) {
        }
        colorEffectHolder.itemView.setOnClickListener(new ColorEffectClickListener(this, i));
        // Every row is restyled on each bind, so a recycled view that was selected before loses
        // its highlight here.
        if (this.selected == i) {
            colorEffectHolder.container.setBackground(appCompatActivity.getResources().getDrawable(R.drawable.border_selected));
            colorEffectHolder.label.setTextColor(appCompatActivity.getResources().getColor(R.color.white));
            return;
        }
        colorEffectHolder.container.setBackground(appCompatActivity.getResources().getDrawable(R.drawable.border_unselected));
        colorEffectHolder.label.setTextColor(appCompatActivity.getResources().getColor(R.color.light_grey));
    }

    public final class ColorEffectHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView label;

        public ColorEffectHolder(View view) {
            super(view);
        }
    }
}
