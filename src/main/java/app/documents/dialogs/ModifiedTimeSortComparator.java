package app.documents.dialogs;

import java.util.Comparator;

import app.editor.DocumentItem;

/**
 * Sorts documents by modified time, oldest first. Like its newest-first counterpart, it never
 * returns 0, so equal times are inconsistent.
 */
public final class ModifiedTimeSortComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        DocumentItem documentItem = (DocumentItem) obj;
        DocumentItem documentItem2 = (DocumentItem) obj2;
        if (documentItem.modifiedTime > documentItem2.modifiedTime) {
            return 1;
        }
        return -1;
    }
}
