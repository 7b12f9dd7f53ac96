/*
 * Queued task that stores new JSON arguments on the listener in the background. When they are
 * accepted, it marks matching registered native views visible on the main thread and passes them
 * the JSON string. The listener's field a is shared state: this task writes it, and ResetStateTask
 * clears it to null.
 */
package app.async;

import U4.l_2;

import W4.h_2;

import a5.c_2;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * AsyncTask that marks the matching ad views as visible and passes the view hierarchy to their WebViews.
 */
public final class ShowViewsTask extends BaseJsonTask {
    public ShowViewsTask(Owner listener, HashSet<String> ads, JSONObject args, long timestamp) {
        super(listener, ads, args, timestamp);
    }

    @Override
    public final String doInBackground(Object... params) {
        c_2 state = (c_2) listener;
        JSONObject lastShownObject = state.a;
        JSONObject args = this.args;
        // When Z4.a_2.e returns true for the new and stored objects, the task returns null;
        // state.a is left unchanged and onPostExecute updates no views.
        if (Z4.a_2.e(args, lastShownObject)) {
            return null;
        }
        // Stored before returning, so the next task on the single-thread queue sees the new value.
        state.a = args;
        return args.toString();
    }

    @Override
    public final void onPostExecute(String result) {
        // A null or empty result means the update was skipped; the queue is still released below.
        boolean viewsDrawn = !TextUtils.isEmpty(result);
        if (viewsDrawn) {
            W4.c_2 nativeViewHostManager = W4.c_2.c;
            if (nativeViewHostManager != null) {
                for (l_2 nativeAdView : Collections.unmodifiableCollection(nativeViewHostManager.a)) {
                    if (allowedNames.contains(nativeAdView.h)) {
                        Y4.a_2 nativeViewHost = nativeAdView.e;
                        // Unlike hiding, this also updates views that are already visible; only
                        // views stamped later are skipped, e.g. e 120 against timestamp 100.
                        if (timestamp >= nativeViewHost.e) {
                            nativeViewHost.d = Y4.a_2.a_3.AD_STATE_VISIBLE;
                            WebView view = nativeViewHost.f();
                            Object[] callArgs = {result, nativeViewHost.a};
                            h_2.a.a(view, "setNativeViewHierarchy", callArgs);
                        }
                    }
                }
            }
        }
        super.onPostExecute(result);
    }
}
