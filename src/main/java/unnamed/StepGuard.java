/*
 * Gates incoming step deltas. applySteps gathers both clocks, today's key and the charging state,
 * loads the saved guard state from the step_guard preferences, and lets
 * StepGuardHasher.computeNextState decide the next state. It then writes back what changed and
 * returns the credit granted. The claw entry is a key-to-count string that mergeClaw grows,
 * subtractClaw shrinks and parseClaw reads. applySteps locks LOCK, and subtractClaw locks its
 * receiver, so calls on LOCK do not interleave.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;

/**
 * Computes step credit and keeps the running guard state in the "step_guard" preferences.
 */
public final class StepGuard {
   /**
    * Single shared instance whose monitor guards the preference read-compute-write.
    */
   public static final StepGuard LOCK = new StepGuard();

   /** Returns the credit computed for the given step delta. */
   public static int applySteps(Context ctx, int delta) {
      StepGuard stepGuard = LOCK;
      // Both clocks go to computeNextState: elapsedRealtime keeps counting through wall-clock
      // changes, while currentTimeMillis gives wall time.
      long now = SystemClock.elapsedRealtime();
      long nowMs = System.currentTimeMillis();
      String day = StreakRewards.todayKey();
      Object chargingResult;
      // The battery query runs inside a try so that any throwable becomes a Failure value instead
      // of escaping; a missing BatteryManager yields false.
      try {
         Context applicationContext = ctx.getApplicationContext();
         String name = "batterymanager";
         Object systemService = applicationContext.getSystemService(name);
         BatteryManager bm = null;
         if (systemService instanceof BatteryManager) {
            bm = (BatteryManager) systemService;
         }
         chargingResult = bm != null && bm.isCharging();
      } catch (Throwable o) {
         chargingResult = new Failure(o);
      }
      // A failed battery query counts as not charging.
      boolean charging = (Boolean) (chargingResult instanceof Failure ? Boolean.FALSE : chargingResult);
      // Everything from reading prefs to apply happens under the lock, so two concurrent calls
      // cannot load the same old state and overwrite each other's result.
      synchronized (stepGuard) {
         Context applicationContext = ctx.getApplicationContext();
         String name = "step_guard";
         SharedPreferences prefs = applicationContext.getSharedPreferences(name, 0);
         long lastTs = prefs.getLong("", -1L);
         // First-run defaults are 25 for spare and 90 for its smoothed value.
         float spare = (float) prefs.getFloat("spare", 25.0f);
         float spareS = (float) prefs.getFloat("spare_s", 90.0f);
         long bucketStart = prefs.getLong("b_start", -1L);
         int bucketSteps = prefs.getInt("b_steps", 0);
         int bucketCredit = prefs.getInt("b_cred", 0);
         boolean flag = prefs.getBoolean("", false);
         String str2 = prefs.getString("buckets", "");
         // A stored null string is replaced by an empty one, so parsing always receives a string.
         String str3 = str2 == null ? "" : str2;
         List buckets = StepGuardHasher.parseSamples(str3);
         boolean withhold = prefs.getBoolean("withhold", false);
         String str4 = prefs.getString("windows", "");
         String str5 = str4 == null ? "" : str4;
         ArrayList windows = StepGuardHasher.parseRanges(str5);
         SegmentState state = new SegmentState(lastTs, spare, spareS, bucketStart, bucketSteps, bucketCredit, flag, buckets, withhold, windows);
         // Wraps a reference to StepGuard's night function, which by its descriptor takes a long
         // and returns a boolean, for computeNextState to call.
         HealthConnectFunctionAdapter night = new HealthConnectFunctionAdapter(1, stepGuard, StepGuard.class, "night", "night(J)Z", 0, 10);
         Outcome2 outcome = StepGuardHasher.computeNextState(state, delta, now, nowMs, day, charging, night);
         // All writes below share this one editor and are committed together by the single apply
         // at the end.
         SharedPreferences.Editor editor = prefs.edit();
         SegmentState next = outcome.state;
         SharedPreferences.Editor putLong = editor.putLong("", next.lastTimestamp);
         double zKey = next.spare;
         // State values are narrowed to float because prefs store these entries as floats.
         SharedPreferences.Editor putF1 = putLong.putFloat("spare", (float) zKey);
         double zKey2 = next.spareSmoothed;
         SharedPreferences.Editor putF2 = putF1.putFloat("spare_s", (float) zKey2);
         long zBucket = next.bucketStart;
         SharedPreferences.Editor putLong2 = putF2.putLong("b_start", zBucket);
         int zSteps = next.bucketSteps;
         SharedPreferences.Editor putBucketSteps = putLong2.putInt("b_steps", zSteps);
         int zCredit = next.bucketCredit;
         SharedPreferences.Editor putBucketCredit = putBucketSteps.putInt("b_cred", zCredit);
         boolean zFlag = next.flag;
         SharedPreferences.Editor putFlag = putBucketCredit.putBoolean("", zFlag);
         // The lists are rewritten only when they changed. Buckets keep at most their first 64
         // entries and windows at most 24, each joined with semicolons.
         if (!Intrinsics.areEqual(next.buckets, buckets)) {
            List zBuckets = ListUtils.take(64, next.buckets);
            String join = ListUtils.join(zBuckets, ";", null, null, (Function1) new UiLambdaSwitch(14), 30);
            putFlag.putString("buckets", join);
         }
         boolean zWithhold = next.withhold;
         if (zWithhold != withhold) {
            putFlag.putBoolean("withhold", zWithhold);
         }
         if (!Intrinsics.areEqual(next.windows, windows)) {
            List zWindows = ListUtils.take(24, next.windows);
            String join2 = ListUtils.join(zWindows, ";", null, null, (Function1) new UiLambdaSwitch(15), 30);
            putFlag.putString("windows", join2);
         }
         // New flags are unioned with the stored set, so flags only accumulate here and are never
         // removed.
         if (!((Collection) outcome.flags).isEmpty()) {
            Set<String> emptySet = EmptySet.INSTANCE;
            Set<String> set = prefs.getStringSet("flags", emptySet);
            if (set == null) {
               set = emptySet;
            }
            Iterable flags = (Iterable) outcome.flags;
            Set plus = SetOps.plus(set, flags);
            Set<String> strings = plus;
            putFlag.putStringSet("flags", strings);
         }
         HashMap clawback = outcome.clawback;
         // Clawback amounts are added onto the stored counts through mergeClaw instead of
         // replacing them.
         if (!((Map) clawback).isEmpty()) {
            String storedClaw = prefs.getString("claw", "");
            String claw = mergeClaw(storedClaw == null ? "" : storedClaw, clawback);
            putFlag.putString("claw", claw);
         }
         // The rejected amount is added to the previously stored total instead of overwriting it.
         if (outcome.rejected > 0) {
            putFlag.putLong("", prefs.getLong("", 0L) + outcome.rejected);
         }
         // apply writes asynchronously, so the credit returns without waiting for disk.
         putFlag.apply();
         return outcome.credit;
      }
   }

