/*
 * Click handler that unmasks the password field. It hides the clicked icon, shows the other one,
 * and swaps the password transformation for HideReturnsTransformationMethod so the characters
 * become visible. HidePasswordClickListener reverses this on the same three views.
 */
package app.norralix;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class ShowPasswordClickListener implements View.OnClickListener {
    public ShowPasswordClickListener(ImageView imageView, ImageView imageView2, EditText editText) {

        this.show_icon = imageView;

        this.hide_icon = imageView2;

        this.text_area = editText;

    }



    @Override
    public void onClick(View view) {

        // Here show_icon is the dialog's first icon, the one this listener is attached to, so the
        // click hides its own icon.
        this.show_icon.setVisibility(View.GONE);

        this.hide_icon.setVisibility(View.VISIBLE);

        HideReturnsTransformationMethod hideReturnsTransformationMethod = new HideReturnsTransformationMethod();



        this.text_area.setTransformationMethod(hideReturnsTransformationMethod);

        // After the swap the cursor is put back at the end, so further typing appends.
        this.text_area.setSelection(this.text_area.getText().length());

    }



    public final ImageView show_icon;

    public final ImageView hide_icon;

    public final EditText text_area;

}
