/*
 * Reads the attempt count from the BTS settings store as a future.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/** The measurement attempt count kept in the BTS settings store (attemptCount). */
@SuppressWarnings("unchecked")
public final class StoreField {
    public final ProtoStore<BtsSettingsProto> store;

    public StoreField(ProtoStore<BtsSettingsProto> store) {
        this.store = store;
    }

    public ListenableFuture<Integer> read() {
        // While the store has no file yet, the default instance's count is returned.
        return Futures.transform(store.read(), SettingsFieldFunction.getAttemptCount, MoreExecutors.directExecutor());
    }
}
