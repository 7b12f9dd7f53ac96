/*
 * Carries a PdfPrinter job from layout to writing. When layout succeeds, it opens the printer's
 * output file and asks the printer's adapter to write every page into it. It passes the open
 * descriptor to a PdfWriteCallback, which closes it. A failed layout, a cancelled layout or a file
 * that cannot be opened ends the job through finish(false) with nothing written.
 */
package app.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentInfo;
import android.print.PrintResultCallbacks;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Continues a PdfPrinter job once the adapter has laid out its pages: writes every page into the
 * printer's output file.
 */
public final class PdfLayoutCallback extends PrintResultCallbacks.Layout {
    public final PdfPrinter printer;

    public PdfLayoutCallback(PdfPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        File file = printer.getOutputFile();
        ParcelFileDescriptor descriptor;
        try {
            // Opened read-write, created if absent and truncated, so bytes left from an earlier,
            // longer file cannot trail the new output.
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE
                    | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (IOException e) {
            Log.e("PdfPrinter", "Cannot open " + file, e);
            printer.finish(false);
            return;
        }
        // The CancellationSignal is new and nothing here cancels it; ownership of the open
        // descriptor passes to the write callback.
        printer.printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                new PdfWriteCallback(printer, descriptor));
    }

    @Override
    public void onLayoutFailed(CharSequence error) {
        Log.e("PdfPrinter", "Layout failed: " + error);
        printer.finish(false);
    }

    @Override
    public void onLayoutCancelled() {
        printer.finish(false);
    }
}
