/*
 * Stores whether a job is periodic under EXTRA_IS_PERIODIC in a persistable bundle.
 */
package app.work;

import android.os.PersistableBundle;

public final class PersistableExtras {
	public static void putPeriodic(PersistableBundle extras, boolean periodic) {
		extras.putBoolean("EXTRA_IS_PERIODIC", periodic);
	}
}
