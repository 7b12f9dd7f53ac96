package callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.docs.DocsDatabaseHelper;
import app.docs.ui.GroupDocumentAdapter;
import app.editor.DocumentItem;

import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Drag-to-reorder for the pages of a group. The trailing add tile neither moves nor takes a page;
 * when a drag ends, the new order is written back over the group's rows (in id order), and the
 * first page becomes the group's first image.
 */
public final class GroupDocumentTouchCallback extends ItemTouchHelper.Callback {
    public final GroupDocumentAdapter adapter;
    private boolean moved;

    public GroupDocumentTouchCallback(GroupDocumentAdapter adapter) {
        this.adapter = adapter;
    }

    /** The last position is the add tile. */
    private boolean isPage(int position) {
        // The add tile is always last, so with 3 pages and the tile, positions 0..2 are pages.
        // NO_POSITION, for a holder being removed, is not a page.
        return position != RecyclerView.NO_POSITION && position < adapter.items.size() - 1;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!isPage(viewHolder.getAdapterPosition())) {
            // Zero flags: the add tile cannot be dragged.
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // No swipe directions are set, so onSwiped is never called.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Dropping onto the tile is refused, so the tile stays last.
        if (!isPage(from) || !isPage(to)) {
            return false;
        }
        moveItem(from, to);
        return true;
    }

    /** Moves one page in the adapter's list; the order is stored when the drag ends. */
    public void moveItem(int from, int to) {
        ArrayList<DocumentItem> items = adapter.items;
        // Adjacent swaps shift the items in between. From 0 to 2 on [A, B, C] gives [B, C, A],
        // matching notifyItemMoved.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        // Marks a real move, so a press without one saves nothing in clearView.
        moved = true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (moved) {
            // Reset before saving, so one drag saves once.
            moved = false;
            saveOrder();
            // Page titles are numbered by position, so every row is bound again.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rewrites the group's rows so that reading them in id order gives the order on screen.
     */
    public void saveOrder() {
        GroupDocumentActivity activity = adapter.activity;
        String groupName = GroupDocumentActivity.currentGroupName;
        // With no group open, the new order stays only in memory.
        if (activity == null || groupName == null) {
            return;
        }
        DocsDatabaseHelper database = activity.getDatabase();
        ArrayList<DocumentItem> items = adapter.items;
        // The last item is the tile. With no pages, nothing is written.
        int pageCount = items.size() - 1;
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            ids.add(items.get(i).id);
        }
        // The sorted ids are handed back by position. Pages shown as [7, 3, 5] get ids 3, 5, 7, so
        // reading by id gives the screen order. The set of ids never changes.
        Collections.sort(ids);
        for (int i = 0; i < pageCount; i++) {
            DocumentItem item = items.get(i);
            item.id = ids.get(i);
            // Each row is rewritten under its new id with this page's path, name and note.
            database.updateImage(groupName, item.path, item.name, item.note, String.valueOf(item.id));
        }
        if (pageCount > 0) {
            // The first page on screen becomes the group's first image.
            database.setFirstImage(groupName, items.get(0).path);
        }
    }
}
