/*
 * Static helpers around platform services: building a high-importance notification channel with a
 * fixed id, releasing audio focus held through an AudioFocusRequest, making a special-call
 * MethodHandle, and querying a non-exported broadcast.
 */
package app.compat2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.zipoapps.premiumhelper.toto.TotoService;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public final class SystemServiceCompat {
    public static NotificationChannel createAvailabilityChannel(String name) {
        // The channel is only built here; it takes effect once passed to
        // NotificationManager.createNotificationChannel.
        NotificationChannel c = new NotificationChannel("com.google.android.gms.availability", name,
                NotificationManager.IMPORTANCE_HIGH);
        return c;
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }

    public static MethodHandle findSpecialHandle(
            MethodHandles.Lookup lookup, Method method)
            throws IllegalAccessException {
        // unreflectSpecial binds the method for non-virtual calls with TotoService.TotoServiceApi
        // as caller; lookup needs private access to that type, else IllegalAccessException.
        return lookup.unreflectSpecial(method, TotoService.TotoServiceApi.class);
    }

    public static Intent registerReceiverNotExported(Context context, IntentFilter filter) {
        // With a null receiver nothing is registered; the call returns the current sticky Intent
        // matching filter, or null if none.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
