/*
 * Reads the edit text's content at the moment the positive button is clicked and passes it to the
 * listener, so the confirmed text is whatever the field holds then.
 */
package dialog;

import binding.DialogTextInputBinding;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

/** Listener invoked on text input confirmation. */
public final class TextInputConfirmListener implements DialogInterface.OnClickListener {

    public final DialogTextInputBinding binding;
    public final TextInputDialogFragment.TextInputListener listener;

    public TextInputConfirmListener(DialogTextInputBinding binding, TextInputDialogFragment.TextInputListener textInputListener) {
        this.binding = binding;
        this.listener = textInputListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value is taken from the bound EditText at click time, not when this listener was
        // built.
        @Nullable String text = binding.editText.getText().toString();
        if (listener != null) {
            listener.onTextConfirmed(text);
        }
    }
}
