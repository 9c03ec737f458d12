/*
 * Holds a background and text color pair as ints; two instances are equal when both colors match.
 */
package unnamed;

public final class ResultColors {
    private int backgroundColor;
    public int textColor;

    /**
     * Leaves both colors at 0.
     */
    public ResultColors() {}

    public ResultColors(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public static ResultColors of(int backgroundColor, int textColor) {
        return new ResultColors(backgroundColor, textColor);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ResultColors) {
            ResultColors other = (ResultColors) o;
            if (backgroundColor == other.backgroundColor && textColor == other.textColor) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "ResultColors{backgroundColor=" + backgroundColor + ", textColor=" + textColor + "}";
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, so objects that equals treats as equal always hash alike; the
        // int arithmetic may overflow, which is harmless here.
        return (backgroundColor ^ 1000003) * 1000003 ^ textColor;
    }
}
