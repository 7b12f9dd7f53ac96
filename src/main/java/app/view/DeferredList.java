/*
 * Keeps a list of items that can be changed while it is being iterated. Each DeferredIterator
 * raises depth when it is created and lowers it once, on release. While depth is above zero,
 * removals and clear only set slots to null and flag hasRemovals. Iterators skip null slots and
 * stop at the size seen when they were made, so items added during iteration are not visited. When
 * the last iterator releases, the null slots are removed.
 */
package app.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.items.Item;

// While iterators are open, removals only null out slots; the list is compacted
// once the last iterator has finished.
public final class DeferredList<E> implements Iterable<E> {

    public final ArrayList items;

    /**
     * Count of open iterators; a nonzero value means removals must not shift indexes.
     */
    public int depth;

    public boolean hasRemovals;

    public DeferredList() {
        this.items = new ArrayList();
    }

    public final void addIfAbsent(Object item) {
        ArrayList items;

        // This method never adds null and never adds an item that is already present.
        if (item != null) {
            items = this.items;

            if (!items.contains(item))
                items.add(item);

        }
    }

    public final void removeItem(Item item) {
        ArrayList items;
        int idx;

        if (item != null) {
            items = this.items;
            idx = items.indexOf(item);

            if (idx != -1) {
                if (this.depth == 0)
                    items.remove(idx);
                else {
                    this.hasRemovals = true;
                    // Nulling instead of removing keeps indexes stable for open iterators, which
                    // would otherwise skip or repeat items.
                    items.set(idx, null);
                }
            }
        }
    }

    public final void clear() {
        ArrayList items;

        if (this.depth == 0)
            (items = this.items).clear();
        else {
            int i;
            int size;

            size = (items = this.items).size();
            // The flag is set only if there was something to null.
            this.hasRemovals |= size != 0;

            for (i = 0; i < size; i++)
                items.set(i, null);

        }
    }

    @Override
    public final Iterator<E> iterator() {
        return new DeferredIterator();
    }

    public final class DeferredIterator implements Iterator<E> {

        public int position;

        public final int size;

        public boolean released;

        public DeferredIterator() {
            ++DeferredList.this.depth;
            this.size = DeferredList.this.items.size();
        }

        public final void release() {
            if (!this.released) {
                this.released = true;
                // Compaction runs back to front, so removing a slot does not shift slots still to
                // be checked; for example, nulls at 1 and 3 are removed as 3, then 1.
                if (--DeferredList.this.depth <= 0 && DeferredList.this.hasRemovals) {
                    DeferredList.this.hasRemovals = false;
                    ArrayList items;
                    int i;

                    items = DeferredList.this.items;

                    for (i = items.size() - 1; i >= 0; i--) {
                        if (items.get(i) == null)
                            items.remove(i);

                    }
                }
            }
        }

        @Override
        public final boolean hasNext() {
            int position;
            int size;
            int res;

            position = this.position;
            size = this.size;

            // Skips nulled slots on a local copy only, so hasNext does not move the iterator.
            while (position < size) {
                if (DeferredList.this.items.get(position) == null)
                    ++position;
                else
                    break;

            }

            if (position < size)
                res = 1;
            else {
                // Reaching the end releases the iterator; an iterator that is abandoned before the
                // end never releases, so depth stays raised.
                this.release();
                res = 0;
            }

            return res != 0;
        }

        @Override
        public final E next() {
            ArrayList items = DeferredList.this.items;
            int position = this.position;
            int size = this.size;

            while (position < size) {
                if (items.get(position) == null) {
                    ++position;
                } else {
                    break;
                }
            }

            this.position = position;

            if (position >= size) {
                this.release();
                throw new NoSuchElementException();
            }

            this.position = position + 1;

            return (E) items.get(position);
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }

    }
}
