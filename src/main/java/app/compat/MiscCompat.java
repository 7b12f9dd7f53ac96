/*
 * Three one-line wrappers: building a StaticLayout over the start of a text, getting the
 * NotificationManager from a messaging service, and clearing a fragment's exit transition.
 */
package app.compat;

import android.app.NotificationManager;
import android.text.StaticLayout;
import android.text.TextPaint;

import fragments.FragmentTransitions;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class MiscCompat {

    /**
     * The text always starts at index 0, so end is the exclusive end: characters 0 to end-1 are
     * laid out.
     */
    public static StaticLayout.Builder obtainStaticLayout(CharSequence source, int end, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(source, 0, end, paint, width);
    }

    public static Object getNotificationManager(FirebaseMessagingService service) {
        return service.getSystemService(NotificationManager.class);
    }

    public static void clearExitTransition(FragmentTransitions fragment) {
        fragment.setExitTransition(null);
    }
}
