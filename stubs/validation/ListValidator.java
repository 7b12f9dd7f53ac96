// Stand-in for an ad SDK's R8-merged list check (package validation, not served).
package validation;

import java.util.List;

public interface ListValidator {
    boolean isValid(List<?> list);
}
