/*
 * A WebView for tests that records the last URL passed to loadUrl and returns a print adapter
 * whose layout step reports one page and whose write step writes a one-page PDF naming that URL.
 * onWrite reads printedUrl at write time, so loadUrl has to run before printing. Without it, the
 * page reads "Printed null".
 */
package com.selredex.camscanner.docreader.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;

/**
 * Robolectric's WebView draws and prints nothing (createPrintDocumentAdapter gives null); this one
 * prints its URL on one page, written with OpenPDF, so the printer's path to the file can run.
 */
final class PrintingWebView extends WebView {
    String printedUrl;

    PrintingWebView(Context context) {
        super(context);
    }

    @Override
    public void loadUrl(String url) {
        // The URL is stored before super runs, so the adapter has it even though the base view
        // loads nothing here.
        printedUrl = url;
        super.loadUrl(url);
    }

    @Override
    public PrintDocumentAdapter createPrintDocumentAdapter(String name) {
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
                    LayoutResultCallback callback, Bundle extras) {
                // Passing true marks the layout as changed, so the print framework goes on to call
                // onWrite.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(name).setPageCount(1).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                    WriteResultCallback callback) {
                try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    Document document = new Document();
                    PdfWriter.getInstance(document, out);
                    document.open();
                    document.add(new Paragraph("Printed " + printedUrl));
                    document.close();
                    // Reports all pages as written, whatever range was requested.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (Exception e) {
                    // Any failure, such as an I/O error on the destination descriptor, goes to
                    // onWriteFailed with the exception text instead of being thrown.
                    callback.onWriteFailed(e.toString());
                }
            }
        };
    }
}
