/*
 * Wraps a MutableStateFlow so that every flow operation passes straight to the delegate, with two
 * added methods. updateValue stores a new value and then calls the optional onChange callback with
 * the new value first and the old value second. readTracked records this flow in
 * ThreadFlags.threadValue when ThreadFlags.booleanFlag reports true, then returns the current
 * value.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableStateFlow implements MutableStateFlow {
    public final TwoArgSuspendFunction onChange;
    public final MutableStateFlow delegate;

    public ObservableStateFlow(MutableStateFlow mutableStateFlow, TwoArgSuspendFunction twoArgSuspendFunction) {
        this.delegate = mutableStateFlow;
        this.onChange = twoArgSuspendFunction;
    }

    public final Object readTracked() {
        // Comparing with areEqual treats a null flag the same as false, so nothing is recorded
        // unless the flag holds true.
        if (Intrinsics.areEqual(ThreadFlags.booleanFlag.get(), (Object) true)) {
            ThreadFlags.threadValue.set(this);
        }
        return getValue();
    }

    public final void updateValue(Object obj) {
        // The old value is read before setValue so the callback can get both; reading it
        // afterwards would pass the new value twice.
        Object value = this.delegate.getValue();
        this.delegate.setValue(obj);
        TwoArgSuspendFunction twoArgSuspendFunction = this.onChange;
        // A null callback is allowed, and then updateValue acts like setValue.
        if (twoArgSuspendFunction != null) {
            twoArgSuspendFunction.invoke(obj, value);
        }
    }

    @Override // kotlinx.coroutines.flow.MutableStateFlow
    public final boolean compareAndSet(Object obj, Object obj2) {
        return this.delegate.compareAndSet(obj, obj2);
    }

    @Override // kotlinx.coroutines.flow.MutableSharedFlow
    public final Object emit(Object obj, Continuation continuation2) {
        return this.delegate.emit(obj, continuation2);
    }

    @Override // kotlinx.coroutines.flow.SharedFlow
    public final List getReplayCache() {
        return this.delegate.getReplayCache();
    }

    @Override // kotlinx.coroutines.flow.MutableSharedFlow
    public final StateFlow getSubscriptionCount() {
        return this.delegate.getSubscriptionCount();
    }

    @Override // kotlinx.coroutines.flow.StateFlow
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override // kotlinx.coroutines.flow.MutableSharedFlow
    public final void resetReplayCache() {
        this.delegate.resetReplayCache();
    }

    @Override // kotlinx.coroutines.flow.MutableStateFlow
    public final void setValue(Object obj) {
        // Plain setValue, like emit, tryEmit and compareAndSet, never fires onChange; only
        // updateValue does.
        this.delegate.setValue(obj);
    }

    @Override // kotlinx.coroutines.flow.MutableSharedFlow
    public final boolean tryEmit(Object obj) {
        return this.delegate.tryEmit(obj);
    }

    @Override // kotlinx.coroutines.flow.SharedFlow
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        return this.delegate.collect(flowCollector, continuation2);
    }
}
