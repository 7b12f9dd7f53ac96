// Stand-in for an ad SDK's R8-merged value-range check (package validation, not served).
package validation;

public interface ValueCheck {
    boolean checkRange(Object value);
}
