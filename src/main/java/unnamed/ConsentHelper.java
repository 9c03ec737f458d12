package unnamed;

import android.content.Context;

/**
 * Whether the user agreed to the app's data terms: the onboarding sets "FirstOpen" to false in
 * the "Preferences" file once it is completed (ThermometerResultListener).
 */
public final class ConsentHelper {
    private final Context context;

    public ConsentHelper(Context context) {
        this.context = context;
    }

    public boolean isConsented() {
        return !context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getBoolean("FirstOpen", true);
    }
}
