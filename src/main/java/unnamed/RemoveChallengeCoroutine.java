/*
 * Suspend lambda for a preferences edit. It reads the stored challenges string, parses it through
 * the view model, drops every challenge whose id matches and writes the re-serialized list back
 * under the same key, all without suspending.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.AppViewModel;
import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/** Removes the challenge with the given id from the stored challenge list. */
public final class RemoveChallengeCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
    /**
     * create sets this to the MutablePreferences being edited, and it serves only one invocation.
     */
    public Object preferences;
    public final AppViewModel viewModel;
    public final String challengeId;

    public RemoveChallengeCoroutine(Continuation continuation2, AppViewModel appViewModel, String challengeId) {
        super(2, continuation2);
        this.viewModel = appViewModel;
        this.challengeId = challengeId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each invocation gets a fresh instance that carries over the view model and the target
        // id.
        RemoveChallengeCoroutine removeChallengeCoroutine = new RemoveChallengeCoroutine(continuation2, this.viewModel, this.challengeId);
        removeChallengeCoroutine.preferences = obj;
        return removeChallengeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveChallengeCoroutine) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // A failure in the resumed value is rethrown before the preferences are touched.
        ResultKt.throwOnFailure(obj);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        String string = (String) mutablePreferences.get(prefKeys.getCHALLENGES());
        // A missing key falls back to "[]", so the parser always gets text instead of null.
        if (string == null) {
            string = "[]";
        }
        List challengeList = AppViewModel.parseChallenges(this.viewModel, string);
        Preferences.Key<String> challenges = prefKeys.getCHALLENGES();
        AppViewModel appViewModel = this.viewModel;
        Iterable iterable = (Iterable) challengeList;
        ArrayList arrayList = new ArrayList();
        for (Object item : iterable) {
            // Ids are compared null-safely. Every match is removed, not just the first, and the
            // remaining items keep their order; for example, ids a, b, a with target a leave only
            // b.
            if (!Intrinsics.areEqual(((Challenge) item).challengeId, this.challengeId)) {
                arrayList.add(item);
            }
        }
        // The filtered list is written back even when nothing matched, under the same key it was
        // read from.
        mutablePreferences.set(challenges, AppViewModel.serializeOrders(appViewModel, arrayList));
        return Unit.INSTANCE;
    }
}
