// Stand-in for the Yandex Mobile Ads integration inspector screen (SDK not served): ads show nothing, so its
// click handler d does nothing.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

public class IntegrationInspectorActivity extends Activity {
    public static void d(IntegrationInspectorActivity target, View view) {
    }
}
