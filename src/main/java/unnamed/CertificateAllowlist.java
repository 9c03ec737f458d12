/*
 * Checks a package's signing certificate against an expected SHA-256 fingerprint. The fingerprint
 * text is parsed first; then the package's signers are fetched from PackageManager, and each
 * certificate is hashed and compared. Any failure along the way gives NOT_TRUSTED, so callers only
 * ever see the two int results.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import com.google.common.hash.Hashing;
import com.google.common.io.BaseEncoding;

import java.util.Arrays;

/**
 * Checks that an installed package is signed with a given certificate, named by its SHA-256
 * fingerprint ("10:39:...:C1"). check() answers 1 when one of the package's signers (or, with a
 * rotated key, one of its past signers) has that fingerprint, 0 otherwise: unknown package, other
 * signer, malformed fingerprint.
 */
public final class CertificateAllowlist {
    public static final int TRUSTED = 1;
    public static final int NOT_TRUSTED = 0;

    /** Two hex digits a byte, either case, colon-separated: "10:39:..:C1". */
    private static final BaseEncoding FINGERPRINT_HEX =
            BaseEncoding.base16().ignoreCase().withSeparator(":", 2);

    private final Context context;

    public CertificateAllowlist(Context context) {
        this.context = context;
    }

    public int check(PackageCertificate certificate) {
        // Parsed before any package lookup, so a malformed fingerprint never reaches
        // PackageManager.
        byte[] fingerprint = parseFingerprint(certificate.sha256);
        if (fingerprint == null) {
            return NOT_TRUSTED;
        }
        Signature[] signers;
        try {
            // GET_SIGNING_CERTIFICATES fills signingInfo; a package that is not installed or not
            // visible throws NameNotFoundException, which is answered with NOT_TRUSTED.
            signers = signers(context.getPackageManager().getPackageInfo(
                    certificate.packageName, PackageManager.GET_SIGNING_CERTIFICATES));
        } catch (PackageManager.NameNotFoundException e) {
            return NOT_TRUSTED;
        }
        for (Signature signer : signers) {
            // The hash covers the whole encoded certificate, which is what the fingerprint text
            // names.
            byte[] digest = Hashing.sha256().hashBytes(signer.toByteArray()).asBytes();
            // One match is enough, so a package whose key was rotated still matches a fingerprint
            // from its history.
            if (Arrays.equals(digest, fingerprint)) {
                return TRUSTED;
            }
        }
        return NOT_TRUSTED;
    }

    private static Signature[] signers(PackageInfo packageInfo) {
        SigningInfo signingInfo = packageInfo.signingInfo;
        Signature[] signers = null;
        if (signingInfo != null) {
            // With several signers, only the current signers are used and there is no history;
            // with one signer, the history lists the current key and its past keys.
            signers = signingInfo.hasMultipleSigners()
                    ? signingInfo.getApkContentsSigners()
                    : signingInfo.getSigningCertificateHistory();
        }
        // Without signingInfo, this falls back to the legacy signatures field.
        if (signers == null) {
            signers = packageInfo.signatures;
        }
        // An empty array makes check's loop do nothing, so it returns NOT_TRUSTED.
        return signers != null ? signers : new Signature[0];
    }

    /** "10:39:..:C1" to its 32 bytes; null when the text is not a colon-separated SHA-256. */
    static byte[] parseFingerprint(String text) {
        byte[] bytes;
        try {
            // Non-hex characters or a bad digit count make decode throw IllegalArgumentException,
            // which is mapped to null.
            bytes = FINGERPRINT_HEX.decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // The decoder skips a separator wherever it stands, so the layout is checked by encoding
        // the bytes back.
        if (bytes.length != 32 || !FINGERPRINT_HEX.encode(bytes).equalsIgnoreCase(text)) {
            return null;
        }
        return bytes;
    }
}
