/*
 * Keeps reward points, walking streaks and per-day award limits in a DataStore MutablePreferences,
 * reading and rewriting its keys in place. claimJourneyReward turns a batch of steps into points
 * for journey stops, updateWalkStreak runs advanceStreak and grants a base amount plus any
 * milestone bonus, and awardDailyOnce lets a grant through only while tryAwardDaily's per-key
 * counter for today allows it. Every grant goes through addRewardPoints, which raises both the
 * spendable balance and the lifetime total. Dates are yyyy-MM-dd strings, compared through
 * parseDateToEpochDay and daysBetween. Rest days from pacing and body logs, collected by
 * getSkipDays, are passed to StreakDeed.countActiveDays when the gap between two streak days is
 * measured.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.alvalio.app.data.PrefKeys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/**
 * Only static members, so the class is never instantiated.
 */
public abstract class StreakRewards {
   // streak length -> bonus points
   public static final Object milestones;
   /**
    * Fixed list of lower-case English and Spanish phrases and word stems, built once in the static
    * initializer.
    */
   public static final List crisisPhrases;

   static {
      // Seven thresholds: e.g. a 7-day streak is worth 50 and a 365-day streak 1000.
      Pair[] pairs = new Pair[7];
      pairs[0] = new Pair(3, 15);
      pairs[1] = new Pair(7, 50);
      pairs[2] = new Pair(14, 75);
      pairs[3] = new Pair(30, 150);
      pairs[4] = new Pair(60, 250);
      pairs[5] = new Pair(100, 500);
      pairs[6] = new Pair(365, 1000);
      milestones = MapUtils.mapOf(pairs);
      crisisPhrases = ListUtils.listOf(new String[]{"kill myself", "killing myself", "suicide", "suicidal", "self harm", "self-harm", "hurt myself", "hurting myself", "cut myself", "cutting myself", "want to die", "wanna die", "wish i was dead", "wish i were dead", "end it all", "end my life", "ending my life", "take my life", "taking my life", "don't want to live", "dont want to live", "do not want to live", "don't want to be alive", "dont want to be alive", "no reason to live", "better off dead", "better off without me", "overdose", "suicid", "matarme", "quitarme la vida", "me quiero morir", "quiero morirme", "quiero morir", "hacerme da\u00f1o", "lastimarme", "autolesi", "acabar con todo", "no quiero vivir"});
   }

