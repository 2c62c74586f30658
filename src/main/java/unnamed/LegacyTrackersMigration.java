/*
 * A suspend lambda that writes a set of tracker names into DataStore preferences as one
 * comma-joined string under the legacy trackers key. create copies the set into a fresh instance
 * and keeps the preferences in L$0 for invokeSuspend.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LegacyTrackersMigration extends SuspendLambda implements TwoArgSuspendFunction {
    public Object L$0;
    public final LinkedHashSet<String> $trackers;

    public LegacyTrackersMigration(LinkedHashSet<String> linkedHashSet, Continuation continuation2) {
        super(2, continuation2);
        this.$trackers = linkedHashSet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        LegacyTrackersMigration legacyTrackersMigration = new LegacyTrackersMigration(this.$trackers, continuation2);
        legacyTrackersMigration.L$0 = obj;
        return legacyTrackersMigration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LegacyTrackersMigration) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // After any failure result is rethrown, the set is joined in its insertion order as a
        // LinkedHashSet, so {a, b} is stored as "a,b".
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PrefKeys.INSTANCE.getLEGACY_TRACKERS(), ListUtils.join(this.$trackers, ",", null, null, null, 62));
        return Unit.INSTANCE;
    }
}
