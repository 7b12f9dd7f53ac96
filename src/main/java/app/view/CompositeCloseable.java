/*
 * Groups ResourceHandle instances so that a single close() closes each one in list order, then
 * empties the list and marks itself closed.
 */
package app.view;

import java.util.ArrayList;

public final class CompositeCloseable implements ResourceHandle {

    public final ArrayList<ResourceHandle> closeables = new ArrayList<ResourceHandle>();

    public boolean closed;

    @Override
    public final void close() {
        try {
            ArrayList<ResourceHandle> list;
            int i;
            int size;

            list = this.closeables;

            for (i = 0, size = list.size(); i < size; i++)
                (list.get(i)).close();

            // Reached only when every handle closed without throwing; a failure skips the clear
            // and leaves closed false.
            list.clear();
            this.closed = true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from the closed handles through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
