/*
 * Handles a click in the file name dialog of the text-to-PDF screen. It validates the name, checks
 * d_2.b(), then lays out the web view through a print adapter, and the resulting PdfPrinter is
 * stored on the activity. The activity's fileName, outputFile, pdfPrinter and progressView are all
 * set here and shared with the rest of the activity.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import helpers.ActivityHelper;
import app.print.PdfLayoutCallback;
import app.print.PdfPrinter;

import com.selredex.camscanner.docreader.activities.TextToPDFActivity;

import java.io.File;

/**
 * Saves the editor's web view as an A4 PDF in the Downloads/BelleNor folder.
 */
public final class PrintPdfClickListener implements View.OnClickListener {
    public final TextToPDFActivity activity;
    public final EditText fileNameInput;
    public final WebView webView;
    public final Dialog dialog;

    public PrintPdfClickListener(TextToPDFActivity textToPDFActivity, EditText editText, WebView webView, Dialog dialog) {
        this.activity = textToPDFActivity;
        this.fileNameInput = editText;
        this.webView = webView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EditText editText = this.fileNameInput;
        this.activity.fileName = editText.getText().toString();
        // An empty name shows an error on the field and keeps the dialog open. Nothing else
        // changes, except that fileName has already been set to the empty string.
        if (this.activity.fileName.isEmpty()) {
            editText.setError(this.activity.getString(2131886501));
            editText.requestFocus();
        } else if (!com.zipoapps.premiumhelper.d_2.b()) {
            ActivityHelper.showPremiumOffer(this.activity, "text_to_pdf_save_file");
        } else {
            TextToPDFActivity textToPDFActivity = this.activity;
            // The extension check is case sensitive: "scan" becomes "scan.pdf", "scan.pdf" is kept
            // as it is, and "scan.PDF" becomes "scan.PDF.pdf".
            if (!textToPDFActivity.fileName.endsWith(".pdf")) {
                StringBuilder sb = new StringBuilder();
                textToPDFActivity.fileName = sb.append(textToPDFActivity.fileName).append(".pdf").toString();
            }
            Activity activity = this.activity;
            WebView webView = this.webView;
            try {
                String str = activity.getString(2131886293) + " Document";
                // The print settings are ISO A4 paper, 600 by 600 dpi resolution and no minimum
                // margins.
                PrintAttributes build = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                // The target folder under Downloads is created when it is absent. outputFile below
                // joins this folder with the final file name.
                File file = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/BelleNor");
                if (!file.exists()) {
                    file.mkdirs();
                } else {
                    file.listFiles();
                }
                PrintDocumentAdapter createPrintDocumentAdapter = webView.createPrintDocumentAdapter(str);
                this.activity.outputFile = new File(file, this.activity.fileName);
                TextToPDFActivity pdfActivity = (TextToPDFActivity) activity;
                PdfPrinter printer = new PdfPrinter(build, createPrintDocumentAdapter, file, pdfActivity.fileName, pdfActivity);
                pdfActivity.pdfPrinter = printer;
                pdfActivity.progressView.setVisibility(View.VISIBLE);
                PdfPrinter currentPrinter = pdfActivity.pdfPrinter;
                // Layout is started by calling onLayout directly, with null old attributes, a null
                // cancellation signal and null extras. PdfLayoutCallback receives the layout
                // result for currentPrinter.
                currentPrinter.printAdapter.onLayout(null, currentPrinter.printAttributes, null, new PdfLayoutCallback(currentPrinter), null);
            } catch (Exception ignored) {
            }
            // This runs after the try block, so the dialog closes even when an exception above was
            // caught and ignored.
            this.dialog.dismiss();
        }
    }
}
