// Stand-in for the AppLovin SDK logger (R8 name impl.sdk.y_2, SDK not served): b writes a debug line.
package com.applovin.impl.sdk;

import android.util.Log;

public class y_2 {
    public void b(String tag, String message) {
        Log.d(tag, message);
    }
}
