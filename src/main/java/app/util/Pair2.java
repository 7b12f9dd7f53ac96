/*
 * Immutable holder for two values whose equality and hash both compare the two values, with either
 * value allowed to be null.
 */
package app.util;

import java.util.Objects;

public final class Pair2<F, S> {

    public final F first;
    public final S second;

    public Pair2(final F first, final S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // Any Pair2 is compared by value whatever its type arguments, because generics are erased
        // at runtime.
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2<?, ?> pair = (Pair2<?, ?>) o;
        return Objects.equals(pair.first, first) &&
               Objects.equals(pair.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes, with null counting as 0. A pair of two equal values hashes to 0,
        // and swapped pairs collide.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
