/*
 * Launches a suspend block in a new coroutine scope tied to a lifecycle and a target state. It
 * rejects INITIALIZED and does no work for a lifecycle that is already destroyed.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class LifecycleRepeat {
    public static final Object repeatOnLifecycle(LifecycleOwner lifecycleProvider, LifecycleState lifecycleState, TwoArgSuspendFunction twoArgSuspendFunction, SuspendLambda suspendLambda) {
        Object coroutineScope;
        Lifecycle lifecycle = lifecycleProvider.getLifecycle();
        if (lifecycleState == LifecycleState.INITIALIZED) {
            throw new IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.");
        }
        // This returns COROUTINE_SUSPENDED only while the scope is suspended. When the registry's
        // d equals DESTROYED, or the scope finished without suspending, the result is Unit.
        return (((LifecycleRegistry) lifecycle).d == LifecycleState.DESTROYED || (coroutineScope = CoroutineScopeKt.coroutineScope(new RunOnMainDispatcher(lifecycle, lifecycleState, twoArgSuspendFunction, null), suspendLambda)) != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : coroutineScope;
    }
}
