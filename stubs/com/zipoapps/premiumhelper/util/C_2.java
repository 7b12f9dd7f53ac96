// Stand-in for PremiumHelper's load result (R8 name C_2; ad SDKs not served): shows no ad; c_2 a loaded ad, b_2 a failure.
package com.zipoapps.premiumhelper.util;

public abstract class C_2 {
    public static final class c_2 extends C_2 {
        public final Object b;

        public c_2(Object value) {
            this.b = value;
        }
    }

    public static final class b_2 extends C_2 {
        public final String error;

        public b_2(String error) {
            this.error = error;
        }
    }
}
