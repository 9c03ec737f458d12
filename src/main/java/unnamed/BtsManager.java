/*
 * Asks CapabilityChecker whether the sensor exists, and writes the activated flag into
 * CapabilityChecker's preferences file.
 */
package unnamed;

/**
 * Turns body temperature on for a trusted caller (FeatureContentProvider). Activation is possible
 * only on a device with the thermometer sensor; it is stored where CapabilityChecker.isEnabled
 * reads it.
 */
public final class BtsManager {
    private final CapabilityChecker capabilityChecker;

    public BtsManager(CapabilityChecker capabilityChecker) {
        this.capabilityChecker = capabilityChecker;
    }

    public boolean canActivate() {
        return capabilityChecker.isSupported();
    }

    /** True once the activation is written. */
    public boolean activate() {
        // activate does not check canActivate itself; commit() writes synchronously and returns
        // false if the write fails.
        return capabilityChecker.preferences().edit().putBoolean(CapabilityChecker.KEY_ACTIVATED, true).commit();
    }
}
