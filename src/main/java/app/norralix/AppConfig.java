/*
 * Creates the single instance lazily on the first call; because the method is synchronized,
 * concurrent first calls cannot create two instances.
 */
package app.norralix;

/**
 * The app's single configuration object.
 */
public final class AppConfig {
    private static AppConfig instance;

    private AppConfig() {
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
