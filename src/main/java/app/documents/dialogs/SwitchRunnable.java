/*
 * Runs one of four actions on a stored target, picked by the integer id given at construction. Id
 * 0 sets firstLoad on a SettingsFragment. Id 1 passes a CoroutineWorker to a static
 * CoroutineWorker method. Id 2 calls a method on the target, and any other id takes the default
 * branch. A target of the wrong type throws ClassCastException.
 */
package app.documents.dialogs;

import androidx.work.CoroutineWorker;

public final class SwitchRunnable implements Runnable {
    public final int id;

    public final Object target;

    public SwitchRunnable(Object target, int type) {
        this.id = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(id) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                settingsFragment.firstLoad = true;
                break;
            case 1:
                CoroutineWorker coroutineWorker = (CoroutineWorker) target;
                CoroutineWorker.b(coroutineWorker);
                break;
            case 2:
                com.applovin.exoplayer2.ui.f_2 playerControl = (com.applovin.exoplayer2.ui.f_2) target;
                playerControl.b();
                break;
            default:
                com.vungle.ads.internal.j_2 adTarget = (com.vungle.ads.internal.j_2) target;
                com.vungle.ads.internal.j_2.b(adTarget);
        }
    }
}
