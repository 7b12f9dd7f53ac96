// Stand-in: the shortened name under which the code calls DataBindingUtil (a = bind, b = inflate of the list
// sheet layout, c = setContentView).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

public final class d_2 {
    public static ViewDataBinding a(View root) {
        return DataBindingUtil.bind(root);
    }

    public static ViewDataBinding b(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, DataBinderMapperImpl.LIST_SHEET_LAYOUT, null, false);
    }

    public static ViewDataBinding c(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
