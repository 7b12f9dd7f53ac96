/*
 * Plain mutable holder of five long values that start at zero.
 */
package stats.counters;

public final class LongCounters {
    public long duration;

    public long size;

    public long maxValue;

    public long count;

    public long timestamp;
}
