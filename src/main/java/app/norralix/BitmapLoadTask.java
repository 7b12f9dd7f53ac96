/*
 * Background task that renders the pages of each PDF in the loader's uris list and hands the
 * results to the loader's callback on the UI thread. doInBackground appends every page into the
 * shared loader.bitmaps list, document by document in list order. onPostExecute then passes that
 * same list on.
 */
package app.norralix;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;

public final class BitmapLoadTask extends AsyncTask {
    public BitmapLoadTask(PdfLoader parent) { super();
        loader = parent; }

    @Override
    public final Object doInBackground(Object[] objArr) {
        PdfLoader pdfLoader = this.loader;
        try {
            ArrayList arrayList = pdfLoader.uris;
            // If uris is null or empty, as after the single-Uri PdfLoader constructor, nothing is
            // rendered and the callback gets whatever bitmaps already exist.
            if (arrayList != null && arrayList.size() > 0) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {

                    BitmapUtils bitmapUtils = new BitmapUtils(loader.activity, (Uri) it.next());
                    bitmapUtils.open();

                    for (int i = 0; i < bitmapUtils.getPageCount(); i++) {
                        Bitmap renderPage = bitmapUtils.renderPage(i);

                        // A page that renders as null is dropped, so list positions can drift from
                        // page numbers.
                        if (renderPage != null) {
                            pdfLoader.bitmaps.add(renderPage);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops the remaining documents, and pages already added stay in the list.
            // The toast is posted with runOnUiThread because doInBackground runs off the UI
            // thread.
            pdfLoader.activity.runOnUiThread(new ErrorToastRunnable(this, e));
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        PdfLoader.ResultCallback resultCallback = this.loader.callback;
        // This also fires after a failure, with a partial or empty list.
        if (resultCallback != null) {
            resultCallback.onBitmapsLoaded(this.loader.bitmaps);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }


    public final PdfLoader loader;
}