   /**
    * Returns a Pair of points and an optional RewardEvent, or (0, null) when no stop was reached.
    * Progress is TOTAL_STEPS minus the steps stored at journey start, so TOTAL_STEPS must already
    * include this batch of steps when the method is called.
    */
   public static final Pair claimJourneyReward(MutablePreferences prefs, int steps) {
      // The faith flag picks both the id key and the journey list; with no stored id, the first
      // journey of that list is used.
      String journeyId = prefs.get(AppFlagsKt.appFlags(prefs).isFaith() ? PrefKeys.INSTANCE.getJOURNEY_ID() : PrefKeys.INSTANCE.getWELLNESS_JOURNEY_ID());
      Journey journey = DateUtil.findJourney(journeyId == null ? ((Journey)CollectionUtils.first(AppFlagsKt.appFlags(prefs).isFaith() ? DateUtil.journeys : WellnessJourneys.journeys)).id : journeyId);
      String completedRaw = prefs.get(PrefKeys.INSTANCE.getCOMPLETED_JOURNEYS());
      // COMPLETED_JOURNEYS is a pipe-separated id list; blank pieces, such as the one an empty
      // string splits into, are dropped.
      Iterable parts = (Iterable)StringUtils.split(completedRaw == null ? "" : completedRaw, new String[]{"|"}, 0, 6);
      ArrayList completed = new ArrayList<>();
      for (Object part : parts) {
         if (!StringUtils.isBlank((String)part)) {
            completed.add(part);
         }
      }

      boolean isAlreadyComplete = completed.contains(journey.id);
      Long boxedPrevTotal = (Long)prefs.get(MetricsMapper.journeyStartStepsKey(prefs));
      long prevTotal = boxedPrevTotal != null ? boxedPrevTotal : 0L;
      Long boxedTotal = prefs.get(PrefKeys.INSTANCE.getTOTAL_STEPS());
      long newTotal = boxedTotal != null ? boxedTotal : 0L;
      long stepCount = steps;
      StopProgress progress;
      // A finished journey, or a batch of zero or fewer steps, yields no progress, so repeat
      // claims on a completed journey pay nothing.
      if (!isAlreadyComplete && stepCount > 0L) {
         // 0.000762 km per step
         double beforeKm = RangeUtils.coerceAtLeast(newTotal - stepCount - prevTotal, 0L) * 0.000762;
         // beforeKm leaves this batch out; e.g. start 0, total 10,000 and a 4,000-step batch give
         // 6,000 steps (4.572 km) before and 10,000 (7.62 km) after.
         double afterKm = RangeUtils.coerceAtLeast(newTotal - prevTotal, 0L) * 0.000762;
         List stops = journey.stops;
         ArrayList reached = new ArrayList<>();
         for (Object stop : (Iterable)stops) {
            double distance = ((Milestone)stop).distanceKm;
            // A stop counts only in the batch whose (before, after] window contains it, so no stop
            // pays twice; stops at zero km never count.
            if (distance > 0.0 && distance > beforeKm && distance <= afterKm) {
               reached.add(stop);
            }
         }

         if (!reached.isEmpty()) {
            // The last stop in the list is the journey's end, and reaching it marks completion.
            Milestone finalStop = (Milestone)CollectionUtils.last(stops);
            boolean complete = false;
            for (Object stop : reached) {
               if (Intrinsics.areEqual((Milestone)stop, finalStop)) {
                  complete = true;
                  break;
               }
            }

            int passedStops = 0;
            for (Object stop : reached) {
               if (!Intrinsics.areEqual((Milestone)stop, finalStop)) {
                  passedStops++;
               }
            }

            // Each intermediate stop pays 10 and the end pays 100; e.g. two stops plus the end
            // give 2*10 + 100 = 120.
            int points = passedStops * 10 + (complete ? 100 : 0);
            String stopName = ((Milestone)CollectionUtils.last(reached)).name;
            progress = new StopProgress(stopName, points, complete);
         } else {
            progress = null;
         }
      } else {
         progress = null;
      }

      if (progress == null) {
         return new Pair(0, null);
      }

      int points = progress.points;
      addRewardPoints(prefs, points);
      RewardEvent message;
      if (progress.complete) {
         // The id is appended and the list is deduplicated before it is rejoined with pipes.
         prefs.set(PrefKeys.INSTANCE.getCOMPLETED_JOURNEYS(), CollectionUtils.joinToString((Iterable)CollectionUtils.distinct(CollectionUtils.plus(completed, journey.id)), "|", null, null, null, 62));
         String text = TextConcat.concat(new StringBuilder("Journey complete: "), journey.name, "!");
         message = new RewardEvent(progress.points, text, journey.icon, true, 1);
      } else {
         String text = "You reached ".concat(progress.stopName);
         message = new RewardEvent(progress.points, text, "\ud83d\udccd", true, 1);
      }

      return new Pair(points, message);
   }

   /**
    * Returns the points actually granted: the given amount while the key's count for today is
    * still below maxPerDay, otherwise 0 with nothing written.
    */
   public static final int awardDailyOnce(MutablePreferences prefs, String key, int maxPerDay, int points) {
      if (!tryAwardDaily(prefs, key, maxPerDay)) {
         points = 0;
      } else {
         addRewardPoints(prefs, points);
      }

      return points;
   }

