/*
 * Mutable pair of an int index and a float value, with value-based equals, hashCode and toString.
 */
package unnamed;

final class IndexValuePair {
    public int index;
    public float value;

    public IndexValuePair() { }

    public IndexValuePair(int index, float value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        IndexValuePair other;
        // Floats are compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ;
        // hashCode uses the same bits, which keeps it consistent with equals.
        return (object == this) || ((object instanceof IndexValuePair) && (index == (other = (IndexValuePair) object).index) && Float.floatToIntBits(value) == Float.floatToIntBits(other.value));
    }

    @Override
    public int hashCode() {
        return ((index ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.value);
    }

    @Override
    public String toString() {
        return "IndexValuePair{index=" + index + ", value=" + value + "}";
    }

    static IndexValuePair of(int index, float value) {
        return new IndexValuePair(index, value);
    }
}
