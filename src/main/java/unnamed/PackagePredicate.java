package unnamed;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Tests one signing-certificate string for the fixed package. It passes only when the allowlist
 * check returns exactly 1; any other result rejects it.
 */
public final class PackagePredicate implements Predicate {
    public final TrustedComponentChecker checker;
    public final String packageName;

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public PackagePredicate(TrustedComponentChecker checker, String packageName) {
        this.checker = checker;
        this.packageName = packageName;
    }

    @Override
    public final boolean test(Object arg) {
        // Input must be a String. Anything else throws ClassCastException.
        String certificate = (String) arg;
        PackageCertificate packageCertificate = new PackageCertificate(this.packageName, certificate);
        return this.checker.allowlist.check(packageCertificate) == 1 ? true : false;
    }
}
