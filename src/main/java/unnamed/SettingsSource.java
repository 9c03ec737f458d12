package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * The FlagSettings store as the measure and history screens use it (also called
 * HistoryRepository by the history screen).
 */
@SuppressWarnings("unchecked")
public final class SettingsSource {
    public final ProtoStore<FlagSettings> store;

    public SettingsSource(ProtoStore<FlagSettings> store) {
        this.store = store;
    }

    /** Whether history rows may be shared: the data-sharing consent (thirdFlag). */
    public ListenableFuture<Boolean> loadHistory() {
        return Futures.transform(store.read(), SettingsFieldFunction.getFlagD, MoreExecutors.directExecutor());
    }
}
