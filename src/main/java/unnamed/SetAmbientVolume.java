/*
 * A coroutine body that edits preferences. It stores the captured volume under the ambient volume
 * key after passing it through MathUtils.clamp with bounds 0 and 1. create makes a fresh instance
 * that holds the preferences in L$0, and invoke runs it at once.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetAmbientVolume extends SuspendLambda implements TwoArgSuspendFunction {
    public final float $v;
    public Object L$0;

    public SetAmbientVolume(float arg1, Continuation arg2) {
        super(2, arg2);
        this.$v = arg1;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SetAmbientVolume setAmbientVolume = new SetAmbientVolume(this.$v, continuation);
        setAmbientVolume.L$0 = preferences;
        return setAmbientVolume;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SetAmbientVolume)((SuspendLambda)this.create(((MutablePreferences)preferences), ((Continuation)continuation)))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The preferences object was put in L$0 by create. throwOnFailure then rethrows a failed
        // result before the write happens.
        MutablePreferences mutablePreferences = (MutablePreferences)this.L$0;
        ResultKt.throwOnFailure(result);
        // The value is boxed as a Float because the preferences store takes an object.
        mutablePreferences.set(PrefKeys.INSTANCE.getSANCTUARY_AMBIENT_VOL(), new Float(MathUtils.clamp(((float)this.$v), 0f, 1f)));
        return Unit.INSTANCE;
    }
}
