package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.selredex.camscanner.docreader.R;

/**
 * Holds the picture source picker: a dialog with a camera and a gallery row; a tap closes it and
 * tells the listener.
 */
public final class DialogHolder {
    public final Dialog dialog;

    public DialogHolder(Activity activity, SourcePickListener listener) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_picture_source);
        dialog.findViewById(R.id.sourceCamera).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCamera();
        });
        dialog.findViewById(R.id.sourceGallery).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onGallery();
        });
    }
}
