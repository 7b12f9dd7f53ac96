/*
 * Two unrelated helpers: converting an Instant to an OffsetDateTime at the UTC offset, and looking
 * up an existing notification channel by a fixed id.
 */
package app.compat2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public final class NotificationTimeCompat {
    public static OffsetDateTime toOffsetDateTime(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager mgr) {
        return mgr.getNotificationChannel("com.google.android.gms.availability");
    }
}
