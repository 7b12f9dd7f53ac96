/*
 * Queued task that turns its JSON arguments into a string off the main thread. On completion it
 * walks the registered native views whose name is in the allowed set and marks each one not
 * visible. Only views whose stored time is not later than the task's timestamp, and that are not
 * already hidden, are changed and receive the setNativeViewHierarchy call.
 */
package app.async;

import U4.l_2;

import W4.h_2;

import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * AsyncTask that marks the matching ad views as not visible and passes the view hierarchy to their WebViews.
 */
public final class HideViewsTask extends BaseJsonTask {
    public HideViewsTask(Owner listener, HashSet<String> ads, JSONObject args, long timestamp) {
        super(listener, ads, args, timestamp);
    }

    @Override
    public final String doInBackground(Object... params) {
        // This string is the only result, and onPostExecute passes it unchanged to each matched
        // view.
        return args.toString();
    }

    @Override
    public final void onPostExecute(String result) {
        W4.c_2 nativeViewHostManager = W4.c_2.c;
        // A null manager leaves no views to update, so only the queue release below runs.
        if (nativeViewHostManager != null) {
            for (l_2 nativeAdView : Collections.unmodifiableCollection(nativeViewHostManager.a)) {
                if (allowedNames.contains(nativeAdView.h)) {
                    Y4.a_2 nativeViewHost = nativeAdView.e;
                    // Skips views stamped after this task; e.g. timestamp 100 against e 120 leaves
                    // that view untouched.
                    if (timestamp >= nativeViewHost.e
                            && nativeViewHost.d != Y4.a_2.a_3.AD_STATE_NOTVISIBLE) {
                        nativeViewHost.d = Y4.a_2.a_3.AD_STATE_NOTVISIBLE;
                        WebView view = nativeViewHost.f();
                        Object[] callArgs = {result, nativeViewHost.a};
                        h_2.a.a(view, "setNativeViewHierarchy", callArgs);
                    }
                }
            }
        }
        // Runs last so the queue starts the next task only after the views are updated.
        super.onPostExecute(result);
    }
}
