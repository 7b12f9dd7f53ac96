// Stand-in for a PremiumHelper util (R8 name D_2; ad SDKs not served): shows no ad; a tells a load result's error.
package com.zipoapps.premiumhelper.util;

public final class D_2 {
    public static String a(C_2 result) {
        return result instanceof C_2.b_2 ? ((C_2.b_2) result).error : String.valueOf(result);
    }
}
