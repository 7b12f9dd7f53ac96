/*
 * Builds and shows the password dialog for a protected PDF and, once a password is given, loads
 * that PDF through a temporary copy. run must execute on the UI thread; PdfOpenTask.onPostExecute
 * posts it with the target file. The confirm and cancel listeners share the anonymous
 * PasswordCallback. That callback passes the source uri's stream and the password bytes to I0_2,
 * hands the result and a stream on outputFile to O0_2, then opens outputFile and appends each
 * rendered page to the loader's bitmaps. It ends by calling the loader's result callback.
 */
package app.norralix;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import p5.I0_2;
import p5.O0_2;

public final class PasswordDialogRunnable implements Runnable {

    /**
     * outputFile is the timestamped temp path chosen by PdfOpenTask; it is written first and then
     * reopened for rendering.
     */
    public PasswordDialogRunnable(PdfLoader.PdfOpenTask task, File file) {

        this.task = task;

        this.outputFile = file;

    }



    @Override
    public final void run() {

        PdfLoader pdfLoader = this.task.loader;

        // This callback is called from button clicks, so the copy and every page render run on the
        // UI thread.
        PasswordDialogRunnable.PasswordCallback anonymousClass = new PasswordDialogRunnable.PasswordCallback() {



            // On cancel, str is "", which is still used, so cancel follows the same path and also
            // ends in onBitmapsLoaded.
            @Override
            public final void onPasswordEntered(String str) {

                PasswordDialogRunnable passwordDialogRunnable = PasswordDialogRunnable.this;

                final File file = passwordDialogRunnable.outputFile;

                PdfLoader.PdfOpenTask pdfOpenTask = passwordDialogRunnable.task;

                try {

                    PdfLoader pdfLoader = pdfOpenTask.loader;

                    Uri uri = pdfLoader.uri;

                    String absolutePath = file.getAbsolutePath();

                    // Any error while copying is swallowed here, so execution goes on to open
                    // whatever the temp file holds; a failure there is caught by the outer
                    // handler.
                    try {

                        Activity activity = pdfLoader.activity;

                        ContentResolver contentResolver = activity.getContentResolver();

                        InputStream inputStream = contentResolver.openInputStream(uri);

                        // Write a copy of the protected PDF to the temp file, opened with the entered password
                        I0_2 keyedInputStream = new I0_2(inputStream, str.getBytes());

                        FileOutputStream outputStream = new FileOutputStream(absolutePath);

                        (new O0_2(keyedInputStream, outputStream)).a();

                    } catch (Exception e2) {

                    }

                    // Pages are rendered from the temp copy, not from the original uri.
                    BitmapUtils bitmapUtils = new BitmapUtils(pdfOpenTask.loader.activity, Uri.fromFile(file));

                    bitmapUtils.open();

                    for (int i = 0; i < bitmapUtils.getPageCount(); i++) {

                        Bitmap renderPage = bitmapUtils.renderPage(i);

                        if (renderPage != null) {

                            pdfOpenTask.loader.bitmaps.add(renderPage);

                        }

                    }

                } catch (Exception e5) {

                }

                // This point is reached after success or after any swallowed failure, so the
                // result callback fires every time, possibly with an empty list.
                PdfLoader pdfLoader2 = pdfOpenTask.loader;

                pdfLoader2.callback.onBitmapsLoaded(pdfLoader2.bitmaps);

            }



        };

        Context context = pdfLoader.activity;

        // The dialog is built from a style resource, and the following calls set its content
        // layout, window size and a transparent background.
        Dialog dialog = new Dialog(context, 2131952538);

        dialog.requestWindowFeature(1);

        dialog.setContentView(2131558750);

        dialog.getWindow().setLayout(-1, -2);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back-press and outside-touch dismissal are both off, so the confirm and cancel buttons
        // are the only ways out, and each one reaches the callback.
        dialog.setCancelable(false);

        dialog.setCanceledOnTouchOutside(false);

        TextView textView = dialog.findViewById(2131363406);

        EditText editText = dialog.findViewById(2131362315);

        ImageView imageView = dialog.findViewById(2131362551);

        ImageView imageView2 = dialog.findViewById(2131362550);

        RelativeLayout relativeLayout = dialog.findViewById(2131363072);

        textView.setText(context.getString(2131886511));

        // The font is loaded from assets on each run; if inter_medium.ttf is missing,
        // createFromAsset throws and the dialog is never shown.
        Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "inter_medium.ttf");

        editText.setTypeface(createFromAsset);

        editText.setInputType(129);

        relativeLayout.setVisibility(View.GONE);

        // The first icon unmasks the text and the second masks it; each listener hides its own
        // icon and shows the other.
        imageView.setOnClickListener(new ShowPasswordClickListener(imageView, imageView2, editText));

        imageView2.setOnClickListener(new HidePasswordClickListener(imageView, imageView2, editText));

        ((TextView) dialog.findViewById(2131363386))

        .setOnClickListener(new ConfirmPasswordClickListener(pdfLoader, editText, dialog, anonymousClass));

        ((TextView) dialog.findViewById(2131363379))

        .setOnClickListener(new CancelPasswordClickListener(dialog, anonymousClass));

        dialog.show();



    }



    /**
     * Takes the entered password, or "" when the user cancels.
     */
    public interface PasswordCallback {

        void onPasswordEntered(String str);

    }



    public final PdfLoader.PdfOpenTask task;

    public final File outputFile;

}
