/*
 * Lists the available fonts as sample rows, each drawn in its own typeface that FontLoader loads
 * from the resource id at that index. Row 0 shows the "none" string and every other row shows the
 * sample string. The selected row is the one whose index equals the static
 * AppSettings.selectedFont. FontClickListener sets that value after applying the font, then
 * rebinds the list.
 */
package app.docs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.norralix.AppSettings;
import utils.FontLoader;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

import java.util.ArrayList;

public final class FontAdapter extends RecyclerView.Adapter {
    public DocumentEditorActivity activity;
    /**
     * These are font resource ids passed to FontLoader.loadFont. Position 0 is labelled as no font
     * but still loads fontIds.get(0).
     */
    public ArrayList<Integer> fontIds;

    @Override
    public final int getItemCount() {
        return this.fontIds.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.i_font, viewGroup, false);
        FontHolder fontHolder = new FontHolder(inflate);
        fontHolder.container = (RelativeLayout) inflate.findViewById(R.id.font_container);
        fontHolder.label = (TextView) inflate.findViewById(R.id.page_text);
        return fontHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontHolder fontHolder = (FontHolder) viewHolder;
        DocumentEditorActivity documentEditorActivity = this.activity;
        try {
            // If loading the typeface throws, the listener and the label below are never set for
            // this row.
            TextView textView = fontHolder.label;
            RelativeLayout relativeLayout = fontHolder.container;
            textView.setTypeface(FontLoader.loadFont(documentEditorActivity, this.fontIds.get(i).intValue()));
            relativeLayout.setOnClickListener(new FontClickListener(this, fontHolder));
            if (i == 0) {
                textView.setText(documentEditorActivity.getString(R.string.text_none));
            } else {
                textView.setText(documentEditorActivity.getString(R.string.text_sample));
            }
            // Selected rows get the selected border with light_grey text, and the others get the
            // unselected border with grey text. One of the two branches runs on each bind, so
            // recycled rows lose old styling.
            if (AppSettings.selectedFont == i) {
                relativeLayout.setBackground(documentEditorActivity.getResources().getDrawable(R.drawable.font_border_selected));
                textView.setTextColor(documentEditorActivity.getResources().getColor(R.color.light_grey));
                return;
            }
            relativeLayout.setBackground(documentEditorActivity.getResources().getDrawable(R.drawable.font_border_unselected));
            textView.setTextColor(documentEditorActivity.getResources().getColor(R.color.grey));
        } catch (Exception unused) {
        }
    }

    public final class FontHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView label;

        public FontHolder(View view) {
            super(view);
        }
    }
}
