/*
 * Builds an alert titled with the link_name_request string. It inflates a layout holding an edit
 * text and wraps the view in a binding shared by the confirm and show listeners. The confirm
 * listener reads the field on click and gives the text to the activity if it implements
 * TextInputListener, while the negative button only dismisses. The initial name from the arguments
 * goes to the show listener.
 */
package dialog;

import binding.DialogTextInputBinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.selredex.camscanner.docreader.R;

/** DialogFragment to allow user to edit some text. */
public final class TextInputDialogFragment extends androidx.fragment.app.DialogFragment {

    /** Callback that receives the confirmed text. */
    public interface TextInputListener {
        void onTextConfirmed(@Nullable String text);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        // Only the activity is checked; with no match the listener stays null and the confirmed
        // text is dropped.
        TextInputListener listener = null;
        if (activity instanceof TextInputListener) {
            listener = (TextInputListener) activity;
        }

        Bundle bundle = getArguments();
        // A missing bundle or key becomes an empty string, so the show listener never receives a
        // null name.
        @Nullable String name = bundle == null ? null : bundle.getString("NAME_KEY");
        if (name == null) {
            name = "";
        }

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Inflated with no parent because the builder later attaches the view as the dialog's
        // content.
        View root = inflater.inflate(R.layout.dialog_text_input, null, false);

        EditText editText = (EditText) root.findViewById(R.id.edit_text);
        // Fails fast when the layout lacks the edit text, and names the missing id in the message.
        if (editText == null) {
            String resourceName = root.getResources().getResourceName(R.id.edit_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException.
        FrameLayout layout = (FrameLayout) root;
        DialogTextInputBinding binding = new DialogTextInputBinding(layout, editText);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.link_name_request);
        builder.setView(layout);
        DialogInterface.OnClickListener onConfirmListener =
                new TextInputConfirmListener(binding, listener);
        builder.setPositiveButton(R.string.link_it, onConfirmListener);
        builder.setNegativeButton(R.string.leave, null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new TextInputShowListener(this, binding, name, dialog));
        return dialog;
    }
}
