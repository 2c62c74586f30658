package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

public final class HeadsUpDateSetter extends CoroutineLambda implements TwoArgSuspendFunction {
    public Object preferences;
    public final String date;

    public HeadsUpDateSetter(String date, Continuation2 continuation) {
        super(2, continuation);
        this.date = date;
    }

    @Override
    public final Continuation2 create(Object p0, Continuation2 continuation) {
        HeadsUpDateSetter headsUpDateSetter = new HeadsUpDateSetter(this.date, continuation);
        headsUpDateSetter.preferences = p0;
        return headsUpDateSetter;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        HeadsUpDateSetter headsUpDateSetter = (HeadsUpDateSetter) create((MutablePreferences) p0, (Continuation2) p1);
        Unit2 unit2 = Unit2.INSTANCE;
        headsUpDateSetter.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultChecks.throwOnFailure(p0);
        mutablePreferences.set(PrefKeys.INSTANCE.getMM_HEADSUP_DATE(), this.date);
        return Unit2.INSTANCE;
    }
}
