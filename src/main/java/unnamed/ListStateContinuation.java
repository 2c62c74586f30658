/*
 * A two-argument suspend lambda that seeds a Compose state with a list. It copies values into the
 * selected state only when values is non-empty and the state currently holds an empty list, so a
 * selection that is already non-empty is never overwritten. create rebinds the same list and state
 * to a new completion, and invoke runs the body at once and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ListStateContinuation extends SuspendLambda implements TwoArgSuspendFunction {
    public final List values;
    public final MutableState selected;

    public ListStateContinuation(List values, MutableState selected, Continuation completion) {
        super(2, completion);
        this.values = values;
        this.selected = selected;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ListStateContinuation(this.values, this.selected, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The scope is only cast and passed to create; the body ignores it.
        ListStateContinuation continuation = (ListStateContinuation) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List values = this.values;
        // An empty source list leaves the state untouched.
        if (!((Collection) values).isEmpty()) {
            MutableState selected = this.selected;
            // If selected holds [] and values holds [x, y], the state becomes that same list [x,
            // y]; if selected already holds [z], nothing changes.
            if (((List) selected.getValue()).isEmpty()) {
                selected.setValue(values);
            }
        }
        return Unit.INSTANCE;
    }
}
