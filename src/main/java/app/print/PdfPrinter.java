package app.print;

import android.app.Activity;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import java.io.File;

/**
 * Prints a PrintDocumentAdapter (a web view's print output) straight to a PDF file, without the
 * system print dialog: the caller starts the adapter's layout with a PdfLayoutCallback, which
 * writes all pages to dir/fileName through PdfWriteCallback and then tells the activity.
 */
public final class PdfPrinter {

    /** The screen that waits for the file; told on its UI thread. */
    public interface Host {
        void onPdfPrinted(File file, boolean success);
    }

    public final PrintAttributes printAttributes;
    public final PrintDocumentAdapter printAdapter;
    public final File directory;
    public final String fileName;
    public final Activity activity;

    public PdfPrinter(PrintAttributes printAttributes, PrintDocumentAdapter printAdapter, File directory,
            String fileName, Activity activity) {
        this.printAttributes = printAttributes;
        this.printAdapter = printAdapter;
        this.directory = directory;
        this.fileName = fileName;
        this.activity = activity;
    }

    /** The PDF this printer writes. */
    public File getOutputFile() {
        // Built on each call from directory and fileName, so the opened file and the reported file
        // are always the same path.
        return new File(directory, fileName);
    }

    /** Ends the print job and hands the result to the activity, if it waits for one. */
    void finish(boolean success) {
        // Runs on every ending (success, failure, cancel) before the host is told.
        printAdapter.onFinish();
        File file = getOutputFile();
        // An activity that is not a Host gets no report, but the job still ends.
        if (activity instanceof Host) {
            // Posted so the host is always told on its UI thread, whichever thread finish runs on.
            activity.runOnUiThread(() -> ((Host) activity).onPdfPrinted(file, success));
        }
    }
}
