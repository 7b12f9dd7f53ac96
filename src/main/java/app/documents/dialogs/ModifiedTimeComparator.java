/*
 * Orders DocumentItem objects newest first by modifiedTime. With times 5 and 9, compare returns 1,
 * so the item at 5 sorts after the one at 9. An argument that is not a DocumentItem fails the
 * cast.
 */
package app.documents.dialogs;

import java.util.Comparator;

import app.editor.DocumentItem;

public final class ModifiedTimeComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        DocumentItem documentItem = (DocumentItem) obj;
        DocumentItem documentItem2 = (DocumentItem) obj2;
        // Equal times compare as 0, as the Comparator contract requires.
        if (documentItem2.modifiedTime > documentItem.modifiedTime) {
            return 1;
        }
        if (documentItem2.modifiedTime == documentItem.modifiedTime) {
            return 0;
        }
        return -1;
    }
}
