// Stand-in for PremiumHelper (library not served) under its unobfuscated name: hands on to the e_2 stand-in.
package com.zipoapps.premiumhelper;

import com.zipoapps.premiumhelper.configuration.Configuration;

public final class PremiumHelper {
    private final e_2 helper;

    private PremiumHelper(e_2 helper) {
        this.helper = helper;
    }

    public static PremiumHelper getInstance() {
        return new PremiumHelper(e_2.a_2.a());
    }

    public Analytics getAnalytics() {
        return helper.j;
    }

    public Configuration getConfiguration() {
        return helper.i;
    }

    public BillingEvents getBillingEvents() {
        return new BillingEvents();
    }

    /** Purchase analytics: only logged. */
    public static final class BillingEvents {
        public void trackPurchaseStarted(String source, String sku) {
            android.util.Log.d("PremiumHelper", "purchase started " + sku + " from " + source);
        }
    }
}
