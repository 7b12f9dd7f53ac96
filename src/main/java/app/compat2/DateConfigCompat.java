/*
 * Formats a LocalDateTime as its ISO date alone, dropping the time of day, and writes a raw color
 * mode value into a Configuration.
 */
package app.compat2;

import android.content.res.Configuration;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class DateConfigCompat {
    public static String formatIsoDate(LocalDateTime d) {
        return d.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }
}
