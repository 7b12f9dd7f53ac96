/*
 * Ends a PdfPrinter job after the adapter's write step: each outcome closes the descriptor opened
 * for the output file and then calls finish exactly once.
 */
package app.print;

import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintResultCallbacks;
import android.util.Log;

import java.io.IOException;

/**
 * Closes the output file of a PdfPrinter job when the adapter has written its pages, and reports
 * the result.
 */
final class PdfWriteCallback extends PrintResultCallbacks.Write {
    private final PdfPrinter printer;
    private final ParcelFileDescriptor descriptor;

    PdfWriteCallback(PdfPrinter printer, ParcelFileDescriptor descriptor) {
        this.printer = printer;
        this.descriptor = descriptor;
    }

    /**
     * Logs a failed close and returns false instead of throwing, so every path still reaches
     * finish.
     */
    private boolean close() {
        try {
            descriptor.close();
            return true;
        } catch (IOException e) {
            Log.e("PdfPrinter", "Cannot close " + printer.getOutputFile(), e);
            return false;
        }
    }

    @Override
    public void onWriteFinished(PageRange[] pages) {
        // close() is evaluated first, so the descriptor is closed even when pages is null or
        // empty; success needs both a clean close and at least one written page range.
        printer.finish(close() && pages != null && pages.length > 0);
    }

    @Override
    public void onWriteFailed(CharSequence error) {
        Log.e("PdfPrinter", "Write failed: " + error);
        close();
        printer.finish(false);
    }

    @Override
    public void onWriteCancelled() {
        close();
        printer.finish(false);
    }
}
