// Stand-in for room-rxjava2's EmptyResultSetException (library not served), thrown by the RxRoom stand-in.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
