/*
 * Exercises the application shell under Robolectric. It covers the feature content provider's
 * method and caller checks, and the Hilt entry point that supplies BtsManager and PackageChecker.
 * It also covers CapabilityChecker's sensor test and the certificate allowlist. Packages are faked
 * through install, which registers a PackageInfo with one signature in the shadow package manager,
 * so each check runs against a chosen certificate.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.google.android.apps.pixel.health.thermometer.featureprovider.FeatureContentProvider;

import dagger.hilt.android.EntryPointAccessors;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/** The app shell: the singleton graph, the BTS feature provider and the trusted-caller checks. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * The partner package name accepted by the checks. Tests install it with other certificates to
     * show that the name alone is not enough.
     */
    private static final String FITBIT = "com.fitbit.FitbitMobile";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers packageName with a single signature built from certificate, which the allowlist
     * and package checks then read.
     */
    private static void install(String packageName, byte[] certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[] {new Signature(certificate)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void providerServesOnlyItsMethodAndOnlyTrustedCallers() {
        FeatureContentProvider provider = Robolectric.setupContentProvider(FeatureContentProvider.class);
        // Any method other than CHECK_AND_ACTIVATE_BTS is rejected with the message invalid
        // operation.
        assertEquals("invalid operation",
                assertThrows(UnsupportedOperationException.class, () -> provider.call("OTHER", null, null)).getMessage());
        // The partner's package name signed with another certificate is refused.
        install(FITBIT, new byte[] {1, 2, 3});
        // The calling package is set on the provider's shadow so the check sees the partner name.
        // With a certificate not on the allowlist, the call fails with invalid package.
        shadowOf(provider).setCallingPackage(FITBIT);
        assertEquals("invalid package",
                assertThrows(UnsupportedOperationException.class,
                        () -> provider.call("CHECK_AND_ACTIVATE_BTS", null, null)).getMessage());
    }

    @Test
    public void graphHandsOutOneBtsManagerAndActivatesOnlyWithTheSensor() {
        CheckerComponent entryPoint = EntryPointAccessors.fromApplication(context, CheckerComponent.class);
        BtsManager manager = entryPoint.getBtsManager();
        CapabilityChecker checker = new CapabilityChecker(context);
        // With no sensor of THERMOMETER_SENSOR_TYPE registered, canActivate is false.
        assertFalse(manager.canActivate());

        shadowOf(context.getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(CapabilityChecker.THERMOMETER_SENSOR_TYPE));
        // After the sensor is added, canActivate turns true, yet isEnabled stays false until
        // activate returns true; capability and activation are separate steps.
        assertTrue(manager.canActivate());
        assertFalse(checker.isEnabled());
        assertTrue(manager.activate());
        assertTrue(checker.isEnabled());
    }

    @Test
    public void allowlistMatchesTheSignersFingerprint() throws Exception {
        byte[] certificate = {10, 20, 30, 40};
        install("com.example.partner", certificate);
        // Builds the expected fingerprint as uppercase two-digit hex bytes of the SHA-256 digest
        // joined by colons. For example, bytes 0x0A and 0xFF become 0A:FF.
        StringBuilder fingerprint = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(certificate)) {
            fingerprint.append(fingerprint.length() == 0 ? "" : ":").append(String.format("%02X", b));
        }
        CertificateAllowlist allowlist = new CertificateAllowlist(context);
        // check returns 1 for a match and 0 otherwise. Dropping the first three characters (one
        // byte and its colon) breaks the match, and so does a package name that was never
        // installed.
        assertEquals(1, allowlist.check(new PackageCertificate("com.example.partner", fingerprint.toString())));
        assertEquals(0, allowlist.check(new PackageCertificate("com.example.partner", fingerprint.substring(3))));
        assertEquals(0, allowlist.check(new PackageCertificate("com.example.missing", fingerprint.toString())));
    }

    @Test
    public void checkerTrustsOnlyThePartnerActionAndPackage() {
        PackageChecker checker = EntryPointAccessors.fromApplication(context, CheckerComponent.class).getPackageChecker();
        // Only the launch action passes; a generic VIEW action does not.
        assertTrue(checker.isAllowedAction("com.google.android.apps.pixel.health.ACTION_LAUNCH_BTS"));
        assertFalse(checker.isAllowedAction("android.intent.action.VIEW"));
        install("com.example.other", new byte[] {4, 5, 6});
        // An arbitrary installed package is refused both as a package and as a launchable
        // component. The partner name signed with an unknown certificate is refused as well.
        assertFalse(checker.isAllowedPackage("com.example.other"));
        assertFalse(checker.isComponentLaunchable(new ComponentName("com.example.other", "com.example.other.Main")));
        install(FITBIT, new byte[] {7, 8, 9});
        assertFalse(checker.isAllowedPackage(FITBIT));
    }
}
