package unnamed;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/**
 * Stateless, so use INSTANCE. Both arguments must be Float, and Math.max returns NaN if either one
 * is NaN.
 */
public final class MaxFloatOperator implements BinaryOperator {
    public static final MaxFloatOperator INSTANCE = new MaxFloatOperator();

    private MaxFloatOperator() { }

    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public Object apply(Object a, Object b) {
        return Math.max(((Float) a).floatValue(), ((Float) b).floatValue());
    }

}
