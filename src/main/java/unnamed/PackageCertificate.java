/*
 * A plain immutable value with no checks of its own; code that reads it does any matching.
 */
package unnamed;

/** A package name and the SHA-256 fingerprint ("AB:CD:...") its signing certificate must have. */
public final class PackageCertificate {
    public final String packageName;
    public final String sha256;

    public PackageCertificate(String packageName, String sha256) {
        this.packageName = packageName;
        this.sha256 = sha256;
    }
}
