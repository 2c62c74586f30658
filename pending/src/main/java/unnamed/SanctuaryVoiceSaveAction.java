package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

public final class SanctuaryVoiceSaveAction extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;
    public final String voice;

    public SanctuaryVoiceSaveAction(String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.voice = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        SanctuaryVoiceSaveAction sanctuaryVoiceSaveAction = new SanctuaryVoiceSaveAction(this.voice, continuation2);
        sanctuaryVoiceSaveAction.preferences = obj;
        return sanctuaryVoiceSaveAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SanctuaryVoiceSaveAction action = (SanctuaryVoiceSaveAction) create((MutablePreferences) obj, (Continuation2) obj2);
        Unit2 unit = Unit2.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultKt.throwOnFailure(obj);
        mutablePreferences.set(PrefKeys.INSTANCE.getSANCTUARY_VOICE(), this.voice);
        return Unit2.INSTANCE;
    }
}
