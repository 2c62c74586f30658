/*
 * Writes the kids PIN into a preferences edit. The salt goes under KIDS_PIN_SALT and
 * DevotionalContent.hashSecret(pin, salt) goes under KIDS_PIN_HASH. create copies the captured
 * salt and PIN into a new block bound to the given preferences. invoke runs that block's
 * invokeSuspend immediately with Unit, and save does both without a continuation.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend block that writes the kids PIN salt and the salted PIN hash
 * into the preferences being edited.
 */
public final class KidsPinStore extends SuspendLambda implements TwoArgSuspendFunction {
    /**
     * Set only by create; invokeSuspend reads it, so it must be assigned before that call.
     */
    public Object preferences;
    public final String pinSalt;
    public final String pin;

    public KidsPinStore(String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.pinSalt = str;
        this.pin = str2;
    }

    /** Writes salt and the salted hash of pin into prefs: one run of this block, as SaveCodeJob's edit does. */
    public static void save(MutablePreferences prefs, String salt, String pin) {
        new KidsPinStore(salt, pin, null).invoke(prefs, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        KidsPinStore create = new KidsPinStore(this.pinSalt, this.pin, continuation);
        create.preferences = obj;
        return create;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // The cast throws ClassCastException for anything other than MutablePreferences, before
        // anything is written.
        KidsPinStore store = (KidsPinStore) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The block returns Unit without suspending, so its result is dropped and Unit is returned
        // directly.
        store.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Rethrows if the block was resumed with a failure; a Unit input passes through.
        ResultKt.throwOnFailure(obj);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        Preferences.Key saltKey = prefKeys.getKIDS_PIN_SALT();
        String pinSalt = this.pinSalt;
        mutablePreferences.set(saltKey, pinSalt);
        Preferences.Key hashKey = prefKeys.getKIDS_PIN_HASH();
        // The hash uses the same salt value that was just stored, so the two entries stay paired.
        mutablePreferences.set(hashKey, DevotionalContent.hashSecret(this.pin, pinSalt));
        return Unit.INSTANCE;
    }
}
