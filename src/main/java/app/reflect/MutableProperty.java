/*
 * Declares a single validate operation on top of its two supertypes.
 */
package app.reflect;

public interface MutableProperty<T, V> extends DocumentsFragment<V>, Y9.l_2<T, V> {
    void validate();
}
