/*
 * Immutable holder for two Q_2 values, kept as first and second.
 */
package app.ads2;

import com.zipoapps.premiumhelper.util.Q_2;

public final class ConsentPair {

    public final Q_2 first;

    public final Q_2 second;

    public ConsentPair(Q_2 first, Q_2 second) {
        this.first = first;
        this.second = second;
    }
}