   /** Subtracts the given amounts from the stored claw entries and keeps only positive ones. */
   public final synchronized void subtractClaw(Context ctx, Map claw) {
      String name = "step_guard";
      SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences(name, 0);
      String claw2 = prefs.getString("claw", "");
      if (claw2 == null) {
         claw2 = "";
      }
      // Each stored key is reduced by its matching amount, or by 0 when absent; keys present only
      // in the argument map are ignored.
      Map parsed = parseClaw(claw2);
      LinkedHashMap map = new LinkedHashMap(MapUtils.initialCapacity(parsed.size()));
      Iterator iterator = parsed.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         Object key = entry.getKey();
         String str = (String) entry.getKey();
         int intValue = ((Number) entry.getValue()).intValue();
         Integer num = (Integer) claw.get(str);
         int intValue2 = num != null ? num.intValue() : 0;
         map.put(key, intValue - intValue2);
      }
      LinkedHashMap map2 = new LinkedHashMap();
      Iterator iterator2 = map.entrySet().iterator();
      while (iterator2.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator2.next();
         int intValue3 = ((Number) entry.getValue()).intValue();
         // Only positive remainders survive: stored a=5 and b=2, minus a=3 and b=2, leaves a=2 and
         // drops b.
         if (intValue3 > 0) {
            map2.put(entry.getKey(), entry.getValue());
         }
      }
      String clawStr = ListUtils.join(map2.entrySet(), "|", null, null, (Function1) new UiLambdaSwitch(11), 30);
      // This write uses its own editor, separate from applySteps; the method's lock serializes it
      // with applySteps only when it is called on LOCK.
      prefs.edit().putString("claw", clawStr).apply();
   }

   /**
    * Adds each amount onto the parsed existing counts, so existing a=3 plus a=2 and c=1 gives a=5
    * and c=1. It then orders the entries with SortComparator(28), keeps the first 14 and joins
    * them with "|".
    */
   public static String mergeClaw(String existing, HashMap add) {
      LinkedHashMap map = new LinkedHashMap(parseClaw(existing));
      Iterator iterator = add.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         String str = (String) entry.getKey();
         int intValue = ((Number) entry.getValue()).intValue();
         Integer num = (Integer) map.get(str);
         int current = num != null ? num.intValue() : 0;
         map.put(str, current + intValue);
      }
      List sorted = ListUtils.sortedWith(map.entrySet(), new SortComparator(28));
      List take = ListUtils.take(14, sorted);
      return ListUtils.join(take, "|", null, null, (Function1) new UiLambdaSwitch(12), 30);
   }

   /** Reads the stored claw entries; entries without a positive count are skipped. */
   public static Map parseClaw(String str) {
      // Splits the text into items and each item into parts. An item is kept only with exactly two
      // parts whose second parses to an integer above zero, and the first part becomes the key.
      List entries = StringUtils.split(str, new char[]{}, 0, 6);
      ArrayList arrayList = new ArrayList();
      Iterator iterator = entries.iterator();
      while (iterator.hasNext()) {
         String item = (String) iterator.next();
         List parts = StringUtils.split(item, new char[]{}, 0, 6);
         // getOrNull avoids an index error on items with a single part.
         String countText = (String) ListUtils.getOrNull(1, parts);
         Integer intOrNull;
         if (countText != null) {
            intOrNull = NumberParser.parseInt(countText);
         } else {
            intOrNull = null;
         }
         Pair pairOrNull = null;
         if (parts.size() == 2 && intOrNull != null && intOrNull.intValue() > 0) {
            pairOrNull = new Pair(parts.get(0), intOrNull);
         }
         if (pairOrNull != null) {
            arrayList.add(pairOrNull);
         }
      }
      return MapUtils.toMap(arrayList);
   }
}
