package lists;

import java.util.List;

public final class ListUtils {
    /** The entry at index, or the last entry when the list is shorter; null for an empty list. */
    public static Object getAt(int index, List<?> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // An index past the end clamps to the last entry: index 5 of three entries gives entry 2.
        // A negative index throws.
        return list.get(Math.min(index, list.size() - 1));
    }
}
