/*
 * Maps one input value to a single derived value, with the mapping picked by classId in a switch.
 * Cases 0 and 27 turn a Pair or a Map.Entry into a joined string, and cases 1 and 2 read a
 * CheckIn2. Every other case reads a DayRecord and returns a raw field, a Boolean flag or a
 * Double. Many cases return null when the source value is absent, so a caller can tell "unknown"
 * apart from false. The input must have the type its case casts to, or the cast throws
 * ClassCastException.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CauseRule implements Function1 {
   /**
    * Chosen once at construction and fixed, so each instance always applies the same case to every
    * value it is given.
    */
   public final int classId;

   public CauseRule(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.classId) {
         case 0: {
            Pair pair = (Pair) value;
            // Joins both halves with a tilde, for example Pair(3, "a") gives "3~a".
            return pair.getFirst() + "~" + pair.getSecond();
         }
         case 1: {
            String mood = ((CheckIn2) value).mood;
            // Three-valued result: "great" gives TRUE, "poor" gives FALSE, and any other mood,
            // including null, gives null.
            return Intrinsics.areEqual(mood, "great") ? Boolean.TRUE : Intrinsics.areEqual(mood, "poor") ? Boolean.FALSE : null;
         }
         case 2:
            return !StringUtils.isBlank(((CheckIn2) value).notes);
         case 3: {
            Integer sleepHours = ((DayRecord) value).sleepHours;
            // The Integer is widened to Double so that all numeric cases return one type, for
            // example 7 becomes 7.0, and a missing value stays null.
            return sleepHours != null ? Double.valueOf(sleepHours.intValue()) : null;
         }
         case 4: {
            DayRecord record = (DayRecord) value;
            // cycleStarted is reported only when a cycle phase has been recorded, and otherwise
            // the result is null.
            return record.cyclePhase == null ? null : Boolean.valueOf(record.cycleStarted);
         }
         case 5: {
            CyclePhase cyclePhase = ((DayRecord) value).cyclePhase;
            return cyclePhase != null ? Boolean.valueOf(cyclePhase == CyclePhase.MENSTRUAL) : null;
         }
         case 6:
            return ((DayRecord) value).symptoms;
         case 7: {
            Number moodLevel = ((DayRecord) value).moodLevel;
            Boolean result = null;
            if (moodLevel != null) {
               int level = moodLevel.intValue();
               // Level 2 or higher gives TRUE and level 0 gives FALSE. Level 1 and any negative
               // level leave the result null.
               if (level >= 2) {
                  result = Boolean.TRUE;
               } else if (level == 0) {
                  result = Boolean.FALSE;
               }
            }
            return result;
         }
         case 8:
            return ((DayRecord) value).headache;
         case 9: {
            Number stressLevel = ((DayRecord) value).stressLevel;
            // The threshold is inclusive, so stress 6 gives TRUE, 5 gives FALSE, and a missing
            // level gives null.
            return stressLevel != null ? Boolean.valueOf(stressLevel.intValue() >= 6) : null;
         }
         case 10:
            return ((DayRecord) value).bloating;
         case 11:
            return ((DayRecord) value).breastTenderness;
         case 12:
            return ((DayRecord) value).fatigue;
         case 13: {
            Integer temperature = ((DayRecord) value).temperature;
            return temperature != null ? Double.valueOf(temperature.intValue()) : null;
         }
         case 14:
            return ((DayRecord) value).cravings;
         case 15:
            return ((DayRecord) value).exercise;
         case 16:
            return ((DayRecord) value).alcohol;
         case 17:
            return ((DayRecord) value).smoking;
         case 18:
            return ((DayRecord) value).medication;
         case 19:
            return ((DayRecord) value).note;
         case 20:
            return ((DayRecord) value).date;
         case 21:
            return ((DayRecord) value).dayLabel;
         case 22: {
            Integer restingHeartRate = ((DayRecord) value).restingHeartRate;
            return restingHeartRate != null ? Double.valueOf(restingHeartRate.intValue()) : null;
         }
         case 23:
            return ((DayRecord) value).dayLabel;
         case 24:
            return ((DayRecord) value).bowelChanges;
         case 25:
            return ((DayRecord) value).skinChanges;
         case 26:
            return ((DayRecord) value).summary();
         case 27: {
            Map.Entry entry = (Map.Entry) value;
            Object key = entry.getKey();
            Object entryValue = entry.getValue();
            // String concatenation prints a null key or value as "null", so an entry a→1 gives
            // "a=1" and a→null gives "a=null".
            return key + "=" + entryValue;
         }
         case 28: {
            Integer waterIntake = ((DayRecord) value).waterIntake;
            return waterIntake != null ? Double.valueOf(waterIntake.intValue()) : null;
         }
         // Handles every classId other than 0 to 28, including negative ones, so a value outside
         // that range reads stepCount rather than failing.
         default: {
            Integer stepCount = ((DayRecord) value).stepCount;
            return stepCount != null ? Double.valueOf(stepCount.intValue()) : null;
         }
      }
   }
}
