package unnamed;

public final class AttrIds {
    /**
     * The order fixes the styled-attribute indices: 0 is lottie_rawRes and 1 is lottie_url.
     */
    public static final int[] attrIds = {R.attr.lottie_rawRes, R.attr.lottie_url};
}
