/*
 * Masks a password field's text on click and swaps the two icons: showIcon becomes visible and
 * hideIcon is removed from the layout.
 */
package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class PasswordMaskClickListener implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;

    public PasswordMaskClickListener(ImageView showIcon, ImageView hideIcon, EditText passwordField) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View view) {
        this.showIcon.setVisibility(View.VISIBLE);
        this.hideIcon.setVisibility(View.GONE);
        this.passwordField.setTransformationMethod(new PasswordTransformationMethod());
        // The cursor is placed after the last character so that typing continues at the end. With
        // 8 characters typed, this calls setSelection(8).
        this.passwordField.setSelection(this.passwordField.getText().length());
    }
}
