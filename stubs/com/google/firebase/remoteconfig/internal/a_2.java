// Stand-in for a Firebase Remote Config internal (not served): only the value type a_3 the app names.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    public static final class a_3 {
    }
}
