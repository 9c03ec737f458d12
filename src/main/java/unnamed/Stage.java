/*
 * Ordered onboarding stages, each pairing the factory that builds its fragment with the layout
 * StageFragment inflates for it.
 */
package unnamed;

public enum Stage {
    
    /**
     * Declaration order is MATERIALS, POSITION, ACCURACY.
     */
    MATERIALS(StageFactoryImpl.materialsFactory, R.layout.ots_onboarding_materials),
    POSITION(StageFactoryImpl.positionFactory, R.layout.ots_onboarding_position),
    ACCURACY(StageFactoryImpl.accuracyFactory, R.layout.ots_onboarding_accuracy);

    public final StageFactory factory;
    public final int layoutResId;

    private Stage(StageFactory factory, int layoutResId) {
        this.factory = factory;
        this.layoutResId = layoutResId;
    }
}
