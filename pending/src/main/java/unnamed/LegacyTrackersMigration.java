package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.LinkedHashSet;

public final class LegacyTrackersMigration extends Js1 implements TwoArgSuspendFunction {
    public Object L$0;
    public final LinkedHashSet<String> $trackers;

    public LegacyTrackersMigration(LinkedHashSet<String> linkedHashSet, Continuation2 continuation2) {
        super(2, continuation2);
        this.$trackers = linkedHashSet;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        LegacyTrackersMigration legacyTrackersMigration = new LegacyTrackersMigration(this.$trackers, continuation2);
        legacyTrackersMigration.L$0 = obj;
        return legacyTrackersMigration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LegacyTrackersMigration) create((MutablePreferences) obj, (Continuation2) obj2)).invokeSuspend(rA1.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Eq2.a(obj);
        ((MutablePreferences) this.L$0).set(PrefKeys.INSTANCE.getLEGACY_TRACKERS(), ListUtils.join(this.$trackers, ",", null, null, null, 62));
        return rA1.a;
    }
}
