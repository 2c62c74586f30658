/*
 * Coroutine body that rejects input the validator cannot resolve. When a validator is present and
 * its findBook returns null for the current input, the input state is cleared to an empty string
 * and the error state is set to 1. When there is no validator, or a book is found, neither state
 * changes.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearInvalidEntryEffect extends SuspendLambda implements TwoArgSuspendFunction {
    public final BookIndex validator;
    public final MutableState input;
    public final MutableIntState errorState;

    public ClearInvalidEntryEffect(BookIndex validator, MutableState input, MutableIntState errorState, Continuation continuation) {
        super(2, continuation);
        this.validator = validator;
        this.input = input;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance that shares the same validator and state objects.
        return new ClearInvalidEntryEffect(this.validator, this.input, this.errorState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearInvalidEntryEffect clearInvalidEntryEffect = (ClearInvalidEntryEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke runs it to completion and returns Unit.
        clearInvalidEntryEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.validator != null) {
            MutableState mutableState = this.input;
            // The input is cleared before the error is raised, so a reader sees the empty field
            // and error 1 together once both writes are done.
            if (this.validator.findBook((String) mutableState.getValue()) == null) {
                mutableState.setValue("");
                this.errorState.setIntValue(1);
            }
        }
        return Unit.INSTANCE;
    }
}
