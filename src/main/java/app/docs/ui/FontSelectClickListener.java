/*
 * Applies the clicked font: it sets the activity's selectedFont, applies the typeface to the text
 * input, records the row in AppSettings and redraws every row.
 */
package app.docs.ui;

import android.view.View;

import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

import app.fonts.FontLoader;
import app.norralix.AppSettings;

public final class FontSelectClickListener implements View.OnClickListener {

    public final FontAdapter2 adapter;
    public final FontAdapter2.FontViewHolder holder;

    public FontSelectClickListener(FontAdapter2 adapter, FontAdapter2.FontViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FontAdapter2 adapter = this.adapter;
        DocumentEditorActivity activity = adapter.activity;
        int font = adapter.fontSizes.get(this.holder.getAdapterPosition());
        activity.selectedFont = font;
        activity.binding.textInput.setTypeface(FontLoader.getFont(activity, font));
        AppSettings.selectedFontPosition = this.holder.getAdapterPosition();
        // A full refresh is needed so the previously highlighted row also rebinds with the plain
        // style.
        adapter.notifyDataSetChanged();
    }
}
