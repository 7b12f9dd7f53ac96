package app.compat2;

/**
 * The interface of feature to enable or disable.
 */
 public
interface PlatformFeature2 {
    /**
     * Returns the flag to enable, or disable the feature.
     *
     * @return The flag.
     */
    boolean isEnabled();

    /**
     * Returns the name of the feature.
     *
     * @return The name.
     */
    String getDisplayName();
}
