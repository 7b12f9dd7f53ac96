/*
 * Click handler that puts a password field into masked mode. It shows the first icon, removes the
 * second from layout and installs a password transformation on the field.
 */
package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class PasswordVisibilityListener implements View.OnClickListener {
    public final ImageView showPasswordIcon;
    public final ImageView hidePasswordIcon;
    public final EditText passwordField;

    public PasswordVisibilityListener(
            ImageView showPasswordIcon,
            ImageView hidePasswordIcon,
            EditText passwordField) {
        this.showPasswordIcon = showPasswordIcon;
        this.hidePasswordIcon = hidePasswordIcon;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View view) {
        // After any click exactly this state holds: the first icon is visible and the second is
        // gone, whatever they showed before.
        showPasswordIcon.setVisibility(View.VISIBLE);
        hidePasswordIcon.setVisibility(View.GONE);

        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        // Swapping the transformation can move the cursor, so it is placed back after the last
        // character of the current text.
        passwordField.setSelection(passwordField.getText().length());
    }
}
