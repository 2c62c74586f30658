/*
 * Suspend block that edits a MutablePreferences. create copies the tier into a new instance that
 * holds the preferences in L$0. invoke builds that instance and runs it at once with Unit, and
 * invokeSuspend writes the keys.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Marks the user as premium and stores the subscription tier, removing it when the tier is null. */
public final class SetSubscriptionTierPrefs extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Cadence $tier;

    public SetSubscriptionTierPrefs(Cadence cadence, Continuation continuation) {
        super(2, continuation);
        this.$tier = cadence;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetSubscriptionTierPrefs setSubscriptionTierPrefs = new SetSubscriptionTierPrefs(this.$tier, continuation);
        setSubscriptionTierPrefs.L$0 = obj;
        return setSubscriptionTierPrefs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets a fresh instance, so L$0 is never shared between two edits.
        return ((SetSubscriptionTierPrefs) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value the block was started with is a failure.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        // Premium is set to true whether or not a tier is given.
        mutablePreferences.set(PrefKeys.INSTANCE.getIS_PREMIUM(), Boolean.TRUE);
        Cadence cadence = this.$tier;
        Preferences.Key<String> subscription_tier = PrefKeys.INSTANCE.getSUBSCRIPTION_TIER();
        if (cadence != null) {
            mutablePreferences.set(subscription_tier, cadence.name());
            return Unit.INSTANCE;
        }
        mutablePreferences.remove(subscription_tier);
        return Unit.INSTANCE;
    }
}
