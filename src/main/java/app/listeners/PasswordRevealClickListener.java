/*
 * Reveals a password field's text on click by switching to HideReturnsTransformationMethod, which
 * shows the characters plainly. It also sets hideIcon to gone and showIcon to visible.
 */
package app.listeners;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class PasswordRevealClickListener implements View.OnClickListener {
    public final ImageView hideIcon;
    public final ImageView showIcon;
    public final EditText passwordField;
    public final EditText textField;

    public PasswordRevealClickListener(ImageView hideIcon, ImageView showIcon, EditText passwordField, EditText textField) {
        this.hideIcon = hideIcon;
        this.showIcon = showIcon;
        this.passwordField = passwordField;
        this.textField = textField;
    }

    @Override
    public void onClick(View view) {
        this.hideIcon.setVisibility(View.GONE);
        this.showIcon.setVisibility(View.VISIBLE);
        this.passwordField.setTransformationMethod(new HideReturnsTransformationMethod());
        // As in the mask listeners, the cursor goes to textField's length, which must fit within
        // passwordField's text. For a 5-character entry in both fields, the cursor sits after the
        // fifth character.
        this.passwordField.setSelection(this.textField.getText().length());
    }
}
