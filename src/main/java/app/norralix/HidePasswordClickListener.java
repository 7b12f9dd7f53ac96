/*
 * Click handler that masks the password field again: it swaps which icon is visible and restores
 * the password transformation. It pairs with ShowPasswordClickListener, which does the reverse on
 * the same three views. The field names are crossed between the two classes: here hide_icon is the
 * dialog's first icon, the one that unmasks.
 */
package app.norralix;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class HidePasswordClickListener implements View.OnClickListener {
    public HidePasswordClickListener(ImageView imageView, ImageView imageView2, EditText editText) {

        this.hide_icon = imageView;

        this.show_icon = imageView2;

        this.text_area = editText;

    }



    @Override
    public void onClick(View view) {

        // The first icon, wired to ShowPasswordClickListener, becomes visible again, and this
        // listener's own icon is hidden, so only one icon shows at a time.
        this.hide_icon.setVisibility(View.VISIBLE);

        this.show_icon.setVisibility(View.GONE);

        PasswordTransformationMethod passwordTransformationMethod = new PasswordTransformationMethod();

        this.text_area.setTransformationMethod(passwordTransformationMethod);

        // After the transformation swap the cursor is put back at the end, so typing continues
        // after the last character.
        this.text_area.setSelection(this.text_area.getText().length());

    }



    public final ImageView hide_icon;

    public final ImageView show_icon;

    public final EditText text_area;

}
