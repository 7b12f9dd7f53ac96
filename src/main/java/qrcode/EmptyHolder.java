/*
 * Holds no state, and both constructors ignore their arguments.
 */
package qrcode;

public final class EmptyHolder {
    public EmptyHolder() {}

    public EmptyHolder(int value) {}
}
