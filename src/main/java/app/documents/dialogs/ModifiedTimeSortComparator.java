package app.documents.dialogs;

import java.util.Comparator;

import app.editor.DocumentItem;

/**
 * Sorts documents by modified time, oldest first. Equal times compare as equal and return 0.
 */
public final class ModifiedTimeSortComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        DocumentItem documentItem = (DocumentItem) obj;
        DocumentItem documentItem2 = (DocumentItem) obj2;
        if (documentItem.modifiedTime > documentItem2.modifiedTime) {
            return 1;
        }
        return documentItem.modifiedTime < documentItem2.modifiedTime ? -1 : 0;
    }
}
