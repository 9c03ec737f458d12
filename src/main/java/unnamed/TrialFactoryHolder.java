package unnamed;

/** Holder for {@code TrialViewModel} factory. */
public final class TrialFactoryHolder {

  public static final SwitchingSupplier trialFactory = new SwitchingSupplier(0);
}
