// Stand-in for PremiumHelper's ad settings (ad SDKs not served): shows no ad; the provider and the exit-ad switch.
package config.continuation;

public final class AdsConfig {
    public enum AdProvider { ADMOB, APPLOVIN }

    /** A yes/no setting: its key in the app's configuration and its value when the app set none. */
    public static final class BooleanParam {
        public final String key;
        public final boolean defaultValue;

        public BooleanParam(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }

    public static final BooleanParam SHOW_EXIT_AD = new BooleanParam("show_exit_ad", true);
}
