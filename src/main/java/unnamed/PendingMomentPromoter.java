/*
 * Preferences edit lambda that marks a moment as promoted by writing the prefix promoted: and the
 * captured moment id under MOMENT_PENDING. create copies the id into a new instance and stores the
 * MutablePreferences receiver in prefs. invoke runs create and then invokeSuspend, which rethrows
 * a failed resume result before it writes.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PendingMomentPromoter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final String $momentId;

    public PendingMomentPromoter(String str, Continuation continuation) {
        super(2, continuation);
        this.$momentId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PendingMomentPromoter promoter = new PendingMomentPromoter(this.$momentId, continuation);
        promoter.prefs = obj;
        return promoter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PendingMomentPromoter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object prefs = this.prefs;
        // Any earlier value under MOMENT_PENDING is replaced; for the id m7, the stored string
        // becomes promoted:m7.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) prefs).set(PrefKeys.INSTANCE.getMOMENT_PENDING(), "promoted:" + this.$momentId);
        return Unit.INSTANCE;
    }
}
