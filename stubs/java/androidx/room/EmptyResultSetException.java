// Stand-in for androidx.room:room-rxjava2's EmptyResultSetException, raised by the RxRoom stand-in.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
