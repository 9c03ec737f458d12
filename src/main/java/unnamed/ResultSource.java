/*
 * Reads the saved readings from the BTS settings store and resets its attempt count, both as
 * futures completed on the store's single worker thread. It also holds the set of currently
 * resumed screens.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The saved readings and the attempt count in the BTS settings store. resumedScreens is the set of
 * screens resumed right now: BTSActivity adds itself in onResume and removes itself in onPause.
 */
@SuppressWarnings("unchecked")
public final class ResultSource {
    public final ProtoStore<BtsSettingsProto> store;
    /**
     * A synchronized wrapper, so single add, remove and contains calls are thread-safe; iterating
     * over the set still needs a lock on it.
     */
    public final Set<Object> resumedScreens = Collections.synchronizedSet(new HashSet<>());

    public ResultSource(ProtoStore<BtsSettingsProto> store) {
        this.store = store;
    }

    /** The saved readings; an empty set when none were saved. */
    public ListenableFuture<SensorSetProto> load() {
        // With directExecutor, the getter runs on the thread that completes the read, or on the
        // caller's thread if the read is already done.
        return Futures.transform(store.read(), SettingsFieldFunction.getHistory, MoreExecutors.directExecutor());
    }

    /** Sets the stored attempt count back to 0. */
    public ListenableFuture<BtsSettingsProto> reset() {
        // If the count is already 0, the transformed message equals the stored one and ProtoStore
        // skips the write.
        return store.update(SettingsFieldFunction.resetAttemptCount, MoreExecutors.directExecutor());
    }
}
