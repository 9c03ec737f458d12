package unnamed;

import android.content.Context;

/**
 * Builds a new TrustedComponentChecker on every a() call. Nothing is cached.
 */
public final class TrustedComponentCheckerProvider implements cnn {
    private final cns contextProvider;
    private final cns settingsProvider;

    @Override
    public final Object a() {
        Context context = ((cnh)this.contextProvider).a();
        // The settings provider must yield a CertificateAllowlist, or this cast throws.
        CertificateAllowlist allowlist = (CertificateAllowlist) this.settingsProvider.a();
        return new TrustedComponentChecker(context, allowlist);
    }

    public TrustedComponentCheckerProvider(cns contextProvider, cns settingsProvider) {
        super();
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }
}
