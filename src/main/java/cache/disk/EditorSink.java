/*
 * Wrapper around a delegate that, on its first close, lowers a journal entry's reader count under
 * the journal's lock and removes the entry when the count hits zero with removal pending.
 */
package cache.disk;

import Pa.B_2;
import Pa.k_2;

import java.io.IOException;

public final class EditorSink extends k_2 {
    public boolean closed;
    public final B_2 delegate;
    public final /* synthetic */ Journal this$0;
    public final Journal.Entry entry;

    public EditorSink(B_2 delegate, Journal journal, Journal.Entry entry) {
        super(delegate);
        this.delegate = delegate;
        this.this$0 = journal;
        this.entry = entry;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // The flag lets the count drop at most once per instance; a second close only repeats the
        // superclass close.
        if (!closed) {
            closed = true;
            Journal journal = this.this$0;
            Journal.Entry entry = this.entry;
            // The same journal monitor is held by the cleanup task, so count changes and removals
            // do not interleave with trimming or rebuilding.
            synchronized (journal) {
                // Remove the entry once its last reader is closed, if removal is pending.
                if (--entry.readerCount == 0 && entry.pendingRemoval) {
                    journal.removeEntry(entry);
                }
            }
        }
    }
}
