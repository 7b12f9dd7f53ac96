/*
 * Applies the tapped font to the document editor. It loads the typeface for the row's position,
 * stores it in the activity's typeface field and asks the activity to apply it. It then records
 * the position as AppSettings.selectedFont and rebinds the list so the highlight moves.
 */
package app.docs.ui;

import android.util.Log;
import android.view.View;

import app.norralix.AppSettings;
import utils.FontLoader;

import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

public final class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final FontAdapter.FontHolder holder;

    public FontClickListener(FontAdapter fontAdapter, FontAdapter.FontHolder fontHolder) {
        this.adapter = fontAdapter;
        this.holder = fontHolder;
    }

    @Override
    public void onClick(View view) {
        // The position is read from the holder at click time, so it follows the row even if items
        // moved after binding. The holder must still be bound for the index to be valid.
        int adapterPosition = this.holder.getAdapterPosition();
        FontAdapter fontAdapter = this.adapter;
        Log.e("face", "onClick: " + fontAdapter.fontIds.get(adapterPosition));
        fontAdapter.activity.getAssets();
        DocumentEditorActivity documentEditorActivity = fontAdapter.activity;
        documentEditorActivity.typeface = FontLoader.loadFont(documentEditorActivity, fontAdapter.fontIds.get(adapterPosition).intValue());
        documentEditorActivity.applyTypeface(documentEditorActivity.sourceUri, documentEditorActivity, documentEditorActivity.binding.fontList);
        AppSettings.selectedFont = adapterPosition;
        fontAdapter.notifyDataSetChanged();
    }
}
