package unnamed;

public enum TemperatureRange {
    
    /**
     * Adjacent ranges share endpoints (0, 44, 60), so the caller's comparison decides which range
     * a boundary value falls in.
     */
    NORMAL(0.0f, 44.0f, 2131101589, 2131951714),
    COLD(-20.0f, 0.0f, 2131099697, 2131952059),
    HOT(44.0f, 60.0f, 2131100927, 2131952060),
    VERY_HOT(60.0f, 200.0f, 2131101667, 2131952062),
    /**
     * BEYOND_HOT, BEYOND_COLD and NOT_AVAILABLE have equal min and max, so they mark single points
     * rather than spans.
     */
    BEYOND_HOT(200.0f, 200.0f, 2131101667, 2131952057),
    BEYOND_COLD(-20.0f, -20.0f, 2131099697, 2131952058),
    NOT_AVAILABLE(0.0f, 0.0f, 2131101589, 2131952061);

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
