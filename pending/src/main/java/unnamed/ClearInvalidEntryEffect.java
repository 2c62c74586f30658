package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class ClearInvalidEntryEffect extends Js1 implements TwoArgSuspendFunction {
    public final BibleBook2 validator;
    public final MutableState input;
    public final MutableIntState errorState;

    public ClearInvalidEntryEffect(BibleBook2 validator, MutableState input, MutableIntState errorState, Continuation2 continuation) {
        super(2, continuation);
        this.validator = validator;
        this.input = input;
        this.errorState = errorState;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ClearInvalidEntryEffect(this.validator, this.input, this.errorState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearInvalidEntryEffect clearInvalidEntryEffect = (ClearInvalidEntryEffect) create((CoroutineScope) scope, (Continuation2) continuation);
        Unit2 unit = Unit2.INSTANCE;
        clearInvalidEntryEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Eq2.a(result);
        if (this.validator != null) {
            int barId = BibleReaderDialogs.ListeningBarId;
            MutableState mutableState = this.input;
            if (this.validator.findEntry((String) mutableState.getValue()) == null) {
                mutableState.setValue("");
                this.errorState.setIntValue(1);
            }
        }
        return Unit2.INSTANCE;
    }
}
