/*
 * A predicate that narrows a package's declared activities to the one named by the given
 * component.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import java.util.function.Predicate;

/** Matches the declared activity whose class name is the component's. */
public final class ActivityNameMatcher implements Predicate<ActivityInfo> {
    private final ComponentName componentName;

    public ActivityNameMatcher(ComponentName componentName) {
        this.componentName = componentName;
    }

    @Override
    public boolean test(ActivityInfo info) {
        // Compares the full class names only; a null info.name gives false.
        return componentName.getClassName().equals(info.name);
    }
}
