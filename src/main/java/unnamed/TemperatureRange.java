/*
 * Temperature bands with a lower and an upper bound plus a color and a label resource for each
 * band.
 */
package unnamed;

public enum TemperatureRange {
    
    /**
     * Neighboring bands share endpoints, such as 44 closing NORMAL and opening HOT, and the
     * declaration order is not sorted by temperature.
     */
    NORMAL(0.0f, 44.0f, R.color.temperature_normal, R.string.temperature_level_normal),
    COLD(-20.0f, 0.0f, R.color.temperature_cold, R.string.temperature_level_cold),
    HOT(44.0f, 60.0f, R.color.temperature_hot, R.string.temperature_level_hot),
    VERY_HOT(60.0f, 200.0f, R.color.temperature_very_hot, R.string.temperature_level_very_hot),
    /**
     * The beyond and not-available entries have equal bounds, so each names a point or a state,
     * not a span.
     */
    BEYOND_HOT(200.0f, 200.0f, R.color.temperature_very_hot, R.string.temperature_level_above),
    BEYOND_COLD(-20.0f, -20.0f, R.color.temperature_cold, R.string.temperature_level_below),
    NOT_AVAILABLE(0.0f, 0.0f, R.color.temperature_normal, R.string.temperature_level_not_available);

    public final float maxTemp;
    public final float minTemp;
    public final int colorResId;
    public final int labelResId;

    TemperatureRange(float minTemp, float maxTemp, int colorResId, int labelResId) {
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        this.colorResId = colorResId;
        this.labelResId = labelResId;
    }
}
