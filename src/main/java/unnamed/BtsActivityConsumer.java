package unnamed;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;

import java.util.function.Consumer;

/** Calls {@code setFullscreen} on the activity depending on the given mode. */
public final class BtsActivityConsumer implements Consumer<BTSActivity> {

  public final int mode;

  public BtsActivityConsumer(int mode) {
    this.mode = mode;
  }

  @Override
  public final void accept(BTSActivity activity) {
    switch (mode - 1) {
      case 1: activity.setFullscreen(true); break;
      case 2: activity.setFullscreen(false); break;
      default: break;
    }
  }
}
