// Stand-in for a PremiumHelper util class (R8 name r_2): e adds the second throwable to the first's suppressed list;
// g gives an activity's coroutine scope (lifecycleScope) whose i runs a block once the activity is resumed.
package com.zipoapps.premiumhelper.util;

public final class r_2 {
    public static LifecycleScope g(androidx.lifecycle.LifecycleOwner owner) {
        return new LifecycleScope(owner);
    }

    public static void e(Throwable first, Throwable second) {
        if (first != second) {
            first.addSuppressed(second);
        }
    }
}
