package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lets a one-argument function serve as a DoubleMapper, converting each input to double first.
 */
public final class FunctionAdapter implements DoubleMapper, FunctionDelegateHolder {

    public final FunctionWithArity delegate;

    public FunctionAdapter(Function1 yClamped) {
        // The argument must also be a FunctionWithArity, or this cast throws ClassCastException.
        delegate = (FunctionWithArity) yClamped;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Equality and hashCode both go through the delegate, so two adapters over the same
        // function are equal.
        if ((other instanceof DoubleMapper) && (other instanceof FunctionDelegateHolder)) {
            return this.delegate.equals(((FunctionDelegateHolder) other).getFunctionDelegate());
        }
        return false;
    }

    @Override // unnamed.FunctionDelegateHolder
    public final AnyFunction getFunctionDelegate() {
        return this.delegate;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // unnamed.DoubleMapper
    public final Object invoke(Object p0) {
        // The input must be a Number: null throws NullPointerException, other types
        // ClassCastException. An Integer 3 arrives as 3.0.
        Double value = ((Number) p0).doubleValue();
        return ((Function1) this.delegate).invoke(value);
    }
}
