/*
 * Coroutine body that rebuilds the verse review cards from the memorized verse ids in the app
 * state. Each memorized id keeps its existing card or gets a new one, and ids no longer memorized
 * drop out. When the rebuilt map differs from the cards flow's current value, it is published to
 * the flow and written to the "verse_review" preferences under "cards".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.State;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VerseReviewSaver extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context $context;
    public final State $state$delegate;

    public VerseReviewSaver(Continuation $completion, Context $context, State $state) {
        super(2, $completion);
        this.$context = $context;
        this.$state$delegate = $state;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Each call builds a fresh instance that captures the same context and state.
        return new unnamed.VerseReviewSaver($completion, this.$context, this.$state$delegate);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        ((unnamed.VerseReviewSaver)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The store is initialised before its cards flow and appContext are read below.
        VerseReviewStore.init(this.$context);
        SynchronizedLazy cache = NavGraphHolder.lazyValue;
        Set memorizedIds = ((AppState) $state$delegate.getValue()).memorizedVerses;
        MutableStateFlow cards = VerseReviewStore.cards;
        Map<String, ReviewCard> existing = (Map<String, ReviewCard>) cards.getValue();
        LocalDate today = LocalDate.now();
        Iterable $this$associateWithTo$iv$iv = memorizedIds;
        // Capacity comes from the id count (10 if the size is unknown) through mapCapacity, and
        // never goes below 16.
        int capacity$iv = MapUtils.mapCapacity(ListUtils.collectionSizeOrDefault($this$associateWithTo$iv$iv, 10));
        LinkedHashMap merged = new LinkedHashMap(capacity$iv < 16 ? 16 : capacity$iv);
        Iterator loopUpdate = $this$associateWithTo$iv$iv.iterator();
        do {
            if (!loopUpdate.hasNext()) {
                break;
            }
            Object element$iv$iv = loopUpdate.next();
            String key = (String)element$iv$iv;
            ReviewCard existingCard = existing.get(key);
            // A new card starts at 0 and is due tomorrow, stored as an ISO date string.
            if (existingCard == null) {
                existingCard = new ReviewCard(key, 0, today.plusDays(1).toString());
            }
            merged.put(element$iv$iv, existingCard);
        } while (true);
        // Map equality compares entries, so an unchanged set of ids skips both the flow update and
        // the write.
        if (!merged.equals(cards.getValue())) {
            cards.setValue(merged);
            Context storeContext = VerseReviewStore.appContext;
            SharedPreferences object;
            // With no appContext the flow is still updated but nothing is saved.
            if (storeContext != null) {
                object = storeContext.getSharedPreferences("verse_review", 0);
            } else {
                object = null;
            }
            if (object != null) {
                SharedPreferences.Editor object2 = object.edit();
                if (object2 != null) {
                    // Each card is mapped by TextMappers(18) and the results are joined with ";";
                    // apply() writes asynchronously.
                    SharedPreferences.Editor object3 = object2.putString("cards", ListUtils.joinToString(merged.values(), ";", null, null, new TextMappers(18), 30));
                    if (object3 != null) {
                        object3.apply();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
