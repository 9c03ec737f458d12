package unnamed;

import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Creates the instance selected by its index on each call. */
public final class SwitchingSupplier implements cnn {

  private final int index;

  public SwitchingSupplier(int index) {
    this.index = index;
  }

  @Override
  public final Object a() {
    switch (index) {
      case 0:
        return new TrialViewModel();
      case 1:
        {
          ExecutorService service = Executors.newSingleThreadExecutor();
          return service;
        }
      case 2:
        return new ber();
      case 3:
        return lj.g();
      case 4:
        return new lq(null);
      case 5:
        return lq.m();
      case 6:
        return new rm(null);
      case 7:
        return bpw.a;
      default:
        return new cmt();
    }
  }
}
