package app.scan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * A spinning progress dialog with a message, shown while the crop runs; it cannot be cancelled.
 */
@SuppressLint("ValidFragment")
public final class ProgressDialog2 extends DialogFragment {

    public final String message;

    /**
     * The message is held in a field rather than in arguments, hence the suppressed lint check.
     */
    public ProgressDialog2(String message) {
        this.message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Without this, DialogFragment would set the dialog's cancelable state back from its own
        // flag, and Back could close it.
        setCancelable(false);
        return dialog;
    }
}
