/*
 * Writes a JSON string of store prices into preferences under PrefKeys STORE_PRICES_JSON, as the
 * body of a preferences edit. create binds a fresh copy to the MutablePreferences being edited,
 * and invoke runs that body at once and returns Unit. The string is stored as given, without any
 * parsing or validation.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StorePricesJsonWriter extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;
    public final String json;

    public StorePricesJsonWriter(String str, Continuation continuation2) {
        super(2, continuation2);
        this.json = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        StorePricesJsonWriter storePricesJsonWriter = new StorePricesJsonWriter(this.json, continuation2);
        storePricesJsonWriter.preferences = obj;
        return storePricesJsonWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created on each call, so concurrent edits do not share the preferences
        // field.
        StorePricesJsonWriter writer = (StorePricesJsonWriter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Rethrows if obj is a failed Result; invoke passes Unit, so this path only matters on
        // other resumptions.
        ResultKt.throwOnFailure(obj);
        // Any earlier value under this key is replaced with the full string.
        mutablePreferences.set(PrefKeys.INSTANCE.getSTORE_PRICES_JSON(), this.json);
        return Unit.INSTANCE;
    }
}
