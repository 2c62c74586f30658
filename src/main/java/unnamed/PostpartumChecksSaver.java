/*
 * Coroutine body that records one check result in a preference holding a "|"-joined list of saved
 * checks. It parses the stored list, removes any earlier entry with the same key and mode, appends
 * the new one, sorts, keeps one entry per key and mode, caps the list at 200 and writes it back.
 * create binds a new instance to the preferences being edited, and invoke runs it.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PostpartumChecksSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final SettingsRequest check;

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultKt.throwOnFailure(obj);
        List options = PostpartumSupportContent.phq9Questions;
        Iterable parseSavedChecks = (Iterable) SettingsOption.parseSavedChecks(mutablePreferences.get(PrefKeys.INSTANCE.getPOSTPARTUM_CHECKS()));
        SettingsRequest entry = this.check;
        ArrayList arrayList = new ArrayList();
        // Filtering before the append means a repeated save replaces the old entry rather than
        // adding a second one.
        for (Object obj2 : parseSavedChecks) {
            SettingsRequest saved = (SettingsRequest) obj2;
            // Drop any saved copy of the entry being written.
            if (!(Intrinsics.areEqual(saved.key, entry.key) && saved.mode == entry.mode)) {
                arrayList.add(saved);
            }
        }
        Preferences.Key postpartumChecks = PrefKeys.INSTANCE.getPOSTPARTUM_CHECKS();
        // Sorts by the first comparator, with the second breaking ties.
        Iterable sorted = (Iterable) ListUtils.sortedWith(ListUtils.plus(arrayList, entry), ComparisonsKt.compareBy(new SemanticsInvoker(12), new SemanticsInvoker(13)));
        // Keep only the first entry for each (label, checked) pair.
        HashSet seen = new HashSet();
        ArrayList distinct = new ArrayList();
        for (Object obj2 : sorted) {
            SettingsRequest request = (SettingsRequest) obj2;
            // The new entry's older copies are already gone, so this pass drops duplicates already
            // present in the stored list; the first in sorted order wins.
            if (seen.add(new Pair(request.key, request.mode))) {
                distinct.add(request);
            }
        }
        // The cap applies after sorting, so with 200 saved entries plus the new one, the entry
        // that sorts last, possibly the new one, is dropped.
        mutablePreferences.set(postpartumChecks, ListUtils.joinToString((Iterable) ListUtils.take(200, distinct), "|", null, null, new SemanticsInvoker(14), 30));
        return Unit.INSTANCE;
    }

    public PostpartumChecksSaver(SettingsRequest check, Continuation continuation) {
        super(2, continuation);
        this.check = check;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PostpartumChecksSaver postpartumChecksSaver = new PostpartumChecksSaver(this.check, continuation);
        // invokeSuspend reads preferences first, so it must be set here before the body runs.
        postpartumChecksSaver.preferences = obj;
        return postpartumChecksSaver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostpartumChecksSaver) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
