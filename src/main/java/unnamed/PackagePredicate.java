/*
 * Tests whether one certificate string, paired with a fixed package name into a
 * PackageCertificate, is accepted by the checker's allowlist; only a check result of 1 counts as a
 * match.
 */
package unnamed;

import java.util.function.Predicate;

public final class PackagePredicate implements Predicate<String> {
    public final TrustedComponentChecker checker;
    public final String packageName;

    public PackagePredicate(TrustedComponentChecker checker, String packageName) {
        this.checker = checker;
        this.packageName = packageName;
    }

    @Override
    public final boolean test(String certificate) {
        PackageCertificate packageCertificate = new PackageCertificate(this.packageName, certificate);
        return this.checker.allowlist.check(packageCertificate) == 1 ? true : false;
    }
}
