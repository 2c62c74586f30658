/*
 * Turns stored calm-check events into statistics. parseEvents decodes a JSON array into
 * time-sorted readings; pairBeforeAfter links each "after" reading to a "before" of the same
 * session, groupByKey ranks sessions with at least two such pairs by average heart-rate drop,
 * computeRecentAverage averages recent scores, and findMatchingBefore finds a "before" still open
 * for a new "after".
 */
package unnamed;

import android.graphics.Path;
import android.media.MediaCodecInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class ListUtils2 {
   public static final ListUtils2 instanceTwo = new ListUtils2(2);
   public static final ListUtils2 instanceThree = new ListUtils2(3);
   public static final ListUtils2 instanceFour = new ListUtils2(4);
   public static final ListUtils2 instanceFive = new ListUtils2(5);
   public final int kind;

   public ListUtils2(int kind) {
      this.kind = kind;
   }

   /**
    * After readings are handled in time order, each scanning the sorted list backward so the
    * nearest qualifying "before" is taken and its time marked used; with befores at 10:00 and
    * 10:30 and afters at 10:40 and 11:00 in one session, 10:40 pairs with 10:30, and 11:00,
    * finding 10:30 used, pairs with 10:00, 60 minutes back.
    */
   public static ArrayList<CalmPair> pairBeforeAfter(List readings) {
      List sorted = ListUtils.sortedWith((Iterable) readings, Comparator.comparingLong((CalmReading reading) -> reading.atMs));
      HashSet usedBefore = new HashSet<>();
      ArrayList afters = new ArrayList<>();
      for (Object o : (Iterable) sorted) {
         if (Intrinsics.areEqual(((CalmReading) o).tag, "after")) {
            afters.add(o);
         }
      }

      ArrayList pairs = new ArrayList<>();
      for (CalmReading after : (ArrayList<CalmReading>) afters) {
         ListIterator iterator = sorted.listIterator(sorted.size());
         Object match;
         while (true) {
            if (!iterator.hasPrevious()) {
               // An after with no match yields no pair.
               match = null;
               break;
            }
            match = iterator.previous();
            CalmReading candidate = (CalmReading) match;
            if (!Intrinsics.areEqual(candidate.tag, "before")) {
               continue;
            }
            if (!Intrinsics.areEqual(candidate.sessionId, after.sessionId)) {
               continue;
            }
            long beforeAt = candidate.atMs;
            long afterAt = after.atMs;
            // an unused "before" at most 90 minutes ahead of the "after"
            if (beforeAt < afterAt && afterAt - beforeAt <= 5400000L && !usedBefore.contains(beforeAt)) {
               break;
            }
         }

         CalmReading before = (CalmReading) match;
         CalmPair pair = null;
         if (before != null) {
            usedBefore.add(before.atMs);
            // The pair keeps both scores and heart rates, stamped with the after reading's time.
            pair = new CalmPair(after.sessionId, before.calmScore, after.calmScore, before.heartRate, after.heartRate, after.atMs);
         }

         if (pair != null) {
            pairs.add(pair);
         }
      }

      return pairs;
   }

   /**
    * Path of a single straight segment from (x1, y1) to (x2, y2).
    */
   public static Path createLine(float x1, float y1, float x2, float y2) {
      Path path = new Path();
      path.moveTo(x1, y1);
      path.lineTo(x2, y2);
      return path;
   }

   /**
    * Takes the last "before" of the session at most 5400000 ms (90 minutes) older than nowMs, then
    * returns null if any "after" of that session is later than it; the backward scan finds the
    * latest one only when readings are sorted by atMs, as parseEvents returns them.
    */
   public static CalmReading findMatchingBefore(List readings, String sessionId, long nowMs) {
      ListIterator iterator = readings.listIterator(readings.size());
      CalmReading before = null;
      while (iterator.hasPrevious()) {
         CalmReading candidate = (CalmReading) iterator.previous();
         if (Intrinsics.areEqual(candidate.tag, "before") && Intrinsics.areEqual(candidate.sessionId, sessionId) && nowMs - candidate.atMs <= 5400000L) {
            before = candidate;
            break;
         }
      }

      if (before == null) {
         return null;
      }

      Iterable iterable = (Iterable) readings;
      if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
         // a later "after" of the same session means the "before" is already used
         for (Object o : iterable) {
            CalmReading after = (CalmReading) o;
            if (Intrinsics.areEqual(after.tag, "after") && Intrinsics.areEqual(after.sessionId, sessionId) && after.atMs > before.atMs) {
               return null;
            }
         }
      }

      return before;
   }

   /**
    * Any failure, such as malformed JSON, gives an empty list, and a null input is read as an
    * empty array.
    */
   public static List parseEvents(String raw) {
      List parsed;
      try {
         String json = raw == null ? "[]" : raw;
         JSONArray array = new JSONArray(json);
         // The index range is bounded by min(length, 200), so very long arrays are cut.
         IntRange range = MathUtil.range(0, Math.min(array.length(), 200));
         ArrayList events = new ArrayList<>();
         IntIterator iterator = range.iterator();
         while (iterator.hasNext()) {
            JSONObject object = array.optJSONObject(iterator.nextInt());
            CalmReading reading = null;
            if (object != null) {
               int score = object.optInt("b");
               // Entries that are not objects, or whose score falls outside 35 to 200, are
               // dropped; a missing "b" reads as 0 and so drops too, while a missing "t" gives
               // time 0.
               if (35 <= score && score < 201) {
                  long time = object.optLong("t");
                  // Heart rate is clamped to 0..300, so 350 becomes 300; the tag defaults to
                  // "check" and the session is cut to 80 characters.
                  int heartRate = MathUtil.clamp(object.optInt("h"), 0, 300);
                  String tag = object.optString("g", "check");
                  String session = StringsKt.take(object.optString("s", ""), 80);
                  reading = new CalmReading(score, heartRate, time, tag, session);
               }
            }
            if (reading != null) {
               events.add(reading);
            }
         }
         parsed = ListUtils.sortedWith(events, Comparator.comparingLong((CalmReading reading) -> reading.atMs));
      } catch (Exception e) {
         parsed = EmptyList.INSTANCE;
      }
      return parsed;
   }

   /** The calm check's names for groupByKey and computeRecentAverage. */
   public static List<BestCalmer> topCalmingSessions(ArrayList pairs) {
      return groupByKey(pairs);
   }

   public static Integer restingAverage(int days, long nowMs, List events) {
      return computeRecentAverage(days, nowMs, events);
   }

   public static Integer computeRecentAverage(int days, long nowMs, List events) {
      // 86400000 is the milliseconds in a day, so 7 days reach 604800000 ms back; the product is
      // computed in long.
      long cutoff = nowMs - days * 86400000L;
      ArrayList recent = new ArrayList<>();
      for (Object o : (Iterable) events) {
         CalmReading reading = (CalmReading) o;
         // Only readings from the cutoff on that are not tagged "after" are averaged.
         if (reading.atMs >= cutoff && !Intrinsics.areEqual(reading.tag, "after")) {
            recent.add(o);
         }
      }

      // Fewer than two readings give null rather than a one-sample average.
      if (recent.size() < 2) {
         return null;
      }

      ArrayList scores = new ArrayList<>(CollectionUtils.sizeOrDefault(recent, 10));
      for (CalmReading reading : (ArrayList<CalmReading>) recent) {
         scores.add(Integer.valueOf(reading.calmScore));
      }
      // Scores 80 and 90 average to 85.
      return Rounding.roundToInt(ListUtils.averageOfInts(scores));
   }

   public static List groupByKey(ArrayList pairs) {
      LinkedHashMap groups = new LinkedHashMap<>();
      Iterator iterator = pairs.iterator();
      while (iterator.hasNext()) {
         Object pair = iterator.next();
         String key = ((CalmPair) pair).sessionId;
         Object group = groups.get(key);
         // Groups keep the order in which sessions first appear.
         if (group == null) {
            groups.put(key, group = new ArrayList<>());
         }
         ((List) group).add(pair);
      }

      LinkedHashMap repeated = new LinkedHashMap<>();
      for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
         // Sessions with a single pair are dropped.
         if (((List) entry.getValue()).size() >= 2) {
            repeated.put(entry.getKey(), entry.getValue());
         }
      }

      ArrayList result = new ArrayList<>(repeated.size());
      for (Map.Entry entry : (Set<Map.Entry>) repeated.entrySet()) {
         String key = (String) entry.getKey();
         List group = (List) entry.getValue();
         ArrayList deltas = new ArrayList<>(CollectionUtils.sizeOrDefault(group, 10));
         for (CalmPair pair : (Iterable<CalmPair>) group) {
            // Each pair contributes its heart-rate drop, before minus after; drops 10 and 6
            // average to 8.
            deltas.add(Double.valueOf(pair.beforeBpm - pair.afterBpm));
         }
         double average = ListUtils.averageOfDoubles(deltas);
         result.add(new BestCalmer(key, average, group.size()));
      }

      // The largest average drop comes first.
      return ListUtils.sortedWith(result, Comparator.comparingDouble((BestCalmer calmer) -> calmer.avgBpmDrop).reversed());
   }
}
