/*
 * Adds an operand held by WO0 to a previous number value. a keeps an input that passes hC1.q and
 * otherwise substitutes a long zero. c first passes the previous value through a, then sums as
 * longs when hC1.p holds for both that base and the field a, and as doubles otherwise.
 */
package unnamed;

public final class AddOperator extends WO0 {
    @Override
    public final cC1 a(cC1 expression) {
        if (!hC1.q(expression)) {
            bC1 builder = cC1.e0();
            builder.f(0L);
            return (cC1) builder.a();
        }
        return expression;
    }

    @Override
    public final cC1 c(cC1 previousValue, Vv1 configuredValueConverters) {
        cC1 baseValue = a(previousValue);
        if (hC1.p(baseValue) && hC1.p(this.a)) {
            long current = baseValue.R();
            long operand = e();
            long sum = current + operand;
            // saturate instead of wrapping around on overflow
            if (((current ^ sum) & (operand ^ sum)) < 0) {
                // E.g. Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE; a negative wrapped sum means
                // the true sum was too large, so it is clamped to Long.MAX_VALUE.
                sum = sum < 0 ? Long.MAX_VALUE : Long.MIN_VALUE;
            }
            bC1 builder = cC1.e0();
            builder.f(sum);
            return (cC1) builder.a();
        } else if (hC1.p(baseValue)) {
            double sum = baseValue.R() + d();
            bC1 builder = cC1.e0();
            builder.e(sum);
            return (cC1) builder.a();
        } else {
            W62.b(baseValue != null && baseValue.Y(), "Expected NumberValue to be of type DoubleValue, but was ", previousValue.getClass().getCanonicalName());
            double sum = baseValue.N() + d();
            bC1 builder = cC1.e0();
            builder.e(sum);
            return (cC1) builder.a();
        }
    }

    public AddOperator(cC1 value) {
        super(value);
    }
}
