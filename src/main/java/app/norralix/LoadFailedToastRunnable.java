/*
 * UI-thread runnable that PdfOpenTask posts when loading fails outside its inner handler. It shows
 * a long toast built from two string resources joined with no separator, and ignores any failure
 * in doing so.
 */
package app.norralix;

import android.widget.Toast;

public final class LoadFailedToastRunnable implements Runnable {
    public LoadFailedToastRunnable(PdfLoader.PdfOpenTask task) {

        this.task = task;
    }


    @Override
    public final void run() {
        PdfLoader.PdfOpenTask task = this.task;

        try {
            Toast.makeText(task.loader.activity, task.loader.activity.getString(2131886966) + task.loader.activity.getString(2131887267), 1).show();
        } catch (Exception e) {
        }

    }



    public final PdfLoader.PdfOpenTask task;
}
