package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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

    private final Context context;

    public CertificateAllowlist(Context context) {
        this.context = context;
    }

    public int check(PackageCertificate certificate) {
        byte[] fingerprint = parseFingerprint(certificate.sha256);
        if (fingerprint == null) {
            return NOT_TRUSTED;
        }
        Signature[] signers;
        try {
            signers = signers(context.getPackageManager().getPackageInfo(
                    certificate.packageName, PackageManager.GET_SIGNING_CERTIFICATES));
        } catch (PackageManager.NameNotFoundException e) {
            return NOT_TRUSTED;
        }
        for (Signature signer : signers) {
            if (Arrays.equals(sha256(signer.toByteArray()), fingerprint)) {
                return TRUSTED;
            }
        }
        return NOT_TRUSTED;
    }

    private static Signature[] signers(PackageInfo packageInfo) {
        SigningInfo signingInfo = packageInfo.signingInfo;
        Signature[] signers = null;
        if (signingInfo != null) {
            signers = signingInfo.hasMultipleSigners()
                    ? signingInfo.getApkContentsSigners()
                    : signingInfo.getSigningCertificateHistory();
        }
        if (signers == null) {
            signers = packageInfo.signatures;
        }
        return signers != null ? signers : new Signature[0];
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "10:39:..:C1" to its 32 bytes; null when the text is not a colon-separated SHA-256. */
    static byte[] parseFingerprint(String text) {
        String[] parts = text.split(":");
        if (parts.length != 32) {
            return null;
        }
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].length() != 2) {
                return null;
            }
            try {
                bytes[i] = (byte) Integer.parseInt(parts[i], 16);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return bytes;
    }
}
