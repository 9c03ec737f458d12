package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;

import com.google.common.base.Strings;

import java.util.function.Predicate;

public final class SwitchAccessPredicate implements Predicate<AccessibilityServiceInfo> {
    /**
     * A stateless shared instance, since the constructor is private.
     */
    public static final SwitchAccessPredicate INSTANCE = new SwitchAccessPredicate();

    @Override
    public boolean test(AccessibilityServiceInfo info) {
        // The match is a case-sensitive substring test on its settings activity name.
        return Strings.nullToEmpty(info.getSettingsActivityName()).contains("SwitchAccess");
    }

    private SwitchAccessPredicate() { }
}
