/*
 * Answers whether another app's component may be launched and whether an intent action is allowed.
 * A package passes only if it has listed certificates and the allowlist accepts one of them
 * through PackagePredicate; a component of a passing package then depends on its enabled setting.
 * Actions pass only if they are in a one-entry list.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Arrays;

public final class TrustedComponentChecker implements PackageChecker {
    /**
     * Same value as PackageManager.COMPONENT_ENABLED_STATE_DEFAULT.
     */
    public static final int DEFAULT_STATE = 0;
    private static final ImmutableList<String> ALLOWED_CERTIFICATES;
    public final CertificateAllowlist allowlist;
    private final ImmutableMap<String, ImmutableList<String>> certificatesByPackage;
    private final Context context;
    private final ImmutableList<String> LAUNCH_ACTIONS;

    static {
        ALLOWED_CERTIFICATES = ImmutableList.of("10:39:38:EE:45:37:E5:9E:8E:E7:92:F6:54:50:4F:B8:34:6F:C6:B3:46:D0:BB:C4:41:5F:C3:39:FC:FC:8E:C1", "FA:6A:19:88:03:AA:C1:93:9F:ED:6B:AB:92:95:E5:18:4C:00:96:6B:F9:12:F8:C5:FA:FF:26:57:6C:C7:70:FF", "CA:5A:7A:12:B2:A7:D3:DE:44:D1:20:29:0C:28:D8:62:6B:43:A7:07:55:A0:83:DB:F3:D7:90:BB:F7:5B:15:EC");
    }

    public TrustedComponentChecker(Context context, CertificateAllowlist allowlist) {
        super();
        this.LAUNCH_ACTIONS = ImmutableList.of("com.google.android.apps.pixel.health.ACTION_LAUNCH_BTS");
        ImmutableList<String> certificates = TrustedComponentChecker.ALLOWED_CERTIFICATES;
        // Only one package name has certificates. Any other name gets the empty-list fallback
        // in isAllowedPackage.
        this.certificatesByPackage = ImmutableMap.of("com.fitbit.FitbitMobile", certificates);
        this.context = context;
        this.allowlist = allowlist;
    }

    @Override
    public final boolean isComponentLaunchable(ComponentName componentName) {
        PackageManager packageManager = this.context.getPackageManager();
        // Packages that fail the certificate test never reach the PackageManager queries below.
        if(!this.isAllowedPackage(componentName.getPackageName())) {
            return false;
        }

        // 0 is the default state and 1 is explicitly enabled; the disabled states fall to default
        // and return false.
        switch(packageManager.getComponentEnabledSetting(componentName)) {
            case 0: {
                // Default state: look the component up among the package's activities.
                try {
                    // 1 is PackageManager.GET_ACTIVITIES, so activities lists the package's
                    // declared activities, or is null when it declares none.
                    PackageInfo packageInfo = packageManager.getPackageInfo(componentName.getPackageName(), 1);
                    if(packageInfo.activities == null) {
                        return false;
                    }

                    return Arrays.stream(packageInfo.activities).anyMatch(new ActivityNameMatcher(componentName));
                }
                catch(PackageManager.NameNotFoundException e) {
                    return false;
                }
            }
            case 1: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean isAllowedAction(String action) {
        return this.LAUNCH_ACTIONS.contains(action);
    }

    @Override
    public final boolean isAllowedPackage(String packageName) {
        // Example: a package missing from the map gets an empty list, so anyMatch returns false; a
        // mapped package passes as soon as one of its certificates is accepted.
        return this.certificatesByPackage.getOrDefault(packageName, ImmutableList.of()).stream().anyMatch(new PackagePredicate(this, packageName));
    }
}
