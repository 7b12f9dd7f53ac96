/*
 * Runnable for the terms link. Only mode 0 does anything: it casts target to GetStartActivity and
 * passes it to G_2.m, together with the value i.g returns for Configuration.TERMS_URL.
 */
package listeners;

import com.selredex.camscanner.docreader.activities.GetStartActivity;
import com.zipoapps.premiumhelper.configuration.Configuration;

/**
 * Opens the terms link of the premium helper configuration; mode 0 is the intro screen.
 */
public final class TermsSpanListener implements Runnable {
    public final Object target;
    public final int mode;

    public TermsSpanListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            // A target that is not a GetStartActivity throws ClassCastException here.
            GetStartActivity activity = (GetStartActivity) target;
            com.zipoapps.premiumhelper.util.G_2.m(activity,
                    com.zipoapps.premiumhelper.e_2.a_2.a().i.g(Configuration.TERMS_URL));
        }
    }
}
