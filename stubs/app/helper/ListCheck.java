// Stand-in for an ad SDK's R8-merged list-check interface (package app.helper, not served).
package app.helper;

import java.util.List;

public interface ListCheck<T> {
    boolean isValid(List<T> list);
}
