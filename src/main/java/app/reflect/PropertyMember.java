/*
 * Combines MutableProperty with DocumentsFragment and declares no members of its own.
 */
package app.reflect;

public interface PropertyMember<T, V> extends MutableProperty<T, V>, DocumentsFragment<V> {
}
