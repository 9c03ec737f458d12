package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class SwitchAccessPredicate implements Predicate {
    /**
     * A stateless shared instance, since the constructor is private.
     */
    public static final SwitchAccessPredicate INSTANCE = new SwitchAccessPredicate();

    @Override
    public boolean test(Object object) {
        // The input must be an AccessibilityServiceInfo. The match is a case-sensitive substring
        // test on its settings activity name.
        return ChangeCallback.orEmpty(((AccessibilityServiceInfo) object).getSettingsActivityName()).contains("SwitchAccess");
    }

    private SwitchAccessPredicate() { }

    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }
}
