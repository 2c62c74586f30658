/*
 * A static catalog of seasonal step walks, with the logic that picks the walk to show on a given
 * day and turns recorded steps into progress along its route. The static block builds five
 * SeasonWalk entries, each with a route length in km, ordered stops at km marks and a days list,
 * plus 25 emoji strings. pickWalk and computeProgress both read SeasonWalk.daysSince(day) and
 * treat values 1 to days.size() as the days the walk is running. stepEmoji picks a day's emoji
 * from the list by day number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class WalkCatalog {

  public static final List walks;
  public static final List emojis;

  static {
    // The stops of every walk start at 0.0 and end exactly at the route length (145 here);
    // computeProgress relies on the 0.0 stop so that some stop always lies at or below a
    // non-negative distance.
    SeasonWalk seasonWalk = new SeasonWalk("advent_2026", "Walk to Bethlehem", "\u2b50", "Advent", "2026-11-29", 145.0d,
        ListUtils.listOf(new SeasonStop[] {
            new SeasonStop(0.0d, "Nazareth"),
            new SeasonStop(20.0d, "the Jezreel Valley"),
            new SeasonStop(40.0d, "Beth-shean"),
            new SeasonStop(75.0d, "the Jordan River"),
            new SeasonStop(112.0d, "Jericho"),
            new SeasonStop(136.0d, "Jerusalem"),
            new SeasonStop(145.0d, "Bethlehem")
        }),
        AdventDevotions.devotions, "Bethlehem", "From Nazareth to Bethlehem",
        "Walk the road Mary and Joseph took, from Nazareth to Bethlehem", "Christmas Eve", "Merry Christmas!",
        "advent", 0, 66304);
    SeasonWalk seasonWalk2 = new SeasonWalk("lent_2027", "Walk to Jerusalem", "\u271d\ufe0f", "Lent", "2027-02-10",
        190.0d,
        ListUtils.listOf(new SeasonStop[] {
            new SeasonStop(0.0d, "Capernaum"),
            new SeasonStop(12.0d, "Magdala"),
            new SeasonStop(60.0d, "Beth-shean"),
            new SeasonStop(110.0d, "the Jordan crossing"),
            new SeasonStop(160.0d, "Jericho"),
            new SeasonStop(182.0d, "Bethany"),
            new SeasonStop(190.0d, "Jerusalem")
        }),
        LentDevotions.lentDevotions, "Jerusalem", "From Capernaum to Jerusalem",
        "Walk with Jesus on His last journey, from Galilee to Jerusalem", "Holy Saturday", "He is risen tomorrow!",
        "seasons", 0, 65792);
    SeasonWalk seasonWalk3 = new SeasonWalk("easter_2027", "Road to Emmaus", "\ud83c\udf05", "Easter", "2027-03-28",
        22.0d,
        ListUtils.listOf(new SeasonStop[] {
            new SeasonStop(0.0d, "Jerusalem"),
            new SeasonStop(5.0d, "the road west"),
            new SeasonStop(11.0d, "Emmaus"),
            new SeasonStop(17.0d, "the road home"),
            new SeasonStop(22.0d, "Jerusalem")
        }),
        LentDevotions.easterDevotions, "Emmaus and back", "From Jerusalem to Emmaus and back",
        "Walk the road to Emmaus, where the risen Jesus walked beside two friends", "next Saturday",
        "He is risen indeed!", "seasons", 0, 66048);
    // List order decides ties: each pass in pickWalk keeps the earliest listed walk among equal
    // candidates.
    walks = ListUtils.listOf(new SeasonWalk[] {
        seasonWalk,
        new SeasonWalk("newyear_2027", "21 Days of Prayer and Movement", "\ud83c\udf05", "New Year", "2027-01-01",
            150.0d,
            ListUtils.listOf(new SeasonStop[] {
                new SeasonStop(0.0d, "Kadesh-barnea"),
                new SeasonStop(45.0d, "Mount Hor"),
                new SeasonStop(85.0d, "the plains of Moab"),
                new SeasonStop(115.0d, "Mount Nebo"),
                new SeasonStop(135.0d, "the Jordan River"),
                new SeasonStop(150.0d, "the Promised Land")
            }),
            DevotionalDays.devotions, "the Promised Land", "From the wilderness to the Promised Land",
            "Start the year with 21 days of prayer and walking, from the wilderness to the Promised Land",
            "January 21", "You finished the 21 days!", "seasons", 7, 256),
        new SeasonWalk("stress_week_2027", "Stress to Peace Week", "\ud83d\udd4a\ufe0f", "Peace", "2027-01-25",
            21.0d,
            ListUtils.listOf(new SeasonStop[] {
                new SeasonStop(0.0d, "the storm"),
                new SeasonStop(5.0d, "the shore"),
                new SeasonStop(10.0d, "green pastures"),
                new SeasonStop(16.0d, "still waters"),
                new SeasonStop(21.0d, "perfect peace")
            }),
            DevotionalCatalog.devotions, "perfect peace", "From the storm to still waters",
            "Spend a week turning stress into peace: a short prayer, a breath, and a Calm check every day",
            "January 31", "You made it to still waters!", "seasons", 3, 256),
        seasonWalk2,
        seasonWalk3
    });
    // Emoji for the non-final days of a walk, indexed by stepEmoji as (day - 1) mod 25.
    emojis = ListUtils.listOf(new String[] {
        "\u2b50", "\ud83d\udd6f\ufe0f", "\ud83d\udd4a\ufe0f", "\ud83d\udc11", "\ud83c\udf3f", "\ud83d\udd14",
        "\ud83c\udf81", "\ud83d\udc51", "\ud83e\uded2", "\ud83c\udf1f", "\ud83e\ude94", "\ud83d\udcdc",
        "\ud83c\udf3e", "\ud83d\udc2b", "\ud83c\udfb6", "\ud83d\udc9b", "\ud83c\udf19", "\ud83c\udf5e",
        "\ud83e\udeb5", "\ud83c\udf84", "\u2728", "\ud83d\ude4f", "\ud83c\udf38", "\ud83c\udfd4\ufe0f",
        "\ud83d\udca7"
    });
  }

  /**
   * A linear search by exact id that returns the first match, or null if none matches; a null
   * argument matches nothing, because equals is called on each walk's id.
   */
  public static SeasonWalk findWalk(String str) {
    for (Object obj : walks) {
      SeasonWalk seasonWalk = (SeasonWalk) obj;
      if (seasonWalk.id.equals(str)) {
        return seasonWalk;
      }
    }
    return null;
  }

  // Prefers a walk in progress, then the next one to start, then the most recently finished one.
  public static SeasonWalk pickWalk(String str) {
    // First pass: keep walks whose daysSince lies in the window from 1 - announceDays to
    // days.size() + afterDays. For example, announceDays = 7, 21 days and afterDays = 2 give a
    // window of -6 to 23.
    Iterable<SeasonWalk> iterable = walks;
    ArrayList<SeasonWalk> arrayList = new ArrayList<>();
    for (SeasonWalk seasonWalk : iterable) {
      int iDaysSince = seasonWalk.daysSince(str);
      int i = 1 - seasonWalk.announceDays;
      int size = seasonWalk.days.size() + seasonWalk.afterDays;
      if (i <= iDaysSince && iDaysSince <= size) {
        arrayList.add(seasonWalk);
      }
    }
    SeasonWalk seasonWalk;
    Iterator it = arrayList.iterator();
    // The first candidate in list order whose daysSince is between 1 and days.size(), so it is
    // running today.
    while (true) {
      if (!it.hasNext()) {
        seasonWalk = null;
        break;
      }
      seasonWalk = (SeasonWalk) it.next();
      int size2 = seasonWalk.days.size();
      int iDaysSince = seasonWalk.daysSince(str);
      if (1 <= iDaysSince && iDaysSince <= size2) {
        break;
      }
    }
    SeasonWalk seasonWalk2 = seasonWalk;
    if (seasonWalk2 != null) {
      return seasonWalk2;
    }
    // No walk is running, so look at upcoming candidates (daysSince < 1) and keep the largest
    // daysSince, which is the soonest start: -2 beats -5.
    ArrayList<SeasonWalk> arrayList2 = new ArrayList<>();
    for (SeasonWalk seasonWalk3 : arrayList) {
      if (seasonWalk3.daysSince(str) < 1) {
        arrayList2.add(seasonWalk3);
      }
    }
    Object seasonWalk3;
    Iterator it2 = arrayList2.iterator();
    if (!it2.hasNext()) {
      seasonWalk3 = null;
    } else {
      seasonWalk3 = it2.next();
      if (it2.hasNext()) {
        int iDaysSince2 = ((SeasonWalk) seasonWalk3).daysSince(str);
        do {
          Object next = it2.next();
          int iDaysSince3 = ((SeasonWalk) next).daysSince(str);
          if (iDaysSince2 < iDaysSince3) {
            seasonWalk3 = next;
            iDaysSince2 = iDaysSince3;
          }
        } while (it2.hasNext());
      }
    }
    SeasonWalk seasonWalk4 = (SeasonWalk) seasonWalk3;
    if (seasonWalk4 != null) {
      return seasonWalk4;
    }
    // By here every candidate is past its last day, so pick the smallest daysSince; the result is
    // null only when the first pass kept nothing.
    Iterator it3 = arrayList.iterator();
    if (!it3.hasNext()) {
      seasonWalk3 = null;
    } else {
      seasonWalk3 = it3.next();
      if (it3.hasNext()) {
        // Negating lets the same "larger wins" loop pick the smallest daysSince: 23 becomes -23,
        // which beats -25, so the walk that ended most recently wins.
        int iDaysSince4 = -((SeasonWalk) seasonWalk3).daysSince(str);
        do {
          Object next2 = it3.next();
          int iDaysSince5 = -((SeasonWalk) next2).daysSince(str);
          if (iDaysSince4 < iDaysSince5) {
            seasonWalk3 = next2;
            iDaysSince4 = iDaysSince5;
          }
        } while (it3.hasNext());
      }
    }
    return (SeasonWalk) seasonWalk3;
  }

  // The last day shows the season's own emoji; other days cycle through the emoji list.
  public static String stepEmoji(SeasonWalk seasonWalk, int i) {
    // A day equal to days.size() is the last day; Advent and Lent each map to a fixed string, and
    // every other season shares a third.
    if (i == seasonWalk.days.size()) {
      String str = seasonWalk.season;
      if (str.equals("Advent")) {
        return "\ud83d\udc76";
      }
      return str.equals("Lent") ? "\u271d\ufe0f" : "\ud83c\udf05";
    }
    List list = emojis;
    // floorMod keeps the index between 0 and 24 even for i <= 0: day 1 gives 0, day 26 wraps back
    // to 0, and day 0 gives 24.
    int iFloorMod = Math.floorMod(i - 1, list.size());
    return (String) list.get(iFloorMod);
  }

  /**
   * map holds step counts keyed by the same day strings that dayAt returns and that str uses; i is
   * today's live count, which may not be stored yet.
   */
  public static SeasonProgress computeProgress(SeasonWalk seasonWalk, Map map, int i, String str) {
    int iDaysSince = seasonWalk.daysSince(str);
    List list = seasonWalk.days;
    long j = 0;
    // Sums the stored steps of days 1 to min(daysSince, days.size()); before the walk starts
    // nothing is counted, and after it ends only its own days count.
    if (iDaysSince >= 1) {
      int iMin = Math.min(iDaysSince, list.size());
      int i2 = 0;
      while (i2 < iMin) {
        i2++;
        // The increment comes first, so dayAt receives 1-based day numbers 1 through iMin.
        String day = seasonWalk.dayAt(i2);
        Integer steps = (Integer) map.get(day);
        int iIntValue = steps != null ? steps : 0;
        // For today, the live count i is used when it is higher than the stored one, so steps that
        // are not saved yet still count.
        if (day.equals(str)) {
          iIntValue = Math.max(iIntValue, i);
        }
        // Negative counts are clamped to zero, so they cannot reduce the total.
        if (iIntValue < 0) {
          iIntValue = 0;
        }
        j += (long) iIntValue;
      }
    }
    // 0.000762 km per step
    double d2 = j * 0.000762d;
    double d;
    // Today's distance counts only while the walk is running; for example, a stored 3,000 and a
    // live 4,500 give 4,500 × 0.000762 = 3.429 km.
    if (1 <= iDaysSince && iDaysSince <= list.size()) {
      Integer todaySteps = (Integer) map.get(str);
      int iMax = Math.max(todaySteps != null ? todaySteps.intValue() : 0, i);
      d = (iMax < 0 ? 0 : iMax) * 0.000762d;
    } else {
      d = 0.0d;
    }
    // Planned km for the schedule: the route split evenly across days, times the elapsed days
    // clamped to 0..days.size(). A 145 km route over 29 days on day 10 gives 5 × 10 = 50 km.
    double size = seasonWalk.routeKm / list.size() * MathUtils.clamp(iDaysSince, 0, list.size());
    // Caps the walked distance at the route length, so the stop search below never looks past the
    // final stop.
    double reachedKm = seasonWalk.routeKm;
    if (!(d2 > reachedKm)) {
      reachedKm = d2;
    }
    List list2 = seasonWalk.stops;
    // Scans backwards for the furthest stop at or below reachedKm (the current stop), then
    // forwards for the first stop beyond it (null at the end). For Advent, 50 km gives Beth-shean
    // (40) and then the Jordan River (75).
    ListIterator listIterator = list2.listIterator(list2.size());
    while (listIterator.hasPrevious()) {
      SeasonStop seasonStop4 = (SeasonStop) listIterator.previous();
      if (seasonStop4.atKm <= reachedKm) {
        SeasonStop seasonStop5 = null;
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
          SeasonStop next2 = (SeasonStop) it2.next();
          if (next2.atKm > reachedKm) {
            seasonStop5 = next2;
            break;
          }
        }
        return new SeasonProgress(seasonWalk, iDaysSince, d2, d, size, seasonStop4, seasonStop5);
      }
    }
    // Reached only if no stop lies at or below reachedKm; with a 0.0 first stop and a sum of
    // non-negative counts, the shown walks never get here.
    throw new NoSuchElementException("List contains no element matching the predicate.");
  }

  /** The walk to show on day str (pickWalk), as the season card asks for it. */
  public static SeasonWalk activeOn(String str) {
    return pickWalk(str);
  }

  /** findWalk under the season screen's name. */
  public static SeasonWalk byId(String str) {
    return findWalk(str);
  }

  /** The keepsake behind door i of the walk's calendar: the day's emoji (stepEmoji). */
  public static String keepsake(SeasonWalk seasonWalk, int i) {
    return stepEmoji(seasonWalk, i);
  }
}
