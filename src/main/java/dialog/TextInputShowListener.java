/*
 * Fills the text input dialog's field once the dialog is shown: the current name is set, the
 * cursor is placed after its last character and the field takes focus, so typing continues the
 * name.
 */
package dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import binding.DialogTextInputBinding;

/** On show, the field gets the current name, with the cursor at its end. */
public final class TextInputShowListener implements DialogInterface.OnShowListener {

    public final TextInputDialogFragment fragment;
    public final DialogTextInputBinding binding;
    public final String name;
    public final AlertDialog dialog;

    public TextInputShowListener(TextInputDialogFragment fragment, DialogTextInputBinding binding, String name, AlertDialog dialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        binding.editText.setText(name);
        // setSelection has to follow setText, because the index must lie within the new text; for
        // "Scan" it is 4, the end.
        binding.editText.setSelection(name.length());
        binding.editText.requestFocus();
    }
}
