/*
 * Its static initializer computes one day in milliseconds and discards the value.
 */
package app.time;

import java.util.concurrent.TimeUnit;

public final class TimeConstants {
    static {
        TimeUnit.DAYS.toMillis(1L);
    }
}
