/*
 * Wraps a Kotlin one-argument function so it can serve as a Health Connect converter from double
 * values. invoke turns any Number into a double before calling the wrapped function. equals and
 * hashCode both defer to the wrapped function, so two adapters around the same function compare
 * equal.
 */
package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric.Converter.FromDouble;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;

public final class FunctionAdapter implements FromDouble, kotlin.jvm.internal.FunctionAdapter {

    public final FunctionBase delegate;

    public FunctionAdapter(Function1 yClamped) {
        // The function must also be a FunctionBase; otherwise construction throws
        // ClassCastException.
        delegate = (FunctionBase) yClamped;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if ((other instanceof FromDouble) && (other instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return this.delegate.equals(((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override // unnamed.FunctionDelegateHolder
    public final Function getFunctionDelegate() {
        return this.delegate;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // unnamed.DoubleMapper
    public final Object invoke(Object p0) {
        // Any Number is accepted; for example, an Integer 3 reaches the function as 3.0.
        Double value = ((Number) p0).doubleValue();
        return ((Function1) this.delegate).invoke(value);
    }
}
