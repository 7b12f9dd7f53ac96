/*
 * UI-thread runnable that shows a BitmapLoadTask failure as a toast. When the exception message
 * mentions a required password, it shows a fixed string resource; otherwise it shows the message
 * itself.
 */
package app.norralix;

import android.content.Context;
import android.widget.Toast;

public final class ErrorToastRunnable implements Runnable {
    public ErrorToastRunnable(BitmapLoadTask task, Exception e) {
        this.owner = task;

        this.error = e;
    }


    @Override
    public final void run() {
        Throwable error = this.error;
        boolean passwordRequired;

        // A null message makes contains throw, and in that case no toast is shown at all.
        try {
            passwordRequired = error.getMessage().contains("password required");
        } catch (Exception e) {
            return;
        }

        try {
            if (passwordRequired) {
                Context context = owner.loader.activity;


                Toast.makeText(context, context.getString(2131886968), Toast.LENGTH_LONG).show();

                return;
            }

            // Any failure while showing the toast is ignored.
            Toast.makeText(owner.loader.activity, error.getMessage(), 1).show();
        } catch (Exception e2) {
        }
    }



    public final BitmapLoadTask owner;
    public final Exception error;
}
