/*
 * Factory used for dependency injection that turns a context provider and an allowlist provider
 * into a PackageChecker. Each get asks the context provider first and the allowlist provider
 * second, then passes both results to a new TrustedComponentChecker.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new TrustedComponentChecker on every get() call. Nothing is cached.
 */
public final class TrustedComponentCheckerProvider implements Provider<PackageChecker> {
    private final Provider<Context> contextProvider;
    private final Provider<CertificateAllowlist> settingsProvider;

    @Override
    public final PackageChecker get() {
        Context context = this.contextProvider.get();
        CertificateAllowlist allowlist = this.settingsProvider.get();
        return new TrustedComponentChecker(context, allowlist);
    }

    public TrustedComponentCheckerProvider(Provider<Context> contextProvider, Provider<CertificateAllowlist> settingsProvider) {
        super();
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }
}