   /**
    * Always grants at least 20 points, even when today was already counted and the streak did not
    * change; a milestone bonus is added only on a changed day, e.g. bonus 50 gives 70.
    */
   public static final Pair updateWalkStreak(MutablePreferences prefs, String todayKey) {
      PrefKeys keys = PrefKeys.INSTANCE;
      // The rest days are handed on to the gap count inside advanceStreak.
      StreakResult result = advanceStreak(prefs, keys.getWALK_STREAK(), keys.getLAST_WALK_GOAL_DATE(), todayKey, getSkipDays(prefs));
      RewardEvent message = null;
      boolean changed = result.changed;
      Integer bonus;
      if (changed) {
         bonus = result.milestoneBonus();
      } else {
         bonus = null;
      }

      int points = 20;
      if (bonus != null) {
         points = 20 + bonus;
      }

      if (changed) {
         int comebackFrom = result.comebackFrom;
         int streak = result.streak;
         // A comeback message takes priority over a milestone message; a recoverable broken streak
         // produces only a hint worth 0 points.
         if (comebackFrom > 0) {
            message = new RewardEvent(bonus != null ? bonus : 0, PluralFormatter.format(streak, "Comeback! Your ", "-day walking streak is back"), "\ud83d\udcaa", true, 1);
         } else if (bonus != null) {
            message = new RewardEvent(bonus, TextConcat.concat(streak, "-day walking streak!"), "\u26a1", true, 1);
         } else {
            int recoverable = result.recoverableStreak;
            if (recoverable > 0) {
               // "2 more days" matches advanceStreak, which restarts at 1 and restores the lost
               // length when the new streak reaches 3.
               message = new RewardEvent(0, PluralFormatter.format(recoverable, "Hit your goal 2 more days in a row to win back your ", "-day streak"), "\ud83d\udcaa", false, 17);
            }
         }
      }

      // The total granted includes the base 20, while the RewardEvent carries only the bonus.
      addRewardPoints(prefs, points);
      return new Pair(points, message);
   }

   /**
    * Computes the streak to show after a gap without spending shields or writing anything.
    */
   public static final int streakAfterGap(int prev, String lastDay, String todayKey, int shields, int sabbath, Set skipDays) {
      return preservedStreak(prev, lastDay, todayKey, shields, sabbath, skipDays);
   }

   public static final Set getRestDays(Preferences prefs) {
      return getSkipDays(prefs);
   }

   /**
    * Parses pipe-separated date~number~tags entries; entries without exactly three parts or with a
    * blank date are skipped, a non-numeric middle part becomes 0, and blank tags are dropped, e.g.
    * "d~3~a,,b" gives 3 and {a, b}.
    */
   public static final ArrayList parseSymptomDays(String raw) {
      Iterable entries = (Iterable)StringUtils.split(raw, new String[]{"|"}, 0, 6);
      ArrayList days = new ArrayList<>();
      for (String entry : (Iterable<String>)entries) {
         List parts = StringUtils.split(entry, new String[]{"~"}, 0, 6);
         SymptomDay day;
         if (parts.size() == 3 && !StringUtils.isBlank((CharSequence)parts.get(0))) {
            String date = (String)parts.get(0);
            Integer level = NumberParser.toIntOrNull((String)parts.get(1));
            int severity = level != null ? level : 0;
            Iterable rawTags = (Iterable)StringUtils.split((CharSequence)parts.get(2), new String[]{","}, 0, 6);
            ArrayList tags = new ArrayList<>();
            for (Object tag : rawTags) {
               if (!StringUtils.isBlank((String)tag)) {
                  tags.add(tag);
               }
            }

            Set tagSet = CollectionUtils.toSet(tags);
            day = new SymptomDay(date, severity, tagSet);
         } else {
            day = null;
         }

         if (day != null) {
            days.add(day);
         }
      }

      return days;
   }

