// Stand-in for the block text editor library's ImageExtensions (irshuLx Android-WYSIWYG-Editor, not served):
// pictures as blocks of the document.
package app.editor.extensions;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.image.RichTextEditor;

public class ImageExtensions {
    /** The editor the pictures go into; its context starts the image picker. */
    public final View hostView;
    private final RichTextEditor editor;

    public ImageExtensions(RichTextEditor editor) {
        this.hostView = editor;
        this.editor = editor;
    }

    /** Adds the picture after the block being edited, as wide as the editor. */
    public ImageView insertImage(Bitmap bitmap) {
        ImageView image = new ImageView(editor.getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        image.setTag(bitmap);
        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        editor.addBlock(image, -1);
        return image;
    }
}
