package unnamed;

/** Holder for the supplier at index 2 of {@link SwitchingSupplier}. */
public final class InstanceFactoryHolder {

  public static final SwitchingSupplier instanceFactory = new SwitchingSupplier(2);
}
