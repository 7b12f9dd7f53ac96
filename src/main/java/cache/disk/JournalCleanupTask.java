/*
 * Cleanup work for a journal. Under the journal's lock it trims to size and rebuilds when
 * required, recording failures in flags instead of throwing. It returns -1L on every path.
 */
package cache.disk;

import Pa.q_2;

import java.io.IOException;

import tasks.LogRecord;

public final class JournalCleanupTask extends LogRecord {
    public final /* synthetic */ Journal this$0;

    public JournalCleanupTask(Journal journal, String str) {
        super(str, true);
        this.this$0 = journal;
    }



    @Override
    public long runCleanup() {
        Journal journal = this.this$0;
        synchronized (journal) {
            // Nothing is done before the journal is initialized or once it is closed.
            if (!journal.initialized || journal.closed) {
                return -1L;
            }
            try {
                journal.trimToSize();
            } catch (IOException unused) {
                // A trim failure is only recorded, and the rebuild check below still runs.
                journal.trimFailed = true;
            }
            try {
                if (journal.isRebuildRequired()) {
                    journal.rebuildJournal();
                    // The redundant-operation count is reset only after a rebuild that did not
                    // throw.
                    journal.redundantOpCount = 0;
                }
            } catch (IOException unused2) {
                journal.rebuildFailed = true;
                // A failed rebuild sets its flag and installs a new writer from q_2.b.
                journal.journalWriter = q_2.b(new Pa.c_2());
            }
            return -1L;
        }
    }
}
