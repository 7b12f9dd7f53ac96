/*
 * Provider whose invoke opens the SharedPreferences file named SHARED_PREFERENCES_NAME through the
 * settings' context.
 */
package app.barcode;

import android.content.Context;

public final class PreferencesProvider implements Y9.a_2 {
    public PreferencesProvider(AppSettings host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        AppSettings settings = this.host;
        Context context = settings.context;
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("SHARED_PREFERENCES_NAME", 0);
    }

    public final AppSettings host;
}
