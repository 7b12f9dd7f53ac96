/*
 * Dialog fragment that shows a plain alert. Its title, message, cancelability and positive button
 * text resource come from public fields, and the button only closes the dialog.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

@SuppressLint("ValidFragment")
public final class ErrorDialog extends DialogFragment {

    /**
     * These fields are read only in onCreateDialog, so they must be assigned before show is
     * called.
     */
    public String message;
    public String title;
    public boolean cancelable;
    public int positiveButtonRes;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(
                getActivity()).setTitle(title)
                .setCancelable(cancelable)
                .setMessage(message)
                .setPositiveButton(positiveButtonRes,
                        new NoOpClickListener()).create();
    }

    /**
     * Click handler with an empty body; AlertDialog dismisses itself after a button click on its
     * own.
     */
    public static final class NoOpClickListener
            implements DialogInterface.OnClickListener {

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Do nothing
        }
    }

}
