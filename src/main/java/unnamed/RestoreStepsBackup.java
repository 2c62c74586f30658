/*
 * DataStore edit step that applies a pending steps backup stored under RESTORED_STEPS to the
 * UNCOUNTED_STEPS counts. The backup is JSON with count maps "h" and "u" and a signature "sig". It
 * is merged only when sig equals the SHA-256 digest of the secret, ":" and the "backup:" payload,
 * rendered through UiLambdaSwitch(17). Whether or not it merges, the pending entry is removed
 * afterwards, so an unparsable or mismatched backup is dropped rather than retried.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.AppViewModel;
import com.alvalio.app.data.PrefKeys;

import java.security.MessageDigest;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class RestoreStepsBackup extends SuspendLambda implements TwoArgSuspendFunction {
   public Object preferences;
   public final AppViewModel viewModel;
   /**
    * Prefixed to the payload before hashing, so a backup signed with a different value never
    * matches.
    */
   public final String secret;

   public RestoreStepsBackup(Continuation completion, AppViewModel viewModel, String secret) {
      super(2, completion);
      this.viewModel = viewModel;
      this.secret = secret;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      RestoreStepsBackup restore = new RestoreStepsBackup(completion, this.viewModel, this.secret);
      restore.preferences = value;
      return restore;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each call works on a fresh copy bound to the given preferences, and invokeSuspend runs
      // immediately.
      RestoreStepsBackup restore = (RestoreStepsBackup)this.create((MutablePreferences)p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      restore.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      try {
         MutablePreferences prefs = (MutablePreferences)this.preferences;
         ResultKt.throwOnFailure(state);
         String stored = prefs.get(PrefKeys.INSTANCE.getRESTORED_STEPS());
         Unit unit = Unit.INSTANCE;
         // With no pending backup the method returns before any edit, including the removal at the
         // end.
         if(stored == null) {
            return unit;
         }

         Object parsed;
         try {
            parsed = new JSONObject(stored);
         } catch (Throwable e) {
            parsed = new Failure(e);
         }

         // Unparsable JSON becomes null, which skips the merge but still reaches the removal
         // below.
         JSONObject backup = (JSONObject)(parsed instanceof Failure ? null : parsed);
         String signature = null;
         if(backup != null) {
            signature = backup.optString("sig");
         }

         // optString gives "" for a missing key, so an unsigned backup has a blank signature and
         // is not merged.
         if(signature == null) {
            signature = "";
         }

         if(backup != null && !StringUtils.isBlank(signature)) {
            // Only a backup signed with the secret is merged back.
            String payload = UiHelpers.concatFour("backup:", backup.optString("h"), "|", backup.optString("u"));
            // The payload is "backup:" + h + "|" + u, and the digest covers the UTF-8 bytes of
            // secret + ":" + payload. Each digest byte is formatted by UiLambdaSwitch(17) and
            // joined with no separator.
            String expected = SetFactory.join(MessageDigest.getInstance("SHA-256").digest(ViewPathUtils.appendAll(new StringBuilder(), this.secret, ":", payload).getBytes(Charsets.UTF_8)), "", null, null, (Function1) new UiLambdaSwitch(17), 30);
            if(Intrinsics.areEqual(expected, signature)) {
               PrefKeys keys = PrefKeys.INSTANCE;
               Preferences.Key uncountedKey = keys.getUNCOUNTED_STEPS();
               String uncounted = prefs.get(keys.getUNCOUNTED_STEPS());
               Map current = StreakRewards.parseCountMap(uncounted != null ? uncounted : "");
               Map historical = StreakRewards.parseCountMap(backup.optString("h"));
               Map restored = StreakRewards.parseCountMap(backup.optString("u"));
               // Keys come from the current and restored counts only, so a day present solely in
               // the historical map adds nothing.
               Iterable allKeys = SetOps.union(current.keySet(), (Iterable)restored.keySet());
               int capacity = MapCapacity.capacity(CollectionUtils.sizeOrDefault(allKeys, 10));
               // The initial capacity comes from the union size through MapCapacity.capacity and
               // is never below 16.
               LinkedHashMap merged = new LinkedHashMap(capacity < 16 ? 16 : capacity);

               // Restored count plus whatever was counted beyond the backup's snapshot.
               for(Object entryKey : allKeys) {
                  String key = (String)entryKey;
                  Integer restoredValue = (Integer)restored.get(key);
                  int restoredCount;
                  if(restoredValue != null) {
                     restoredCount = restoredValue;
                  } else {
                     restoredCount = 0;
                  }

                  if(restoredCount < 0) {
                     restoredCount = 0;
                  }

                  Integer currentValue = (Integer)current.get(key);
                  int currentCount = currentValue != null ? currentValue.intValue() : 0;
                  Integer historicalValue = (Integer)historical.get(key);
                  int historicalCount;
                  if(historicalValue != null) {
                     historicalCount = historicalValue;
                  } else {
                     historicalCount = 0;
                  }

                  if(historicalCount < 0) {
                     historicalCount = 0;
                  }

                  // Restored 500, current 120 and historical 100 give 500 + (120 - 100) = 520.
                  // With current 80 the extra clamps to 0 and the day gets 500. Negative stored
                  // values count as 0.
                  int extra = currentCount - historicalCount;
                  if(extra < 0) {
                     extra = 0;
                  }

                  merged.put(entryKey, restoredCount + extra);
               }

               AbstractMap positive = new LinkedHashMap();
               for(Map.Entry entry : (Set<Map.Entry>)merged.entrySet()) {
                  // Both parts are clamped at zero, so this filter only drops days whose total is
                  // zero.
                  if(((Number)entry.getValue()).intValue() > 0) {
                     positive.put(entry.getKey(), entry.getValue());
                  }
               }

               prefs.set(uncountedKey, StreakRewards.serializeCountMap(positive));
            }
         }

         prefs.remove(PrefKeys.INSTANCE.getRESTORED_STEPS());
         return unit;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
