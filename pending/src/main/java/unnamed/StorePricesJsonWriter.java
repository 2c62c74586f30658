package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

/**
 * DataStore edit block that stores json under STORE_PRICES_JSON. create binds a new instance to
 * the preferences being edited.
 */
public final class StorePricesJsonWriter extends SuspendBlock implements TwoArgSuspendFunction {
    public Object preferences;
    public final String json;

    public StorePricesJsonWriter(String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.json = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        StorePricesJsonWriter storePricesJsonWriter = new StorePricesJsonWriter(this.json, continuation2);
        storePricesJsonWriter.preferences = obj;
        return storePricesJsonWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke runs it directly and returns Unit.
        StorePricesJsonWriter writer = (StorePricesJsonWriter) create((MutablePreferences) obj, (Continuation2) obj2);
        Unit2 unit = Unit2.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // A failed resume result is rethrown before anything is written.
        ResultUtils.throwOnFailure(obj);
        mutablePreferences.set(PrefKeys.INSTANCE.getSTORE_PRICES_JSON(), this.json);
        return Unit2.INSTANCE;
    }
}
