// Stand-in for a spinner widget's dialog mode (a spinner library not in the build): the choices open in a list
// dialog; callback is the selection listener bound to it before it opens.
package widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class DialogSpinner extends View {
    public AlertDialog dialog;
    public Object callback;

    public DialogSpinner(Context context) {
        super(context);
    }
}
