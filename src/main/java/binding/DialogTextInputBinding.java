/*
 * Holds the views of the text input dialog's layout: a FrameLayout root and its EditText, both
 * given to the constructor and final. getRoot returns that root for the dialog to show.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_text_input: the text field of TextInputDialogFragment. */
public final class DialogTextInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final EditText editText;

    public DialogTextInputBinding(@NonNull FrameLayout rootView, @NonNull EditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
