/*
 * A Map that forwards every operation to a private HashMap, plus identity-keyed filter types and
 * static filter and holder instances. Filter fixes equals and hashCode to object identity, so
 * every filter is a distinct key, even against another filter of the same class.
 * IdentityFilter.matches accepts only a FilterHolder wrapping that same filter. This pairs each
 * static filter with its holder: primaryFilter matches PrimaryHolder but not NullHolder.
 */
package graphics.geometry;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FilterTable implements Map<Object, Object>, Cloneable {

    public static final IdentityFilter nullFilter;
    public static final FilterHolder NullHolder;

    public static final IdentityFilter primaryFilter;
    public static final FilterHolder PrimaryHolder;

    public static final IdentityFilter secondaryFilter;
    public static final FilterHolder secondaryHolder;

    static {
        // Unnamed pairs are built here and not kept.
        new FilterHolder(new IdentityFilter());
        nullFilter = new IdentityFilter();
        // Each named holder wraps the filter created just before it, so only that filter matches
        // it.
        NullHolder = new FilterHolder(nullFilter);
        primaryFilter = new IdentityFilter();
        PrimaryHolder = new FilterHolder(primaryFilter);
        secondaryFilter = new IdentityFilter();
        secondaryHolder = new FilterHolder(secondaryFilter);
        new FilterHolder(new IdentityFilter());
        new FilterHolder(new IdentityFilter());
    }

    // Backing storage for the map entries.
    private final HashMap<Object, Object> entries = new HashMap<>();

    /**
     * Each Map method delegates directly, so null keys and values, iteration order and failure
     * behavior all follow HashMap.
     */
    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return entries.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return entries.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return entries.remove(key);
    }

    @Override
    public void putAll(Map<?, ?> map) {
        entries.putAll(map);
    }

    @Override
    public void clear() {
        entries.clear();
    }

    @Override
    public Set<Object> keySet() {
        // This is the HashMap's live view, so removing from it removes entries from this table.
        return entries.keySet();
    }

    @Override
    public Collection<Object> values() {
        return entries.values();
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }

    /**
     * Key type whose hash is based on System.identityHashCode.
     */
    public static abstract class Filter {

        /**
         * Two keys are the same only if they are identical.
         */
        @Override
        public final boolean equals(Object o) {
            // Reference comparison keeps equals consistent with the identity hash below, as
            // hash-based maps require.
            return this == o;
        }

        /**
         * Base hash on system identity, since that is how equality
         * is determined.
         */
        @Override
        public final int hashCode() {
            return System.identityHashCode(this);
        }

        public abstract boolean matches(Object key);
    }

    /**
     * Matches only holders that wrap this very filter.
     */
    public static final class IdentityFilter extends Filter {

        @Override
        public final boolean matches(Object key) {
            // A null key, any other type, or a holder of a different filter all give false.
            return key instanceof FilterHolder
                    && ((FilterHolder) key).filter == this;
        }
    }

    /**
     * Wraps an {@code IdentityFilter}.
     */
    public static final class FilterHolder {
        /**
         * FilterHolder keeps Object's equals and hashCode, so two holders of the same filter are
         * still different map keys.
         */
        public final IdentityFilter filter;

        public FilterHolder(IdentityFilter thisFilter) {
            filter = thisFilter;
        }
    }

}
