/*
 * Three shared factory instances, one per stage, choose which fragment to build from a private
 * type code.
 */
package unnamed;

public final class StageFactoryImpl implements StageFactory {
    public static final StageFactoryImpl accuracyFactory;
    public static final StageFactoryImpl materialsFactory;
    public static final StageFactoryImpl positionFactory;
    private final int type;

    static {
        // Codes: 0 builds PositionFragment, 1 builds MaterialsFragment, and any other value builds
        // AccuracyFragment.
        positionFactory = new StageFactoryImpl(0);
        materialsFactory = new StageFactoryImpl(1);
        accuracyFactory = new StageFactoryImpl(2);
    }

    @Override
    public final StageFragment createFragment() {
        switch (type) {
            case 0:
                return new PositionFragment();
            case 1:
                return new MaterialsFragment();
            default:
                return new AccuracyFragment();
        }
    }

    private StageFactoryImpl(int type) {
        this.type = type;
    }
}
