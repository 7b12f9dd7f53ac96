/*
 * Keeps the given raw HashSet of selected ids by reference, as passed.
 */
package app.selection;

import java.util.HashSet;

public final class SelectionHolder {

    public SelectionHolder(HashSet selectedIds) {
        this.selectedIds = selectedIds;
    }

    public final HashSet selectedIds;
}
