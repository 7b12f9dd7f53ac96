// Stand-in for a PremiumHelper util class (R8 name r_2): e adds the second throwable to the first's suppressed list.
package com.zipoapps.premiumhelper.util;

public final class r_2 {
    public static void e(Throwable first, Throwable second) {
        if (first != second) {
            first.addSuppressed(second);
        }
    }
}
