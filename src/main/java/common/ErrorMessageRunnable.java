package common;

import android.widget.Toast;

import app.norralix.PdfLoader;

/**
 * Shows a load error on the UI thread. Kind 1: the message of a failed PDF load, as a toast in the
 * loader's activity.
 */
public final class ErrorMessageRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String message;

    public ErrorMessageRunnable(int kind, Object owner, String message) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            PdfLoader loader = (PdfLoader) this.owner;
            Toast.makeText(loader.activity, this.message, Toast.LENGTH_SHORT).show();
        }
    }
}
