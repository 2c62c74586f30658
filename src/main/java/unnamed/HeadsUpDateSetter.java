/*
 * Suspend lambda that writes a fixed date string into MutablePreferences under the MM_HEADSUP_DATE
 * key. create makes a copy bound to the preferences argument and carrying the same date; invoke
 * runs that copy straight away.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HeadsUpDateSetter extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;
    public final String date;

    public HeadsUpDateSetter(String date, Continuation continuation) {
        super(2, continuation);
        this.date = date;
    }

    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        HeadsUpDateSetter headsUpDateSetter = new HeadsUpDateSetter(this.date, continuation);
        headsUpDateSetter.preferences = p0;
        return headsUpDateSetter;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // invoke returns Unit itself and ignores invokeSuspend's result, which is Unit anyway
        // because the body never suspends.
        HeadsUpDateSetter headsUpDateSetter = (HeadsUpDateSetter) create((MutablePreferences) p0, (Continuation) p1);
        Unit unit2 = Unit.INSTANCE;
        headsUpDateSetter.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Propagates a failed resume value before anything is written.
        ResultKt.throwOnFailure(p0);
        mutablePreferences.set(PrefKeys.INSTANCE.getMM_HEADSUP_DATE(), this.date);
        return Unit.INSTANCE;
    }
}
