package unnamed;

import java.util.function.BinaryOperator;

/**
 * Stateless, so use INSTANCE. Both arguments must be Float, and Math.max returns NaN if either one
 * is NaN.
 */
public final class MaxFloatOperator implements BinaryOperator {
    public static final MaxFloatOperator INSTANCE = new MaxFloatOperator();

    private MaxFloatOperator() { }

    @Override
    public Object apply(Object a, Object b) {
        return Math.max(((Float) a).floatValue(), ((Float) b).floatValue());
    }

}
