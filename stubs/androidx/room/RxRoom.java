// Stand-in for room-rxjava2's RxRoom (library not served): only createSingle, which BarcodeDatabase_Impl calls.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    /** Runs the query on each subscription; a null result fails with EmptyResultSetException, as in room-rxjava2. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                T value = callable.call();
                if (value == null) {
                    throw new EmptyResultSetException("Query returned empty result set.");
                }
                return value;
            }
        });
    }
}
