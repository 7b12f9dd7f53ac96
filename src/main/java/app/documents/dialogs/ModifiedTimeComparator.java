package app.documents.dialogs;

import java.util.Comparator;

import app.editor.DocumentItem;

/**
 * Sorts documents by modified time, newest first.
 */
public final class ModifiedTimeComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        DocumentItem documentItem = (DocumentItem) obj;
        DocumentItem documentItem2 = (DocumentItem) obj2;
        // Never returns 0, so equal times compare as -1 both ways. That breaks the Comparator
        // contract and can make TimSort throw.
        if (documentItem2.modifiedTime > documentItem.modifiedTime) {
            return 1;
        }
        return -1;
    }
}
