package unnamed;

import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;

import java.util.concurrent.Executors;

import javax.inject.Provider;

/** Creates the instance selected by its index on each call. */
public final class SwitchingSupplier implements Provider<Object> {

  private final int index;

  public SwitchingSupplier(int index) {
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0:
        return new TrialViewModel();
      case 1:
        return Executors.newSingleThreadExecutor();
      default:
        // Only indexes 0 and 1 are bound; Dagger's switching provider fails the same way for an
        // index it does not know.
        throw new AssertionError(index);
    }
  }
}
