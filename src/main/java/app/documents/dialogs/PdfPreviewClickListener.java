/*
 * Turns a tapped PDF into page bitmaps. It closes the sheet, shows the fragment's progress dialog
 * and loads the file through PdfLoader with a callback. When pages come back, it stores a copy of
 * the first page in AppSettings.previewBitmap and hands copies of all pages to the fragment's
 * SaveImagesTask. With no pages, or on any exception, it closes the dialog and shows a short
 * toast.
 */
package app.documents.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

import java.util.ArrayList;

import app.editor.DocumentItem;
import app.norralix.AppSettings;
import app.norralix.BitmapUtils;
import app.norralix.PdfLoader;

public final class PdfPreviewClickListener implements View.OnClickListener {

    public final BottomSheetDialog sheet;
    public final DocumentItem item;
    public final DocumentListFragment fragment;

    public PdfPreviewClickListener(DocumentListFragment fragment,
                                   DocumentItem item,
                                   BottomSheetDialog sheet) {
        this.fragment = fragment;
        this.sheet = sheet;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.sheet.dismiss();
        DocumentListFragment fragment = this.fragment;
        // The dialog is shown before loading starts, and only the two failure paths below dismiss
        // it.
        fragment.progressDialog.show();

        Uri uri = ActivityBase.getFileUri(fragment.getActivity(), this.item.path);
        new PdfLoader(uri, fragment.getActivity(), new PdfLoader.ResultCallback() {
            @Override
            public final void onBitmapsLoaded(ArrayList<Bitmap> bitmaps) {
                DocumentListFragment listFragment = PdfPreviewClickListener.this.fragment;
                try {
                    if (bitmaps == null || bitmaps.size() <= 0) {
                        listFragment.progressDialog.dismiss();
                        Context context = listFragment.getContext();
                        String string = listFragment.getString(R.string.touch_to_preview_pdf);
                        Toast.makeText(context, string, 0).show();
                    } else {
                        // For a three-page PDF, previewBitmap is a copy of page one and the list
                        // holds three fresh copies. Page one is therefore copied twice, and the
                        // task receives both the list and previewBitmap.
                        AppSettings.previewBitmap = BitmapUtils.copy(bitmaps.get(0));
                        ArrayList bitmapArrayList = new ArrayList();
                        for (Bitmap bitmap : bitmaps) {
                            Bitmap copy = BitmapUtils.copy(bitmap);
                            bitmapArrayList.add(copy);
                        }
                        listFragment.new SaveImagesTask(bitmapArrayList).execute(new Bitmap[]{AppSettings.previewBitmap});
                    }
                } catch (Exception unused) {
                    listFragment.progressDialog.dismiss();
                    Context context = listFragment.getContext();
                    String string = listFragment.getString(R.string.touch_to_preview_pdf);
                    Toast.makeText(context, string, 0).show();
                }
            }
        }).load();
    }
}
