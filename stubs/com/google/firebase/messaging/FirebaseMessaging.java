// Stand-in for Firebase Messaging (not served on Maven Central): only the context field (d) the app reads.
package com.google.firebase.messaging;

import android.content.Context;

public class FirebaseMessaging {
    public final Context d;

    public FirebaseMessaging(Context context) {
        this.d = context;
    }
}
