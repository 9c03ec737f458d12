/*
 * Static helpers, one per activity base, that each test and set that base's injected flag and then
 * obtain the activity component through the shared cast in component.
 */
package unnamed;

import com.google.android.apps.pixel.health.thermometer.ThermometerHomeActivity;
import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;
import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;
import com.google.android.apps.pixel.health.thermometer.ots.OnboardingActivity;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects a Hilt activity's fields from its activity component, once: the base's public injected
 * flag is shared by the context listener (ContextReadyListener), which injects during
 * super.onCreate, and the direct calls OTSMainActivity and OnboardingActivity make after it, which
 * then find the fields already injected and do nothing.
 */
public final class Injector {
    private Injector() {}

    public static void inject(HiltComponentActivity activity) {
        // The flag is set before the component is requested, so a failure inside injection still
        // leaves the activity marked as injected.
        if (!activity.injected) {
            activity.injected = true;
            // Requires the HiltComponentActivity to be a BTSActivity; any other subclass throws
            // ClassCastException here.
            component(activity).inject((BTSActivity) activity);
        }
    }

    public static void inject(InjectableFragmentActivity activity) {
        if (!activity.injected) {
            activity.injected = true;
            // Only a ThermometerHomeActivity gets past this cast.
            component(activity).inject((ThermometerHomeActivity) activity);
        }
    }

    public static void inject(InjectableComponentActivity activity) {
        if (!activity.injected) {
            activity.injected = true;
            // The manage-sensor-data screen has no fields of its own; its component is built here
            // for the fragments it hosts.
            component(activity);
        }
    }

    public static void inject(HiltBaseActivity activity) {
        if (!activity.injected) {
            activity.injected = true;
            // Only an OTSMainActivity gets past this cast.
            component(activity).inject((OTSMainActivity) activity);
        }
    }

    public static void inject(HiltCompatActivity activity) {
        if (!activity.injected) {
            activity.injected = true;
            // The onboarding screen has no injected fields; the cast only checks the type.
            OnboardingActivity onboardingActivity = (OnboardingActivity) activity;
            component(activity);
        }
    }

    /**
     * Every activity base passed here must return an ActivityComponentImpl from
     * generatedComponent, or this cast throws.
     */
    private static ActivityComponentImpl component(GeneratedComponentManager<?> activity) {
        return (ActivityComponentImpl) activity.generatedComponent();
    }
}