   public static final String serializeSymptomDays(ArrayList days) {
      // Sorts by the date string, which for yyyy-MM-dd is date order, and keeps only the last 180
      // entries, so the oldest are dropped first.
      return CollectionUtils.joinToString((Iterable)CollectionUtils.takeLast(180, CollectionUtils.sortedWith(days, (Comparator<SymptomDay>) (a, b) -> a.date.compareTo(b.date))), "|", null, null, (Function1<SymptomDay, String>) day -> day.date + "~" + day.cycleDay + "~" + String.join(",", day.symptoms), 30);
   }

   /**
    * E.g. with no lifetime key and a balance of 40, adding 10 sets the balance to 50 and the
    * lifetime total to 50.
    */
   public static final void addRewardPoints(MutablePreferences prefs, int points) {
      PrefKeys keys = PrefKeys.INSTANCE;
      Integer lifetime = prefs.get(keys.getLIFETIME_POINTS());
      int lifetimePoints;
      // lifetime points fall back to the current balance when never stored
      if (lifetime == null && (lifetime = prefs.get(keys.getREWARD_POINTS())) == null) {
         lifetimePoints = 0;
      } else {
         lifetimePoints = lifetime;
      }

      Preferences.Key rewardKey = keys.getREWARD_POINTS();
      Integer current = prefs.get(keys.getREWARD_POINTS());
      prefs.set(rewardKey, (current != null ? current : 0) + points);
      prefs.set(keys.getLIFETIME_POINTS(), lifetimePoints + points);
   }

   /**
    * Moves the streak under streakKey forward to todayKey and persists the streak, the last date
    * and the comeback record; it returns changed=false and writes nothing when todayKey is already
    * the last date. A gap of 1 extends the streak, gaps of 2 or 3 may be covered by shields, any
    * other gap, 0 included, restarts at 1 as broken, and a blank last date or negative gap starts
    * at 1 without counting as a break.
    */
   public static final StreakResult advanceStreak(MutablePreferences prefs, Preferences.Key streakKey, Preferences.Key lastKey, String todayKey, Set skipDays) {
      boolean eligible = true;
      String last = (String)prefs.get(lastKey);
      if (last == null) {
         last = "";
      }

      Integer storedStreak = (Integer)prefs.get(streakKey);
      int cur;
      if (storedStreak != null) {
         cur = storedStreak;
      } else {
         cur = 0;
      }

      if (last.equals(todayKey)) {
         return new StreakResult(false, cur, false, 0, 0);
      }

      PrefKeys keys = PrefKeys.INSTANCE;
      Integer sabbath = prefs.get(keys.getSABBATH_DAY());
      int gap = StreakDeed.countActiveDays(last, todayKey, sabbath != null ? sabbath : 0, skipDays);
      Integer storedShields = prefs.get(keys.getSTREAK_SHIELDS());
      int shields;
      if (storedShields != null) {
         shields = storedShields;
      } else {
         shields = 0;
      }

      int next;
      boolean broken;
      boolean usedShield;
      if (!StringUtils.isBlank(last) && gap >= 0) {
         if (gap != 1) {
            int missed = gap - 1;
            // up to two missed days can be covered by shields
            if (1 <= missed && missed < 3 && shields >= missed) {
               // Shields are spent one per missed day; e.g. gap 3 means 2 missed days and needs at
               // least 2 shields.
               prefs.set(keys.getSTREAK_SHIELDS(), shields - missed);
               usedShield = true;
               next = cur + 1;
               broken = false;
            } else {
               broken = true;
               next = 1;
               usedShield = false;
            }
         } else {
            next = cur + 1;
            broken = false;
            usedShield = false;
         }
      } else {
         next = 1;
         broken = false;
         usedShield = false;
      }

      // The comeback record is stored as lost|brokeOn|lastUsed under the streak key's name plus
      // "_comeback".
      UsageRecord record = CycleRecordParser.parseRecord((String)prefs.get(comebackKey(streakKey)));
      String lastRecoveredOn = record.lastUsed;
      StreakUpdate update;
      if (broken) {
         // A break can be won back only if the old streak was at least 14, the gap was 2 to 8, and
         // there was no recovery within 60 days; an unparsable recovery date also blocks it, since
         // daysBetween then returns -1.
         if (cur < 14 || 2 > gap || gap >= 9 || !StringUtils.isBlank(lastRecoveredOn) && daysBetween(lastRecoveredOn, todayKey) < 60) {
            eligible = false;
         }

         int brokenLength = eligible ? cur : 0;
         String brokenOn = eligible ? todayKey : "";
         UsageRecord brokenRecord = new UsageRecord(brokenLength, brokenOn, lastRecoveredOn);
         int recoverable = eligible ? cur : 0;
         update = new StreakUpdate(brokenRecord, next, 0, recoverable, 4);
      } else if (record.lost <= 0) {
         update = new StreakUpdate(record, next, 0, 0, 12);
      } else {
         int sinceBreak = daysBetween(record.brokeOn, todayKey);
         // A pending loss stays open for 10 days; e.g. lost 20 and a new streak reaching 3 inside
         // that window gives 23, and today becomes the recovery date.
         if (sinceBreak >= 0 && sinceBreak < 10) {
            if (next < 3) {
               update = new StreakUpdate(record, next, 0, 0, 12);
            } else {
               // the broken streak is restored on top of the new one
               UsageRecord recovered = new UsageRecord(todayKey);
               int brokenLength = record.lost;
               update = new StreakUpdate(recovered, brokenLength + next, brokenLength, 0, 8);
            }
         } else {
            // After the window, or with an unparsable break date, the pending loss is cleared but
            // the last recovery date is kept for the 60-day rule.
            UsageRecord expired = new UsageRecord(lastRecoveredOn);
            update = new StreakUpdate(expired, next, 0, 0, 12);
         }
      }

      Preferences.Key recordKey = comebackKey(streakKey);
      UsageRecord saved = update.record;
      prefs.set(recordKey, saved.lost + "|" + saved.brokeOn + "|" + saved.lastUsed);
      prefs.set(streakKey, update.streak);
      // Storing today here is what makes a second call on the same day return unchanged.
      prefs.set(lastKey, todayKey);
      int comebackFrom = update.comebackFrom;
      int recoverable = update.recoverableStreak;
      int streak = update.streak;
      return new StreakResult(usedShield, streak, true, comebackFrom, recoverable);
   }

