/*
 * Initialization status with no adapters: each call returns a new, empty map.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EmptyInitStatus implements InitializationStatus {
    @Override
    public final Map getAdapterStatusMap() {
        return new LinkedHashMap();
    }
}
