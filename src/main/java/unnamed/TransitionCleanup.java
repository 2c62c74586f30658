/*
 * Coroutine body that tidies navigation state once a Compose transition has settled. When the
 * transition's current state equals its target, every back-stack entry in items is reported to
 * completeTransition. Every key in entries other than the target entry's id is then removed. While
 * the transition is still moving, nothing changes. create builds a fresh copy holding the same
 * transition, map, state and navigator, and invoke runs that copy at once.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionCleanup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Transition transition;
    public final Map entries;
    public final State items;
    public final ComposeNavigator store;

    public TransitionCleanup(Transition transition, Map map, State state, ComposeNavigator navigator, Continuation continuation) {
        super(2, continuation);
        this.transition = transition;
        this.entries = map;
        this.items = state;
        this.store = navigator;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        State state = this.items;
        ComposeNavigator navigator = this.store;
        return new TransitionCleanup(this.transition, this.entries, state, navigator, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // The body contains no suspension point, so invoke runs invokeSuspend directly and always
        // returns Unit.
        TransitionCleanup cleanup = (TransitionCleanup) create((CoroutineScope) receiver, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        cleanup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);

        if (Intrinsics.areEqual(transition.getCurrentState(), transition.getTargetState())) {
            for (NavBackStackEntry entry : (List<NavBackStackEntry>) this.items.getValue()) {
                this.store.completeTransition(entry);
            }

            // Every stored entry except the one of the target state is removed
            LinkedHashMap staleEntries = new LinkedHashMap<>();
            // Keys are first copied into staleEntries and removed in a second pass, because
            // removing from a standard map while iterating its entry set can throw
            // ConcurrentModificationException.
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                if (!Intrinsics.areEqual(entry.getKey(), ((NavBackStackEntry) this.transition.getTargetState()).getId())) {
                    staleEntries.put(entry.getKey(), entry.getValue());
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) staleEntries.entrySet()) {
                entries.remove(entry.getKey());
            }
        }
        return Unit.INSTANCE;
    }
}
