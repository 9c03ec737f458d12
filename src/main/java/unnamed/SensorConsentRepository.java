/*
 * Reads and writes the consent and prompt flags of the FlagSettings store, each as a future.
 * Getters transform a store read with a field function, and setters submit a BooleanFieldSetter
 * update. Because the store runs everything on one thread in submission order, a read issued after
 * a set returns the value that set wrote.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * The sensor-permission and data-sharing consents behind the settings switches, kept in the
 * FlagSettings store (sensorPermissionGranted and dataSharingConsented).
 */
@SuppressWarnings("unchecked")
public final class SensorConsentRepository {
    public final ProtoStore<FlagSettings> dataStore;

    public SensorConsentRepository(ProtoStore<FlagSettings> dataStore) {
        this.dataStore = dataStore;
    }

    public ListenableFuture<Boolean> isSensorPermissionGranted() {
        // directExecutor runs the field getter on the store thread that completes the read.
        return Futures.transform(dataStore.read(), SettingsFieldFunction.getSensorPermissionGranted, MoreExecutors.directExecutor());
    }

    public ListenableFuture<FlagSettings> setSensorPermissionGranted(boolean granted) {
        // The setter's second argument picks the field: 1 here pairs with sensor permission, and 0
        // below with data sharing. Setting the value that is already stored leaves the message
        // equal, so no write happens.
        return dataStore.update(new BooleanFieldSetter(granted, 1), MoreExecutors.directExecutor());
    }

    public ListenableFuture<Boolean> isDataSharingConsentGranted() {
        return Futures.transform(dataStore.read(), SettingsFieldFunction.getDataSharingConsented, MoreExecutors.directExecutor());
    }

    public ListenableFuture<FlagSettings> setDataSharingConsentGranted(boolean granted) {
        return dataStore.update(new BooleanFieldSetter(granted, 0), MoreExecutors.directExecutor());
    }

    /** The camera explanation was shown and answered (cameraPromptAnswered). */
    public ListenableFuture<Boolean> isCameraPromptAnswered() {
        // While the store has no file yet, these getters return the default instance's value for
        // the field.
        return Futures.transform(dataStore.read(), SettingsFieldFunction.getCameraPromptAnswered, MoreExecutors.directExecutor());
    }

    /** The data-sharing choice exists once the trial-info prompt was answered (trialInfoAnswered). */
    public ListenableFuture<Boolean> isDataUsageAvailable() {
        return Futures.transform(dataStore.read(), SettingsFieldFunction.getTrialInfoAnswered, MoreExecutors.directExecutor());
    }
}
