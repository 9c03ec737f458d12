package unnamed;

public final class AttrIds {
    /**
     * The order fixes the styled-attribute indices: 0 is guide and 1 is temperature.
     */
    public static final int[] attrIds = {R.attr.guide, R.attr.temperature};
}
