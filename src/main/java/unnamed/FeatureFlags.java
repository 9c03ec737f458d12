package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Feature switches, each read from the "feature_flags" preferences with its default when unset.
 * hasConsent() tells whether the user agreed to the data terms (ConsentHelper).
 */
public final class FeatureFlags {
    static final String PREFS = "feature_flags";
    /** History rows open their details. */
    public static final String FEATURE_FLAG = "history_details";
    public static final String CAMERA_DATA = "camera_sensor_data";
    public static final String DATA_USAGE = "data_usage_fitbit";

    private final Context context;
    private final ConsentHelper consentHelper;

    public FeatureFlags(Context context, ConsentHelper consentHelper) {
        this.context = context;
        this.consentHelper = consentHelper;
    }

    public boolean isEnabled(String flag) {
        // Every switch is on unless turned off in the preferences.
        return preferences().getBoolean(flag, true);
    }

    public boolean isCameraDataEnabled() {
        return isEnabled(CAMERA_DATA);
    }

    public boolean isDataUsageEnabled() {
        return isEnabled(DATA_USAGE);
    }

    public boolean hasConsent() {
        return consentHelper.isConsented();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
