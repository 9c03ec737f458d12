package unnamed;

public enum Stage {
    
    /**
     * Each stage pairs its fragment factory with the layout that StageFragment inflates.
     */
    MATERIALS(StageFactoryImpl.materialsFactory, 2131558523),
    POSITION(StageFactoryImpl.positionFactory, 2131558524),
    ACCURACY(StageFactoryImpl.accuracyFactory, 2131558520);

    public final StageFactory factory;
    public final int layoutResId;

    private Stage(StageFactory stageFactory, int i) {
        this.factory = stageFactory;
        this.layoutResId = i;
    }
}
