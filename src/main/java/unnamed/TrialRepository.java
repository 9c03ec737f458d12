package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * The answers BTSActivity checks before a trial, read from and written to the FlagSettings store.
 */
@SuppressWarnings("unchecked")
public final class TrialRepository {
    public final ProtoStore<FlagSettings> store;
    public final TrialDataSource dataSource;

    public TrialRepository(ProtoStore<FlagSettings> store) {
        this.store = store;
        this.dataSource = new TrialDataSource(store);
    }

    /** Whether the sensor permission was granted (firstFlag). */
    public ListenableFuture<Boolean> fetchTrial() {
        return Futures.transform(store.read(), SettingsFieldFunction.getFlagB, MoreExecutors.directExecutor());
    }

    /** Whether the trial-info prompt was answered (secondFlag). */
    public ListenableFuture<Boolean> fetchLatestTrial() {
        return Futures.transform(store.read(), SettingsFieldFunction.getFlagC, MoreExecutors.directExecutor());
    }

    /** Whether the camera prompt was answered (fourthFlag). */
    public ListenableFuture<Boolean> fetchResult() {
        return Futures.transform(store.read(), SettingsFieldFunction.getFlagE, MoreExecutors.directExecutor());
    }

    /** Whether the trial-info prompt was answered (secondFlag), read before history is shown. */
    public ListenableFuture<Boolean> fetchHistory() {
        return Futures.transform(store.read(), SettingsFieldFunction.getFlagC, MoreExecutors.directExecutor());
    }

    /** Stores the answer to the trial-info prompt as the data-sharing consent (thirdFlag). */
    public ListenableFuture<FlagSettings> setAllowed(boolean allowed) {
        return store.update(new BooleanFieldSetter(allowed, 0), MoreExecutors.directExecutor());
    }
}
