/*
 * Runs as a DataStore preferences edit that stores the chosen Bible translation under the
 * BIBLE_TRANSLATION key. create copies the translation into a new instance and puts the
 * MutablePreferences receiver into L$0, which invokeSuspend reads. invoke chains the two and
 * returns Unit, since the body never suspends.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveBibleTranslation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final String $translation;

    public SaveBibleTranslation(String str, Continuation continuation) {
        super(2, continuation);
        this.$translation = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveBibleTranslation saveBibleTranslation = new SaveBibleTranslation(this.$translation, continuation);
        saveBibleTranslation.L$0 = obj;
        return saveBibleTranslation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveBibleTranslation saveBibleTranslation = (SaveBibleTranslation) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveBibleTranslation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        ResultKt.throwOnFailure(obj);
        // The translation goes through StringUtils.padOrTrim with 8 before storage, so the stored
        // string is that result rather than the raw argument.
        mutablePreferences.set(PrefKeys.INSTANCE.getBIBLE_TRANSLATION(), StringUtils.padOrTrim(8, this.$translation));
        return Unit.INSTANCE;
    }
}
