/*
 * Lists fonts for the document editor, giving each row the typeface FontLoader returns for its
 * integer. The row matching AppSettings.selectedFontPosition gets the highlighted background and
 * text color. Clicks go to FontSelectClickListener, which moves that position and refreshes the
 * list.
 */
package app.docs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

import java.util.ArrayList;

import app.fonts.FontLoader;
import app.norralix.AppSettings;

public final class FontAdapter2 extends RecyclerView.Adapter {

    public DocumentEditorActivity activity;
    /**
     * Each value is passed to FontLoader.getFont for its row and becomes the activity's
     * selectedFont when clicked.
     */
    public ArrayList<Integer> fontSizes;

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView label;

        public FontViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(this.activity).inflate(2131558790, parent, false);
        FontAdapter2.FontViewHolder holder = new FontAdapter2.FontViewHolder(item);
        holder.label = item.findViewById(2131363390);
        holder.container = item.findViewById(2131363079);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final FontViewHolder holder = (FontViewHolder)viewHolder;
        DocumentEditorActivity activity = this.activity;

        try{
            holder.label.setTypeface(FontLoader.getFont(activity, this.fontSizes.get(position)));
            holder.label.setOnClickListener(new FontSelectClickListener(this, holder));

            // Row 0 gets one label string and every other row a second one.
            if(position == 0) {
                holder.label.setText(activity.getString(2131886911));
            } else {
                holder.label.setText(activity.getString(2131887095));
            }

            // The selection is static, so it persists across adapter instances. Only the matching
            // row gets the first drawable and color pair.
            if(AppSettings.selectedFontPosition == position) {
                holder.container.setBackground(activity.getResources().getDrawable(2131231705));
                holder.label.setTextColor(activity.getResources().getColor(2131100508));
            } else {
                holder.container.setBackground(activity.getResources().getDrawable(2131231789));
                holder.label.setTextColor(activity.getResources().getColor(2131099718));
            }
        }
        catch (Exception e){}
    }

    @Override
    public final int getItemCount() {
        return this.fontSizes.size();
    }
}
