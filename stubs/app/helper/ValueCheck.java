// Stand-in for an ad SDK's R8-merged value-check interface (package app.helper, not served).
package app.helper;

public interface ValueCheck<T> {
    boolean isValueValid(T value);
}