   public static final Preferences.Key comebackKey(Preferences.Key streakKey) {
      return PreferencesKeys.stringKey(streakKey.getName().concat("_comeback"));
   }

   /**
    * Local calendar date daysAgo days back, in the same format as todayKey.
    */
   public static final String dateDaysAgo(int daysAgo) {
      Calendar cal = Calendar.getInstance();
      cal.add(Calendar.DAY_OF_YEAR, -daysAgo);
      return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.getTime());
   }

   /**
    * Signed count of days from from to to; returns -1 when either string is blank or unparsable.
    */
   public static final int daysBetween(String from, String to) {
      if (!StringUtils.isBlank(from) && !StringUtils.isBlank(to)) {
         Long fromDay = parseDateToEpochDay(from);
         if (fromDay != null) {
            long start = fromDay;
            Long toDay = parseDateToEpochDay(to);
            if (toDay != null) {
               return (int)(toDay - start);
            }
         }
      }

      return -1;
   }

   /**
    * Keeps prev when the gap is at most 1, or when 1 to 2 missed days are covered by shields, and
    * otherwise returns 0; a blank lastDay always returns 0. Unlike advanceStreak, nothing is spent
    * or stored, and a gap of 0 or less keeps prev.
    */
   public static final int preservedStreak(int prev, String lastDay, String todayKey, int shields, int sabbath, Set skipDays) {
      int gap = StreakDeed.countActiveDays(lastDay, todayKey, sabbath, skipDays);
      if (!StringUtils.isBlank(lastDay)) {
         if (gap <= 1) {
            return prev;
         }

         int missed = gap - 1;
         if (1 <= missed && missed < 3 && shields >= missed) {
            return prev;
         }
      }

      prev = 0;
      return prev;
   }

   public static int streakAfterGapNoRestDays(int prev, int shields, int sabbath, String lastDay, String todayKey) {
      // Passes an empty set, so no rest days are left out of the gap count.
      return preservedStreak(prev, lastDay, todayKey, shields, sabbath, SetsKt.emptySet());
   }

   /**
    * Returns the union of two date sets: pacing days marked as rest or with fatigue or pain of 5
    * or more, read only while PACING_MODE is true, and body check-ins that are flagged, have
    * energy 1 or pain 5, read only when at least one body condition is stored.
    */
   public static final Set getSkipDays(Preferences prefs) {
      PrefKeys keys = PrefKeys.INSTANCE;
      boolean pacing = Intrinsics.areEqual(prefs.get(keys.getPACING_MODE()), Boolean.TRUE);
      Set bodyRestDays = SetsKt.emptySet();
      Set pacingRest;
      if (pacing) {
         Iterable pacingDays = (Iterable)PacingDayCodec.decode(prefs.get(keys.getPACING_DAYS()));
         ArrayList restDays = new ArrayList<>();
         for (Object entry : pacingDays) {
            DayRecord day = (DayRecord)entry;
            if (!day.restDay && day.fatigueLevel < 5 && day.painLevel < 5) {
               continue;
            }

            restDays.add(entry);
         }

         ArrayList dates = new ArrayList<>(ListUtils.collectionSizeOrDefault(restDays, 10));
         for (DayRecord day : (ArrayList<DayRecord>)restDays) {
            dates.add(day.date);
         }

         pacingRest = CollectionUtils.toSet(dates);
      } else {
         pacingRest = bodyRestDays;
      }

      if (!((Collection)InsightEngine2.parseSymptoms(prefs.get(keys.getBODY_CONDITIONS()))).isEmpty()) {
         ArrayList checks = InsightEngine2.parseLog(prefs.get(keys.getBODY_DAYS()));
         ArrayList restChecks = new ArrayList<>();
         for (Object entry : checks) {
            DailyCheck check = (DailyCheck)entry;
            // Null entries from parseLog are skipped.
            if (check != null && (check.flagged || check.energy == 1 || check.pain == 5)) {
               restChecks.add(entry);
            }
         }

         ArrayList dates = new ArrayList<>(ListUtils.collectionSizeOrDefault(restChecks, 10));
         for (DailyCheck check : (ArrayList<DailyCheck>)restChecks) {
            dates.add(check.date);
         }

         bodyRestDays = CollectionUtils.toSet(dates);
      }

      return !bodyRestDays.isEmpty() ? SetsKt.plus(pacingRest, (Iterable)bodyRestDays) : pacingRest;
   }

   /**
    * Parses pipe-separated key:count entries; entries without exactly two parts are skipped, and a
    * non-numeric count becomes 0.
    */
   public static final Map parseCountMap(String raw) {
      Iterable entries = (Iterable)StringUtils.split(raw, new String[]{"|"}, 0, 6);
      ArrayList pairs = new ArrayList<>();
      for (String entry : (Iterable<String>)entries) {
         List parts = StringUtils.split(entry, new String[]{":"}, 0, 6);
         Pair pair;
         if (parts.size() == 2) {
            Object key = parts.get(0);
            Integer count = NumberParser.toIntOrNull((String)parts.get(1));
            Integer value = count != null ? count : 0;
            pair = new Pair(key, value);
         } else {
            pair = null;
         }

         if (pair != null) {
            pairs.add(pair);
         }
      }

      return MapUtils.toMap(pairs);
   }

   public static final String serializeCountMap(Map map) {
      // Entries are ordered by RecordComparator(2), and only the last 400 after sorting are kept.
      return CollectionUtils.joinToString((Iterable)CollectionUtils.takeLast(400, CollectionUtils.sortedWith((Iterable)map.entrySet(), new RecordComparator(2))), "|", null, null, (Function1<Map.Entry, String>) entry -> entry.getKey() + ":" + entry.getValue(), 30);
   }

   // stored as "<date>|<key>:<count>,..."; counts reset on a new day
   public static final boolean tryAwardDaily(MutablePreferences prefs, String key, int maxPerDay) {
      String stored = prefs.get(PrefKeys.INSTANCE.getDAILY_AWARD_COUNTS());
      if (stored == null) {
         stored = "";
      }

      String today = todayKey();
      // A missing or older date prefix starts every count from zero, so the first award of a day
      // replaces the whole string.
      boolean sameDay = StringUtils.substringBefore('|', stored, "").equals(today);
      String updated = null;
      Map counts;
      if (!sameDay) {
         counts = MapsKt.emptyMap();
      } else {
         Iterable entries = (Iterable)StringUtils.splitChars(StringUtils.substringAfter('|', stored, ""), new char[]{','}, 0, 6);
         ArrayList pairs = new ArrayList<>();
         for (String entry : (Iterable<String>)entries) {
            List parts = StringUtils.splitChars(entry, new char[]{':'}, 0, 6);
            Integer count;
            if (parts.size() == 2) {
               count = NumberParser.toIntOrNull((String)parts.get(1));
            } else {
               count = null;
            }

            Pair pair;
            // Malformed entries, counts of zero or less, and blank keys are dropped while reading.
            if (count != null && count > 0 && !StringUtils.isBlank((CharSequence)parts.get(0))) {
               pair = new Pair(parts.get(0), count);
            } else {
               pair = null;
            }

            if (pair != null) {
               pairs.add(pair);
            }
         }

         counts = MapUtils.toMap(pairs);
      }

      LinkedHashMap map = new LinkedHashMap<>(counts);
      Integer current = (Integer)map.get(key);
      int used;
      if (current != null) {
         used = current;
      } else {
         used = 0;
      }

      if (used < maxPerDay) {
         map.put(key, used + 1);
         updated = TextConcat.concat(today, "|", CollectionUtils.joinToString((Iterable)CollectionUtils.sortedWith((Iterable)map.entrySet(), new RecordComparator(2)), ",", null, null, (Function1<Map.Entry, String>) entry -> entry.getKey() + ":" + entry.getValue(), 30));
      }

      if (updated == null) {
         return false;
      }

      prefs.set(PrefKeys.INSTANCE.getDAILY_AWARD_COUNTS(), updated);
      return true;
   }

   public static final String todayKey() {
      // Local date in the device's default time zone; Locale.US keeps the digits ASCII.
      return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
   }

   /**
    * Returns null unless the trimmed string has three numeric dash-separated parts with month 1 to
    * 12 and day 1 to 31. The GregorianCalendar is lenient by default, so a day past the month's
    * end rolls into the next month.
    */
   public static final Long parseDateToEpochDay(String date) {
      List parts = StringUtils.split(StringUtils.trim(date).toString(), new String[]{"-"}, 0, 6);
      if (parts.size() != 3) {
         return null;
      }

      Integer year = NumberParser.toIntOrNull((String)parts.get(0));
      if (year != null) {
         int y = year;
         Integer month = NumberParser.toIntOrNull((String)parts.get(1));
         if (month != null) {
            int m = month;
            Integer day = NumberParser.toIntOrNull((String)parts.get(2));
            if (day != null) {
               int d = day;
               if (1 <= m && m < 13 && 1 <= d && d < 32) {
                  // Computing in UTC keeps every day exactly 86,400,000 ms, so daylight saving
                  // cannot shift the day count.
                  Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                  calendar.clear();
                  calendar.set(y, m - 1, d);
                  // floorDiv rounds dates before 1970 down to the earlier day rather than toward
                  // zero.
                  return Math.floorDiv(calendar.getTimeInMillis(), 86400000L);
               }
            }
         }
      }

      return null;
   }
}
