// Stand-in for the spinner library's listener binding (not in the build): hands the selection callback to the
// spinner's dialog list.
package binding;

import android.widget.AdapterView;

import widget.DialogSpinner;

public final class CallbackBinder {
    public static void bind(DialogSpinner spinner, Object callback) {
        if (spinner.dialog != null && spinner.dialog.getListView() != null
                && callback instanceof AdapterView.OnItemClickListener) {
            spinner.dialog.getListView().setOnItemClickListener((AdapterView.OnItemClickListener) callback);
        }
    }
}
