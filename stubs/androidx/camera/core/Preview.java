// Stand-in for CameraX (androidx.camera:camera-core), which no reachable registry serves. It drives
// no hardware and shows no frames.
package androidx.camera.core;

import androidx.camera.core.impl.MutableConfig;

/** The preview use case; here only the carrier of the session capture callback. */
public final class Preview extends UseCase {
  Preview(MutableConfig config) {
    super(config);
  }

  /** Builds a Preview (stand-in). */
  public static final class Builder implements ExtendableBuilder<Preview> {
    private final MutableConfig config = new MutableConfig();

    public Builder() {}

    @Override
    public MutableConfig getMutableConfig() {
      return config;
    }

    @Override
    public Preview build() {
      return new Preview(config.copy());
    }
  }
}
