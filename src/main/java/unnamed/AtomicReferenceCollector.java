/*
 * Collects a flow by storing each emitted value into an AtomicReference, so after every emission
 * the reference holds the most recent SessionConfigs. Equality and hashing go through a function
 * reference to target.set, so two collectors wrapping the same reference compare equal.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Function;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.FunctionAdapter;

public final class AtomicReferenceCollector implements FlowCollector, FunctionAdapter {
    public final AtomicReference target;

    public AtomicReferenceCollector(AtomicReference target) {
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Values that are not SessionConfigs fail this cast; the method returns Unit without
        // suspending.
        SessionConfigs sessionConfigs = (SessionConfigs) value;
        this.target.set(sessionConfigs);
        return Unit.INSTANCE;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof FlowCollector) || !(o instanceof FunctionAdapter)) return false;
        return this.getFunctionDelegate().equals(((FunctionAdapter)o).getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        return new AdaptedFunctionReference(2, this.target, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
    }

    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
