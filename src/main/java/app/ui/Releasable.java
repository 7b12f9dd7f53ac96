/*
 * Declares one release method that takes no arguments and returns nothing.
 */
package app.ui;

public interface Releasable {
    void release();
}
