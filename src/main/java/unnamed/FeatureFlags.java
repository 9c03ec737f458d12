/*
 * Decides feature switches at call time. The history-details flag depends on whether
 * PackageManager can resolve the explicit IntentValidator.TRIAL_MODE component, two settings are
 * fixed on, and consent is delegated to ConsentHelper.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Feature switches. FEATURE_FLAG is on when the partner app's receiver can be started on this
 * device; the camera-data and data-usage settings are always on. hasConsent() tells whether the
 * user allowed the sensor data (ConsentHelper).
 */
public final class FeatureFlags {
    /** History rows share to the partner app; otherwise they open its store page. */
    public static final String FEATURE_FLAG = "history_details";

    private final Context context;
    private final ConsentHelper consentHelper;

    public FeatureFlags(Context context, ConsentHelper consentHelper) {
        this.context = context;
        this.consentHelper = consentHelper;
    }

    public boolean isEnabled(String flag) {
        Intent receiver = new Intent().setComponent(IntentValidator.TRIAL_MODE);
        // The name check comes first, so any other flag returns false without a package lookup;
        // resolveActivity returns null when nothing resolves, which also gives false.
        return FEATURE_FLAG.equals(flag) && context.getPackageManager().resolveActivity(receiver, 0) != null;
    }

    /**
     * A fixed value; no stored setting is read.
     */
    public boolean isCameraDataEnabled() {
        return true;
    }

    public boolean isDataUsageEnabled() {
        return true;
    }

    public boolean hasConsent() {
        return consentHelper.isConsented();
    }
}
