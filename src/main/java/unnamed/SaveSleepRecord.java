/*
 * DataStore edit step that stores a sleep date and a sleep-quality string in preferences. create
 * binds a new instance to the MutablePreferences being edited, and invokeSuspend writes both
 * values under the PrefKeys keys, replacing any earlier values.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveSleepRecord extends SuspendLambda implements TwoArgSuspendFunction {
    
    /**
     * Filled in by create, so only instances made by create may run invokeSuspend.
     */
    public Object prefs;
    
    public final String sleepDate;
    public final String sleepQuality;
    
    public SaveSleepRecord(String string, String string2, Continuation completion) {
        super(2, completion);
        this.sleepDate = string;
        this.sleepQuality = string2;
    }

    @Override
    public final Continuation create(Object filter, Continuation completion) {
        final SaveSleepRecord saveSleepRecord = new SaveSleepRecord(this.sleepDate, this.sleepQuality, completion);
        saveSleepRecord.prefs = filter;
        return saveSleepRecord;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body to completion at once, because it never suspends, and then returns Unit.
        final SaveSleepRecord saveSleepRecord = (SaveSleepRecord)this.create((MutablePreferences)object, (Continuation)object2);
        final Unit unit = Unit.INSTANCE;
        saveSleepRecord.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final MutablePreferences mutablePreferences = (MutablePreferences)this.prefs;
        // Rethrows a failure passed in as the resume value before anything is written.
        ResultKt.throwOnFailure(object);
        final PrefKeys keys = PrefKeys.INSTANCE;
        mutablePreferences.set(keys.getSLEEP_DATE(), this.sleepDate);
        mutablePreferences.set(keys.getSLEEP_QUALITY(), this.sleepQuality);
        return Unit.INSTANCE;
    }
}
