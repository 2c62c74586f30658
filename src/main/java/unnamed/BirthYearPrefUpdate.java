/*
 * Suspend lambda that stores a birth year in a MutablePreferences. create makes a fresh copy bound
 * to the preferences object and carrying the same year. invoke runs that copy's body.
 * invokeSuspend writes the year under PrefKeys BIRTH_YEAR through ComposeNodeUpdater.setInt.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BirthYearPrefUpdate extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;
    public final int birthYear;

    public BirthYearPrefUpdate(int year, Continuation continuation) {
        super(2, continuation);
        this.birthYear = year;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BirthYearPrefUpdate update = new BirthYearPrefUpdate(this.birthYear, continuation);
        update.preferences = obj;
        return update;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so it runs to the end right here, and Unit is returned directly
        // rather than a suspension marker.
        BirthYearPrefUpdate update = (BirthYearPrefUpdate) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // A failure passed in as the resume value is rethrown before any preference is read or
        // changed.
        ResultKt.throwOnFailure(obj);
        int i = this.birthYear;
        // A non-positive year clears the stored value.
        if (i <= 0) {
            mutablePreferences.remove(PrefKeys.INSTANCE.getBIRTH_YEAR());
        } else {
            ComposeNodeUpdater.setInt(i, mutablePreferences, PrefKeys.INSTANCE.getBIRTH_YEAR());
        }
        return Unit.INSTANCE;
    }
}
