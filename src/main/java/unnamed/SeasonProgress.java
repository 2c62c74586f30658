/*
 * Immutable value for one day of a walk: the day number, distance covered, today's and planned
 * distances, and the nearby and next stops. equals and hashCode go through every field in
 * declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * walk and near are dereferenced directly in hashCode, so only next may be null there without
 * throwing.
 */
public final class SeasonProgress {
   public final SeasonWalk walk;
   public final int dayNumber;
   public final double km;
   public final double todayKm;
   public final double plannedKm;
   public final SeasonStop near;
   public final SeasonStop next;

   public SeasonProgress(SeasonWalk walk, int dayNumber, double km, double todayKm, double plannedKm, SeasonStop near, SeasonStop next) {
      this.walk = walk;
      this.dayNumber = dayNumber;
      this.km = km;
      this.todayKm = todayKm;
      this.plannedKm = plannedKm;
      this.near = near;
      this.next = next;
   }

   /**
    * Compares km against the walk's full routeKm, and plannedKm is not consulted. For example,
    * routeKm 120 with km 120.0 gives true, and km 119.9 gives false.
    */
   public final boolean isAheadOfPlan() {
      double routeKm = this.walk.routeKm;
      return this.km >= routeKm;
   }

   /**
    * Day 1 or later counts as started; day 0 or any negative day does not.
    */
   public final boolean getHasStarted() {
      return this.dayNumber >= 1;
   }

   @Override
   public final String toString() {
      return "SeasonProgress(walk=" + this.walk + ", dayNumber=" + this.dayNumber + ", km=" + this.km + ", todayKm=" + this.todayKm + ", plannedKm=" + this.plannedKm + ", near=" + this.near + ", next=" + this.next + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.walk.hashCode() * 31;
      // Folds dayNumber and then km, todayKm and plannedKm onto the walk's hash, each step taking
      // the running value and the multiplier 31, in the same order that equals checks them.
      int mixed = DataClassSupport.mixDouble(DataClassSupport.mixDouble(DataClassSupport.mixDouble(IntHashing.combine(this.dayNumber, result, 31), 31, this.km), 31, this.todayKm), 31, this.plannedKm);
      int withNear = (this.near.hashCode() + mixed) * 31;
      // A null next contributes 0.
      return withNear + (this.next == null ? 0 : this.next.hashCode());
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof SeasonProgress)) {
         return false;
      } else {
         SeasonProgress other = (SeasonProgress) obj;
         if (!Intrinsics.areEqual(this.walk, other.walk)) {
            return false;
         } else if (this.dayNumber != other.dayNumber) {
            return false;
         } else if (Double.compare(this.km, other.km) != 0) {
            return false;
         } else if (Double.compare(this.todayKm, other.todayKm) != 0) {
            return false;
         } else if (Double.compare(this.plannedKm, other.plannedKm) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.near, other.near)) {
            return false;
         } else if (!Intrinsics.areEqual(this.next, other.next)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
