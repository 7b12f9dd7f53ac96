// Stand-in for PremiumHelper's remote configuration: no remote values, only what the app configured.
package com.zipoapps.premiumhelper.configuration;

public final class Configuration {
    public static final String TERMS_URL = "terms_url";
    public static final String PRIVACY_URL = "privacy_url";
    public static final String SUPPORT_EMAIL = "support_email";
    public static final String HELP_URL = "help_url";

    /** Plain defaults for keys the app did not set. */
    private static final java.util.Map<String, String> DEFAULTS = new java.util.HashMap<>();
    static {
        DEFAULTS.put(TERMS_URL, "https://example.com/terms");
        DEFAULTS.put(PRIVACY_URL, "https://example.com/privacy");
        DEFAULTS.put(SUPPORT_EMAIL, "support@example.com");
        DEFAULTS.put(HELP_URL, "https://example.com/help");
        DEFAULTS.put("rate_us_link", "https://example.com/rate");
        DEFAULTS.put("upgrade_message_link", "https://example.com/upgrade");
    }

    public final PremiumHelperConfiguration b;

    public Configuration(PremiumHelperConfiguration appConfig) {
        this.b = appConfig;
    }

    public String g(Object key) {
        String value = b.values.get(String.valueOf(key));
        return value != null ? value : DEFAULTS.get(String.valueOf(key));
    }

    /** A yes/no ad setting: the app's value, else the setting's default. */
    public boolean g(config.continuation.AdsConfig.BooleanParam key) {
        String value = b.values.get(key.key);
        return value != null ? Boolean.parseBoolean(value) : key.defaultValue;
    }

    public String get(Object key) {
        return g(key);
    }
}
