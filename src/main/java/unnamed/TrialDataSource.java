/*
 * Keeps the store it was given and returns a fresh read future from it on each getFuture call;
 * nothing is cached or filtered here.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Hands out the stored FlagSettings for callers that pick their own field from it. */
public final class TrialDataSource {
    public final ProtoStore<FlagSettings> store;

    public TrialDataSource(ProtoStore<FlagSettings> store) {
        this.store = store;
    }

    public ListenableFuture<FlagSettings> getFuture() {
        return store.read();
    }
}
