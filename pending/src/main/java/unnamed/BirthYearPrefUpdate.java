package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

public final class BirthYearPrefUpdate extends SuspendBlock implements TwoArgSuspendFunction {
    public Object preferences;
    public final int birthYear;

    public BirthYearPrefUpdate(int year, Continuation2 continuation) {
        super(2, continuation);
        this.birthYear = year;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        BirthYearPrefUpdate update = new BirthYearPrefUpdate(this.birthYear, continuation);
        update.preferences = obj;
        return update;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BirthYearPrefUpdate update = (BirthYearPrefUpdate) create((MutablePreferences) obj, (Continuation2) obj2);
        Unit2 unit = Unit2.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultChecks.throwOnFailure(obj);
        int i = this.birthYear;
        // A non-positive year clears the stored value.
        if (i <= 0) {
            mutablePreferences.remove(PrefKeys.INSTANCE.getBIRTH_YEAR());
        } else {
            PrefsWriter.putInt(i, mutablePreferences, PrefKeys.INSTANCE.getBIRTH_YEAR());
        }
        return Unit2.INSTANCE;
    }
}
