/*
 * Loads a typed web address into a WebView and prints the page on display to a PDF file. loadPage
 * normalises and opens the address, triggered by the load button or the keyboard's Go action.
 * savePage builds A4 print attributes, creates the Downloads subfolder and a time-stamped file
 * name, and then drives the WebView's print adapter through PdfPrinter, starting with a direct
 * onLayout call whose PdfLayoutCallback receives the layout result. onPdfPrinted, the
 * PdfPrinter.Host callback, hides the progress view and reports the outcome.
 */
package com.selredex.camscanner.docreader.activities;

import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import app.print.PdfLayoutCallback;
import app.print.PdfPrinter;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

import java.io.File;

/**
 * Web page to PDF: a page address is opened in a web view, and the page shown is printed to
 * Downloads/BelleNor/&lt;name&gt;.pdf through PdfPrinter, as the text-to-PDF screen prints its text.
 */
public class WebToPDFActivity extends ActivityBase implements PdfPrinter.Host {

    public EditText urlInput;
    public WebView webView;
    public View progressView;
    public PdfPrinter pdfPrinter;
    /**
     * Set in savePage before printing starts, so it names the intended file even when printing
     * then fails.
     */
    public File outputFile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_to_pdf);
        urlInput = findViewById(R.id.urlInput);
        webView = findViewById(R.id.webView);
        progressView = findViewById(R.id.progressView);

        // JavaScript is on so pages that build their content with scripts show that content, and
        // that content is what gets printed.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this web view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());

        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        findViewById(R.id.loadImg).setOnClickListener(v -> loadPage());
        findViewById(R.id.saveImg).setOnClickListener(v -> savePage());
        urlInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's Go action loads; returning false for any other action leaves it
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                loadPage();
                return true;
            }
            return false;
        });
    }

    /** Opens the typed address; one without a scheme is taken as https. */
    public final void loadPage() {
        String url = urlInput.getText().toString().trim();
        // An empty or whitespace-only entry puts an error on the field and loads nothing.
        if (url.isEmpty()) {
            urlInput.setError(getString(R.string.web_to_pdf_enter_url));
            urlInput.requestFocus();
            return;
        }
        if (!url.contains("://")) {
            url = "https://" + url;
        }
        hideSoftKeyboard(urlInput);
        webView.loadUrl(url);
    }

    /** Prints the page shown to Downloads/BelleNor/WebPage_&lt;time&gt;.pdf, A4 without margins. */
    public final void savePage() {
        // getUrl is null until a page has started loading, so a save before any load only shows a
        // hint.
        if (webView.getUrl() == null) {
            Toast.makeText(this, R.string.web_to_pdf_open_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // A4 at 600 dpi with no margins; PdfPrinter keeps these attributes, and they are passed to
        // the adapter's onLayout below.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        File directory = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/BelleNor");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // The millisecond time stamp gives each save its own name, so an earlier PDF is
        // overwritten only if two saves fall in the same millisecond.
        String fileName = "WebPage_" + System.currentTimeMillis() + ".pdf";
        outputFile = new File(directory, fileName);
        // The same file name is given to the adapter as its document name and to PdfPrinter
        // together with the folder.
        pdfPrinter = new PdfPrinter(attributes, webView.createPrintDocumentAdapter(fileName), directory, fileName, this);
        progressView.setVisibility(View.VISIBLE);
        // Layout is started directly rather than through the system print dialog, so no user
        // interaction is needed; the progress view stays visible until onPdfPrinted.
        pdfPrinter.printAdapter.onLayout(null, pdfPrinter.printAttributes, null, new PdfLayoutCallback(pdfPrinter), null);
    }

    @Override
    public void onPdfPrinted(File file, boolean success) {
        progressView.setVisibility(View.GONE);
        if (success) {
            Toast.makeText(this, getString(R.string.web_to_pdf_saved, file.getAbsolutePath()), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.web_to_pdf_failed, Toast.LENGTH_LONG).show();
        }
    }
}
