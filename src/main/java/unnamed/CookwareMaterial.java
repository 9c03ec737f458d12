/*
 * Catalog of selectable surface materials, each tying a card view id, an icon and a label to an
 * emissivity value. CookwareFragment finds each card by viewId and uses the constant itself as
 * that card's tag.
 */
package unnamed;

public enum CookwareMaterial {
    /**
     * Emissivity runs from 0.4 for SHINY_METAL up to 0.95, and DEFAULT sits at 0.92.
     */
    DEFAULT(R.id.card_default, R.drawable.ic_material_default, R.string.material_default, 0.92f),
    FOOD_ORGANIC(R.id.card_food_organic, R.drawable.ic_material_food_organic, R.string.material_food_organic, 0.95f),
    BEVERAGE_WATER(R.id.card_beverage_water, R.drawable.ic_material_beverage_water, R.string.material_beverage_water, 0.95f),
    CAST_IRON(R.id.card_cast_iron, R.drawable.ic_material_cast_iron, R.string.material_cast_iron, 0.95f),
    CERAMIC_GLASS(R.id.card_ceramic_glass, R.drawable.ic_material_ceramic_glass, R.string.material_ceramic_glass, 0.9f),
    DULL_METAL(R.id.card_dull_metal, R.drawable.ic_material_dull_metal, R.string.material_dull_metal, 0.65f),
    SHINY_METAL(R.id.card_shiny_metal, R.drawable.ic_material_shiny_metal, R.string.material_shiny_metal, 0.4f),
    PLASTIC_RUBBER(R.id.card_plastic_rubber, R.drawable.ic_material_plastic_rubber, R.string.material_plastic_rubber, 0.9f),
    FABRIC(R.id.card_fabric, R.drawable.ic_material_fabric, R.string.material_fabric, 0.85f),
    WOOD(R.id.card_wood, R.drawable.ic_material_wood, R.string.material_wood, 0.85f),
    WALLS_WINDOWS(R.id.card_walls_windows, R.drawable.ic_material_walls_windows, R.string.material_walls_windows, 0.85f);
    
    /**
     * A fraction between 0 and 1, so 0.95 means 95%.
     */
    public final float emissivity;
    public final int iconResId;
    public final int labelResId;
    /**
     * Must match a card id in the cookware layout, since requireViewById throws when the id is
     * absent.
     */
    public final int viewId;

    private CookwareMaterial(int viewId, int iconResId, int labelResId, float emissivity) {
        this.viewId = viewId;
        this.iconResId = iconResId;
        this.labelResId = labelResId;
        this.emissivity = emissivity;
    }
}
