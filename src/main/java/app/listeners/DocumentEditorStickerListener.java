/*
 * Holds the document editor activity but overrides nothing. Every StickerView.OnStickerListener
 * callback therefore keeps the interface's own default behaviour.
 */
package app.listeners;

import com.pdfscanner.scan.sticker.StickerView;
import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

public final class DocumentEditorStickerListener implements StickerView.OnStickerListener {
    public final DocumentEditorActivity activity;

    public DocumentEditorStickerListener(DocumentEditorActivity documentEditorActivity) {
        this.activity = documentEditorActivity;
    }
}
