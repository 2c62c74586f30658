/*
 * Immutable description of one seasonal walk, with value equality over all seventeen fields. The
 * constructor sets three fields from bits of a mask. dayAt and daysSince convert between one-based
 * day numbers and date strings, counted from start through DateFormatUtil.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/* A seasonal walk: its route, stops, days and the texts shown for it. */
public final class SeasonWalk {
   public final String id;
   public final String title;
   public final String emoji;
   public final String season;
   public final String start;
   public final double routeKm;
   public final List<SeasonStop> stops;
   public final List<DevotionalDay> days;
   /**
    * announceDays and afterDays have no constructor parameters, so they are 21 and 13 only when
    * mask bits 256 and 512 are set, and 0 otherwise.
    */
   public final int announceDays;
   public final int afterDays;
   public final String destination;
   public final String fromTo;
   public final String pitch;
   public final String arriveBy;
   public final String celebrate;
   public final String siteAnchor;
   public final int freeDays;

   // Bits of mask select the default values of announceDays, afterDays and freeDays.
   public SeasonWalk(String id, String title, String emoji, String season, String start, double routeKm, List stops, List days, String destination, String fromTo, String pitch, String arriveBy, String celebrate, String siteAnchor, int freeDays, int mask) {
      // Bit 256 is 1 << 8, the position announceDays holds among the fields. Example: mask 768
      // (256 + 512) gives announceDays 21 and afterDays 13.
      if ((mask & 256) != 0) {
         announceDays = 21;
      } else {
         announceDays = 0;
      }

      if ((mask & 512) != 0) {
         afterDays = 13;
      } else {
         afterDays = 0;
      }

      // Bit 65536 is 1 << 16, freeDays' position. When the bit is set it overrides the argument
      // with 0, so mask 65536 with freeDays 5 gives 0.
      if ((mask & 65536) != 0) {
         this.freeDays = 0;
      } else {
         this.freeDays = freeDays;
      }

      // The remaining fields are assigned as given, and the lists are kept by reference.
      this.id = id;
      this.title = title;
      this.emoji = emoji;
      this.season = season;
      this.start = start;
      this.routeKm = routeKm;
      this.stops = stops;
      this.days = days;
      this.destination = destination;
      this.fromTo = fromTo;
      this.pitch = pitch;
      this.arriveBy = arriveBy;
      this.celebrate = celebrate;
      this.siteAnchor = siteAnchor;
   }

   /**
    * Shifts start by n - 1, so day numbers are one-based and n = 1 passes a shift of 0.
    */
   public final String dayAt(int n) {
      List names = DateFormatUtil.MONTH_NAMES;
      return DateFormatUtil.shiftDate(n - 1, this.start);
   }

   /**
    * Adds 1 to the day difference from start, making the result one-based to match dayAt: a
    * difference of 0 yields day 1.
    */
   public final int daysSince(String iso) {
      List names = DateFormatUtil.MONTH_NAMES;
      return DateFormatUtil.daysBetween(this.start, iso) + 1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SeasonWalk)) {
         return false;
      } else {
         SeasonWalk that = (SeasonWalk)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.emoji, that.emoji)) {
            return false;
         } else if (!Intrinsics.areEqual(this.season, that.season)) {
            return false;
         } else if (!Intrinsics.areEqual(this.start, that.start)) {
            return false;
         } else if (Double.compare(this.routeKm, that.routeKm) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.stops, that.stops)) {
            return false;
         } else if (!Intrinsics.areEqual(this.days, that.days)) {
            return false;
         } else if (this.announceDays != that.announceDays) {
            return false;
         } else if (this.afterDays != that.afterDays) {
            return false;
         } else if (!Intrinsics.areEqual(this.destination, that.destination)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fromTo, that.fromTo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pitch, that.pitch)) {
            return false;
         } else if (!Intrinsics.areEqual(this.arriveBy, that.arriveBy)) {
            return false;
         } else if (!Intrinsics.areEqual(this.celebrate, that.celebrate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.siteAnchor, that.siteAnchor)) {
            return false;
         } else {
            return this.freeDays == that.freeDays;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31, starting from id's hash, so id
      // must be non-null here.
      int head = DataClassSupport.mixDouble(DataClassSupport.addString(DataClassSupport.addString(DataClassSupport.addString(DataClassSupport.addString(this.id.hashCode() * 31, 31, this.title), 31, this.emoji), 31, this.season), 31, this.start), 31, this.routeKm);
      int withStops = PathShapes.hashListCombine(this.stops, head, 31);
      int withDays = PathShapes.hashListCombine(this.days, withStops, 31);
      int withAnnounce = IntHasher.addInt(this.announceDays, withDays, 31);
      int tail = DataClassSupport.addString(DataClassSupport.addString(DataClassSupport.addString(DataClassSupport.addString(DataClassSupport.addString(DataClassSupport.addString(IntHasher.addInt(this.afterDays, withAnnounce, 31), 31, this.destination), 31, this.fromTo), 31, this.pitch), 31, this.arriveBy), 31, this.celebrate), 31, this.siteAnchor);
      // freeDays is the final field and is added without another multiply.
      return Integer.hashCode(this.freeDays) + tail;
   }

   @Override
   public final String toString() {
      // Lists every field in declaration order, including the two mask-derived day counts.
      return StringBuilderUtil.appendAndBuild(new StringBuilder("SeasonWalk(id=").append(this.id).append(", title=").append(this.title).append(", emoji=").append(this.emoji).append(", season=").append(this.season).append(", start=").append(this.start).append(", routeKm=").append(this.routeKm).append(", stops=").append(this.stops).append(", days=").append(this.days).append(", announceDays=").append(this.announceDays).append(", afterDays=").append(this.afterDays).append(", destination=").append(this.destination).append(", fromTo=").append(this.fromTo).append(", pitch=").append(this.pitch).append(", arriveBy=").append(this.arriveBy).append(", celebrate=").append(this.celebrate).append(", siteAnchor=").append(this.siteAnchor).append(", freeDays="), this.freeDays, ")");
   }
}
