// Stand-in for PremiumHelper's configuration keys (library not served): only the key the app reads.
package premium.config;

public final class ConfigKeys {
    public static final String LINK_URL = "link_url";
}
