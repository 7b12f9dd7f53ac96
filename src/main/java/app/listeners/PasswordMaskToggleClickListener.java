/*
 * Masks a password field on click, showing showIcon and removing hideIcon from the layout. It
 * works like PasswordMaskClickListener but positions the cursor using a second field.
 */
package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class PasswordMaskToggleClickListener implements View.OnClickListener {
    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;
    public final EditText textField;

    public PasswordMaskToggleClickListener(ImageView showIcon, ImageView hideIcon, EditText passwordField, EditText textField) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.passwordField = passwordField;
        this.textField = textField;
    }

    @Override
    public void onClick(View view) {
        this.showIcon.setVisibility(View.VISIBLE);
        this.hideIcon.setVisibility(View.GONE);
        this.passwordField.setTransformationMethod(new PasswordTransformationMethod());
        // The position comes from textField's length, so that length must not exceed
        // passwordField's text length, or setSelection throws IndexOutOfBoundsException. When both
        // fields hold the same text, the cursor lands at the end.
        this.passwordField.setSelection(this.textField.getText().length());
    }
}
