package app.compat2;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;

/** Simplifies conditions like SDK_INT >= 28 by putting them behind an abstraction. */
public abstract class PlatformFeature implements PlatformFeature2 {
    /** The name of the feature. */
    public final String displayName;

    /** The key for enabling or disabling the feature. */
    public final String key;

    /** The registry of all created features. */
    public static final HashSet<PlatformFeature> registry = new HashSet<>();

    /**
     * Constructor
     *
     * @param displayName The name of the feature.
     * @param key The key for enabling or disabling the feature.
     */
    public PlatformFeature(String displayName, String key) {
        this.displayName = displayName;
        this.key = key;
        // Every feature joins the static registry and is never removed from it. The set is
        // unsynchronized and uses identity equality, so two features with the same key are both
        // kept.
        registry.add(this);
    }

    @Override
    public final boolean isEnabled() {
        // Short-circuits: when the SDK supports the feature, isDevEnabled is never called, so
        // FeatureKeys is not loaded on its account.
        return isSupported() || isDevEnabled();
    }

    @Override
    public final String getDisplayName() {
        return displayName;
    }

    /**
     * Returns whether the key is among the known keys, or, on eng and userdebug builds,
     * whether the key with a ":dev" suffix is.
     */
    public boolean isDevEnabled() {
        // First access loads FeatureKeys, which fills this set once from
        // WebViewGlue.FactoryHolder.FACTORY.getFeatureKeys(). Later calls reuse that same set.
        HashSet<String> names = FeatureKeys.knownNames;
        String featureKey = this.key;
        if (!names.contains(featureKey)) {
            String type = Build.TYPE;
            // Only eng and userdebug builds accept the ":dev" form. For example, key "X" on a
            // userdebug build is also enabled by "X:dev", but on any other build only "X" enables
            // it.
            if (!"eng".equals(type) && !"userdebug".equals(type) || !names.contains(featureKey.concat(":dev"))) {
                return false;
            }
        }
        return true;
    }

    /** Returns whether the running SDK supports the feature. */
    public abstract boolean isSupported();

    /** Lazily loaded holder of the keys for enabling or disabling features. */
    public static final class FeatureKeys {
        /** The set of keys. */
        public static final HashSet<String> knownNames = new HashSet<>(Arrays.asList(WebViewGlue.FactoryHolder.FACTORY.getFeatureKeys()));
    }

    /**
     * Base feature class when a feature is supported in specific sdk version.
     */
    public static class Sdk33Feature extends PlatformFeature {
        @Override
        public final boolean isSupported() {
            // TIRAMISU is API level 33. This class is not final, but subclasses cannot override
            // isSupported.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }

        /**
         * Constructor
         *
         * @param displayName The name of the feature.
         * @param key The key for enabling or disabling the feature.
         */
        public Sdk33Feature(String displayName, String key) {
            // Through the base constructor, this registers the instance in the shared registry.
            super(displayName, key);
        }
    }

    /**
     * Base feature class when a feature is supported in specific sdk version.
     */
    public static final class Sdk29Feature extends PlatformFeature {
        @Override
        public final boolean isSupported() {
            // Q is API level 29.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }

        /**
         * Constructor
         *
         * @param displayName The name of the feature.
         * @param key The key for enabling or disabling the feature.
         */
        public Sdk29Feature(String displayName, String key) {
            super(displayName, key);
        }
    }

    /**
     * Base feature class when a feature is supported in specific sdk version.
     */
    public static final class Sdk28Feature extends PlatformFeature {
        @Override
        public final boolean isSupported() {
            // P is API level 28.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        }

        /**
         * Constructor
         *
         * @param displayName The name of the feature.
         * @param key The key for enabling or disabling the feature.
         */
        public Sdk28Feature(String displayName, String key) {
            super(displayName, key);
        }
    }

    /**
     * Base feature class when a feature is supported in specific sdk version.
     */
    public static final class Sdk27Feature extends PlatformFeature {
        @Override
        public final boolean isSupported() {
            // O_MR1 is API level 27.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
        }

        /**
         * Constructor
         *
         * @param displayName The name of the feature.
         * @param key The key for enabling or disabling the feature.
         */
        public Sdk27Feature(String displayName, String key) {
            super(displayName, key);
        }
    }

    /**
     * Base feature class when a feature is supported in specific sdk version.
     */
    public static final class Sdk26Feature extends PlatformFeature {
        @Override
        public final boolean isSupported() {
            // O is API level 26.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        }

        /**
         * Constructor
         *
         * @param displayName The name of the feature.
         * @param key The key for enabling or disabling the feature.
         */
        public Sdk26Feature(String displayName, String key) {
            super(displayName, key);
        }
    }

    /**
     * Base feature class when a feature is supported in specific sdk version.
     */
    public static final class Sdk24Feature extends PlatformFeature {
        @Override
        public final boolean isSupported() {
            // N is API level 24.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        }

        /**
         * Constructor
         *
         * @param displayName The name of the feature.
         * @param key The key for enabling or disabling the feature.
         */
        public Sdk24Feature(String displayName, String key) {
            super(displayName, key);
        }
    }

    /**
     * Base feature class when a feature is supported in specific sdk version.
     */
    public static final class Sdk23Feature extends PlatformFeature {
        @Override
        public final boolean isSupported() {
            // M is API level 23.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        }

        /**
         * Constructor
         *
         * @param displayName The name of the feature.
         * @param key The key for enabling or disabling the feature.
         */
        public Sdk23Feature(String displayName, String key) {
            super(displayName, key);
        }
    }

    /**
     * Base feature class when a feature is never supported by the SDK.
     */
    public static class DisabledFeature extends PlatformFeature {
        @Override
        public final boolean isSupported() {
            // With SDK support always false, isEnabled depends only on isDevEnabled.
            return false;
        }

        /**
         * Constructor
         *
         * @param displayName The name of the feature.
         * @param key The key for enabling or disabling the feature.
         */
        public DisabledFeature(String displayName, String key) {
            // This class is not final and may be subclassed, but isSupported stays false.
            super(displayName, key);
        }
    }
}
