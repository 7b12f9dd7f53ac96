/*
 * Closeable handle type with a shared no-op instance for when nothing needs closing.
 */
package app.view;

import java.io.Closeable;

public interface ResourceHandle extends AutoCloseable, Closeable {

    public NoOpCloseable NO_OP = new NoOpCloseable();

}
