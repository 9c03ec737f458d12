package unnamed;

/**
 * Each material links a card view, icon and label to an emissivity factor.
 */
public enum CookwareMaterial {
    DEFAULT(2131361993, 2131230927, 2131951825, 0.92f),
    FOOD_ORGANIC(2131362071, 2131230932, 2131951828, 0.95f),
    BEVERAGE_WATER(2131361913, 2131230907, 2131951820, 0.95f),
    CAST_IRON(2131361935, 2131230919, 2131951821, 0.95f),
    CERAMIC_GLASS(2131361943, 2131230920, 2131951822, 0.9f),
    DULL_METAL(2131362028, 2131230928, 2131951826, 0.65f),
    SHINY_METAL(2131362374, 2131230962, 2131951845, 0.4f),
    PLASTIC_RUBBER(2131362283, 2131230957, 2131951840, 0.9f),
    FABRIC(2131362054, 2131230931, 2131951827, 0.85f),
    WOOD(2131362530, 2131230968, 2131951857, 0.85f),
    WALLS_WINDOWS(2131362524, 2131230967, 2131951856, 0.85f);
    
    /**
     * Ranges from 0.4 (SHINY_METAL) to 0.95; DEFAULT uses 0.92.
     */
    public final float emissivity;
    public final int iconResId;
    public final int labelResId;
    /**
     * Must be unique per constant, because CookwareFragment looks up one card per material by this
     * id.
     */
    public final int viewId;

    private CookwareMaterial(int viewId, int iconResId, int labelResId, float emissivity) {
        this.viewId = viewId;
        this.iconResId = iconResId;
        this.labelResId = labelResId;
        this.emissivity = emissivity;
    }
}
