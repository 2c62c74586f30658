/*
 * Suspend block that deletes every diary entry dated on a given day. It loads the stored entries,
 * keeps those whose date differs from $date, and saves the kept list back through
 * HeadacheRepository.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class CacheEntryRemover extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context $context;
    public final String $date;

    public CacheEntryRemover(Continuation continuation2, Context context, String str) {
        super(2, continuation2);
        this.$context = context;
        this.$date = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new CacheEntryRemover(continuation2, this.$context, this.$date);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body at once. The
        // CoroutineScope argument is only cast, never stored.
        return ((CacheEntryRemover) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        // Loading runs before mutableEntries is read, because the filter works on its current
        // value.
        HeadacheRepository.loadEntries(context);
        String str = this.$date;
        Iterable iterable = (Iterable) HeadacheRepository.mutableEntries.getValue();
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // areEqual tolerates null dates. With entries dated A, B, A and $date A, only the B
            // entry is kept and saved.
            if (!Intrinsics.areEqual(((DiaryEntry2) next).date, str)) {
                arrayList.add(next);
            }
        }
        HeadacheRepository.saveEntries(context, arrayList);
        return Unit.INSTANCE;
    }
}
