/*
 * Routes several unrelated callbacks through one object holding a kind code and two untyped
 * references, casting source and target to whatever each callback needs. Preference clicks are
 * debounced using the SafeClickPreference in source and forwarded only to the listener in target.
 * The two-argument and string callbacks forward straight to static methods. invoke uses kind to
 * choose between two static forwardings.
 */
package app.ads;

import androidx.preference.Preference;

import com.yandex.mobile.ads.impl.bl0;
import com.yandex.mobile.ads.impl.dv0;
import com.yandex.mobile.ads.impl.e91;
import com.yandex.mobile.ads.impl.i91;
import com.yandex.mobile.ads.impl.ua_2;
import com.yandex.mobile.ads.impl.wu0;
import com.yandex.mobile.ads.impl.x50;
import com.yandex.mobile.ads.impl.zu;
import com.zipoapps.premiumhelper.ui.preferences.common.SafeClickPreference;

import logging.AppLog;

public final class PreferenceClickHandler implements Preference.OnPreferenceClickListener, dv0.a_2, bl0.b_2, bl0.a_2 {
    /**
     * Only invoke reads this: 3 selects one forwarding, and any other value selects the other.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    public PreferenceClickHandler(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public void a(Object request, x50 error) {
        zu.r((zu) source, (i91) target, (ua_2) request, error);
    }

    @Override
    public void a(String message) {
        wu0.b((wu0) source, (String) target, message);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SafeClickPreference self = (SafeClickPreference) source;
        Preference.OnPreferenceClickListener callback = (Preference.OnPreferenceClickListener) target;
        // The window is 1500 ms from self.O. For example, with the last click at 10000, a click at
        // 11000 is denied and one at 11500 passes.
        if (System.currentTimeMillis() - self.O >= 1500) {
            // The time is stamped before forwarding, so a callback that throws still starts a new
            // window.
            self.O = System.currentTimeMillis();
            AppLog.log("Preference click interval is ok, click allowed & lastClickTime updated.");
            return callback.onPreferenceClick(self);
        } else {
            AppLog.log("Preference click is less than 1 seconds from the last click. Click denied.");
            // Returning false reports the click as not handled.
            return false;
        }
    }

    @Override
    public void invoke(Object result) {
        // The casts rely on the constructor arguments matching kind; a mismatch throws
        // ClassCastException here.
        switch (kind) {
            case 3:
                zu.d0((ua_2.a_2) source, (i91.a_2) target, (ua_2) result);
                break;
            default:
                zu.c0((ua_2.a_2) source, (e91) target, (ua_2) result);
                break;
        }
    }
}
