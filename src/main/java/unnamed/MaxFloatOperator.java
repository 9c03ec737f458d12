/*
 * Stateless singleton reducer that returns the larger boxed float; a NaN operand gives NaN.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class MaxFloatOperator implements BinaryOperator<Float> {
    public static final MaxFloatOperator INSTANCE = new MaxFloatOperator();

    private MaxFloatOperator() { }

    @Override
    public Float apply(Float a, Float b) {
        return Math.max(a, b);
    }

}
