/*
 * Holds one day's five signals as an immutable value. Equality and hashing cover all five fields,
 * and toString prints each field in declaration order. The step goal flag is a nullable Boolean,
 * so "unknown" stays apart from false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DaySignals {
   public final boolean listened;
   public final boolean prayed;
   public final int steps;
   /**
    * A null here is a distinct state: two instances are equal on this field only if both are null
    * or both hold the same value.
    */
   public final Boolean stepGoalMet;
   public final boolean workedOut;

   public DaySignals(boolean prayed, int steps, Boolean stepGoalMet, boolean workedOut, boolean listened) {
      this.prayed = prayed;
      this.steps = steps;
      this.stepGoalMet = stepGoalMet;
      this.workedOut = workedOut;
      this.listened = listened;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DaySignals)) {
         return false;
      } else {
         DaySignals other2 = (DaySignals)other;
         if (this.prayed != other2.prayed) {
            return false;
         } else if (this.steps != other2.steps) {
            return false;
         } else if (!Intrinsics.areEqual(this.stepGoalMet, other2.stepGoalMet)) {
            return false;
         } else if (this.workedOut != other2.workedOut) {
            return false;
         } else {
            return this.listened == other2.listened;
         }
      }
   }

   public final int hashCode() {
      // Each field is folded into the running value with the 31 multiplier, in the same field
      // order that equals compares.
      int prayedHash = Boolean.hashCode(this.prayed) * 31;
      int stepsHash = IntHasher.combine(this.steps, prayedHash, 31);
      Boolean goalMet = this.stepGoalMet;
      // A null goal flag adds 0 before the multiply, so it hashes apart from false and true only
      // by that term.
      int combined = DataClassSupport.addBoolean((stepsHash + (goalMet == null ? 0 : goalMet.hashCode())) * 31, 31, this.workedOut);
      return Boolean.hashCode(this.listened) + combined;
   }

   public final String toString() {
      StringBuilder append = new StringBuilder("DaySignals(prayed=").append(this.prayed).append(", steps=").append(this.steps).append(", stepGoalMet=").append(this.stepGoalMet).append(", workedOut=").append(this.workedOut).append(", listened=");
      // The listened flag and the closing parenthesis are appended by the helper, which returns
      // the finished string.
      return VectorPathHelpers.appendFlagAndText(append, this.listened, ")");
   }
}
