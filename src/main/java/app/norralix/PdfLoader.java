/*
 * Loads PDF pages as bitmaps for an activity and returns them through ResultCallback. For a single
 * uri, load starts PdfOpenTask, which renders every page on a background thread. If opening fails
 * with a password message, onPostExecute picks a timestamped temp file and posts
 * PasswordDialogRunnable instead of reporting; that runnable reports later. The list constructor
 * feeds BitmapLoadTask, which load does not start. bitmaps, errorMessage and passwordPrompted are
 * mutable state shared across these tasks.
 */
package app.norralix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class PdfLoader {




    /**
     * Receives the loader's own bitmaps list, so later appends by this loader show up in it.
     */
    public interface ResultCallback {

        void onBitmapsLoaded(ArrayList<Bitmap> arrayList);

    }





    /**
     * Single-document form; uris stays null, so a BitmapLoadTask on this loader would render
     * nothing.
     */
    public PdfLoader(Uri uri, FragmentActivity activity, PdfLoader.ResultCallback resultCallback) {

        this.passwordPrompted = false;

        this.errorMessage = "";

        this.activity = activity;

        this.uri = uri;

        this.callback = resultCallback;

        this.bitmaps = new ArrayList();

    }



    /**
     * Multi-document form for BitmapLoadTask; uri stays null, so PdfOpenTask renders nothing and
     * goes straight to the callback with an empty list.
     */
    public PdfLoader(ArrayList arrayList, FragmentActivity activity, PdfLoader.ResultCallback resultCallback) {

        this.passwordPrompted = false;

        this.errorMessage = "";

        this.activity = activity;

        this.uris = arrayList;

        this.callback = resultCallback;

        this.bitmaps = new ArrayList();

    }



    public static final class PdfOpenTask extends AsyncTask {



        public PdfOpenTask(PdfLoader parent) {

            super();

            this.loader = parent;

        }



        @Override
        public final Object doInBackground(Object[] objArr) {

            PdfLoader pdfLoader = this.loader;

            try {

                Uri uri = pdfLoader.uri;

                if (uri != null) {

                    try {

                        BitmapUtils bitmapUtils = new BitmapUtils(pdfLoader.activity, uri);

                        bitmapUtils.open();

                        for (int i = 0; i < bitmapUtils.getPageCount(); i++) {

                            Bitmap renderPage = bitmapUtils.renderPage(i);

                            // A page that renders as null is skipped, so list positions can shift
                            // against page numbers.
                            if (renderPage != null) {

                                pdfLoader.bitmaps.add(renderPage);

                            }

                        }

                    } catch (Exception e) {

                        // Remembered so that onPostExecute asks the user for the password
                        if (e.getMessage().contains("password required")) {

                            pdfLoader.errorMessage = "password required";

                        }



                        // If getMessage returned null, the contains call above has already thrown
                        // into the outer catch. Only a non-null message gets here, and it is also
                        // forwarded to common.ErrorMessageRunnable on the UI thread.
                        String message = e.getMessage();

                        common.ErrorMessageRunnable errorMessageRunnable = new common.ErrorMessageRunnable(1, pdfLoader, message);

                        Activity activity = pdfLoader.activity;

                        activity.runOnUiThread(errorMessageRunnable);

                    }

                }

            } catch (Exception e4) {

                // This outer handler catches failures outside the inner catch, including that
                // null-message case, and shows the generic load-failed toast.
                Activity activity2 = pdfLoader.activity;

                LoadFailedToastRunnable loadFailedToastRunnable = new LoadFailedToastRunnable(this);

                activity2.runOnUiThread(loadFailedToastRunnable);

            }

            return null;

        }



        @Override
        public final void onPostExecute(Object obj) {

            super.onPostExecute((Void) obj);

            PdfLoader pdfLoader = this.loader;

            String str = pdfLoader.errorMessage;

            Activity activity = pdfLoader.activity;

            // The prompt happens at most once per loader: passwordPrompted stays true, so a later
            // run with the same errorMessage goes straight to the callback.
            if (str.equals("password required") && !pdfLoader.passwordPrompted) {

                pdfLoader.passwordPrompted = true;

                // Temp copies go in the cache dir's TempPDF folder, which is created on demand;
                // the result of mkdirs is not checked.
                File file = new File(activity.getCacheDir() + "/TempPDF");

                if (!file.exists()) {

                    file.mkdirs();

                }

                Date date = new Date();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

                String format = simpleDateFormat.format(date);

                // Second-resolution timestamp, e.g. BelleNor_20240101_093005.pdf; two prompts
                // in the same second would share a name.
                File file2 = new File(file + "/BelleNor_" + format + ".pdf");

                PasswordDialogRunnable passwordDialogRunnable = new PasswordDialogRunnable(this, file2);

                // onPostExecute already runs on the UI thread, so runOnUiThread runs the dialog
                // setup immediately.
                activity.runOnUiThread(passwordDialogRunnable);

            } else {

                // When no password is needed, or the user was already prompted, whatever pages
                // were rendered are reported, possibly none.
                pdfLoader.callback.onBitmapsLoaded(pdfLoader.bitmaps);

            }

        }



        @Override
        public final void onPreExecute() {

            super.onPreExecute();

        }



        public final PdfLoader loader;

    }





    /**
     * Starts only the single-uri path; results arrive later through the callback, on the UI
     * thread.
     */
    public final void load() {

        new PdfOpenTask(this).execute(new Void[0]);

    }







    /**
     * Set once the password dialog has been requested, so the user is not prompted again.
     */
    public boolean passwordPrompted;

    /**
     * Stays "" until the inner load catch sees a password message; onPostExecute compares it
     * against the exact string.
     */
    public String errorMessage;

    public final Activity activity;

    public Uri uri;

    public ArrayList<Uri> uris;

    /**
     * Shared list that PdfOpenTask, BitmapLoadTask and the password callback all append to;
     * nothing here clears it, so reusing a loader keeps earlier pages.
     */
    public final ArrayList bitmaps;

    public final ResultCallback callback;

}
