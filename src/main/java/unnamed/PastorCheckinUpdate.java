/*
 * DataStore edit step that records today's count in the PASTOR_CHECKINS preference. invoke builds
 * a fresh copy bound to the MutablePreferences, and invokeSuspend rewrites the stored list.
 * Entries are parsed into pairs of day key and count, today's pair is replaced by the new count
 * and only the last 52 are kept. The newline-joined text goes both to the preference and to the
 * shared result holder.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PastorCheckinUpdate extends SuspendLambda implements TwoArgSuspendFunction {
   public Object preferences;
   public final DisplayNameHolder result;
   public final int count;

   public PastorCheckinUpdate(DisplayNameHolder result, int count, Continuation completion) {
      super(2, completion);
      this.result = result;
      this.count = count;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      PastorCheckinUpdate update = new PastorCheckinUpdate(this.result, this.count, completion);
      update.preferences = value;
      return update;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // A new instance per call leaves this one's preferences field untouched. invokeSuspend runs
      // right away and its return value is ignored.
      PastorCheckinUpdate update = (PastorCheckinUpdate)this.create((MutablePreferences)p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      update.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      ResultKt.throwOnFailure(state);
      CheckInPrompts prompts = CheckInPrompts.INSTANCE;
      String stored = prefs.get(PrefKeys.INSTANCE.getPASTOR_CHECKINS());
      String today = StreakRewards.todayKey();
      ArrayList entries = CheckInPrompts.parseEntries(stored);
      ArrayList others = new ArrayList();
      Iterator iterator = entries.iterator();

      // Drops today's entry so it is replaced by the new count.
      while(iterator.hasNext()) {
         Object entry = iterator.next();
         if(!Intrinsics.areEqual(((Pair)entry).getFirst(), today)) {
            others.add(entry);
         }
      }

      Integer countValue = this.count;
      // The new pair is appended last. For example, 52 stored days without today become 53 and the
      // oldest is dropped, while a stored entry for today was removed above, so today appears once
      // and at the end.
      String joined = ListUtils.join((Iterable)ListUtils.takeLast(52, ListUtils.append(others, new Pair(today, countValue))), "\n", null, null, new SemanticsInvoker(5), 30);
      DisplayNameHolder holder = this.result;
      holder.value = joined;
      prefs.set(PrefKeys.INSTANCE.getPASTOR_CHECKINS(), (String) holder.value);
      return Unit.INSTANCE;
   }
}
