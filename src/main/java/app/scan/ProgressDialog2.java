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

    private static final String MESSAGE = "message";

    /** For the system, which recreates the shown dialog with its saved arguments. */
    public ProgressDialog2() {
    }

    public ProgressDialog2(String message) {
        Bundle arguments = new Bundle();
        arguments.putString(MESSAGE, message);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getArguments().getString(MESSAGE));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }
}
