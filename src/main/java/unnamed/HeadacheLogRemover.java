/*
 * Edits DataStore preferences by dropping every headache log entry whose date equals $id and
 * writing the rest back. invoke creates a copy bound to the preferences, runs it at once and
 * returns Unit; create carries $id into that copy and stores the preferences in L$0 for
 * invokeSuspend.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class HeadacheLogRemover extends SuspendLambda implements TwoArgSuspendFunction {
   public final String $id;
   public Object L$0;

   @Override
   public final Object invoke(Object preferences, Object completion) {
      HeadacheLogRemover remover = (HeadacheLogRemover)this.create((MutablePreferences)preferences, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      remover.invokeSuspend(unit);
      return unit;
   }

   public HeadacheLogRemover(String id, Continuation completion) {
      super(2, completion);
      this.$id = id;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      HeadacheLogRemover remover = new HeadacheLogRemover(this.$id, completion);
      remover.L$0 = value;
      return remover;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutablePreferences prefs = (MutablePreferences)this.L$0;
      Preferences.Key logKey = PrefKeys.INSTANCE.getHEADACHE_LOG();
      PrefKeys keys = PrefKeys.INSTANCE;
      Iterable entries = (Iterable)CycleInsights.parseCycleEntries(prefs.get(keys.getHEADACHE_LOG()));
      Collection kept = (Collection)(new ArrayList());
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         Object entry = iterator.next();
         // Entries are compared on date only and survivors keep their original order: dates A, B,
         // A with $id A leave just B.
         if (!Intrinsics.areEqual(((CycleEntry)entry).date, this.$id)) {
            kept.add(entry);
         }
      }

      // The kept list is written back under the same key even when nothing matched, replacing the
      // stored value with the output of joinUniqueDates.
      prefs.set(logKey, CycleInsights.joinUniqueDates((ArrayList)kept));
      return Unit.INSTANCE;
   }
}
