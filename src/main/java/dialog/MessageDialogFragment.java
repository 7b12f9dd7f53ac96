/*
 * Builds an alert showing a message resource whose id comes from the arguments. The positive
 * button reports confirmation and the negative button only dismisses. The listener is the hosting
 * activity if it implements MessageDialogListener, else the parent fragment, else none, and a show
 * listener recolours both buttons.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selredex.camscanner.docreader.R;

public final class MessageDialogFragment extends androidx.fragment.app.DialogFragment {

    public interface MessageDialogListener {
        void onMessageConfirmed();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The activity takes priority, and the parent fragment is consulted only when the activity
        // does not implement the callback.
        FragmentActivity fragmentActivity = requireActivity();
        if (!(fragmentActivity instanceof MessageDialogListener)) {
            fragmentActivity = null;
        }
        MessageDialogListener dialogListener = (MessageDialogListener) fragmentActivity;

        if (dialogListener == null) {
            Fragment parentFragment = getParentFragment();
            if (!(parentFragment instanceof MessageDialogListener)) {
                parentFragment = null;
            }
            dialogListener = (MessageDialogListener) parentFragment;
        }

        Bundle bundle = getArguments();
        // getInt returns 0 for an absent key, so intValue is null only when there are no
        // arguments; in both cases messageId comes out as 0.
        @Nullable Integer intValue = bundle == null ? null : bundle.getInt("MESSAGE_ID_KEY");
        int messageId = intValue == null ? 0 : intValue;

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
        builder.setMessage(messageId);
        DialogInterface.OnClickListener onPositiveListener =
                new MessageConfirmListener(dialogListener);
        builder.setPositiveButton(R.string.positive, onPositiveListener);

        // With a null click listener the negative button just dismisses the dialog.
        builder.setNegativeButton(R.string.message_dialog_no, null);

        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new MessageShowListener(dialog, this));
        return dialog;
    }
}
