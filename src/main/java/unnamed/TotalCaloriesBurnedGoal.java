/*
 * Exercise completion goal holding one Energy target, with equality, hash and text all derived
 * from that single field.
 */
package unnamed;

import androidx.health.connect.client.records.ExerciseCompletionGoal;
import androidx.health.connect.client.units.Energy;
import kotlin.jvm.internal.Intrinsics;

public final class TotalCaloriesBurnedGoal extends ExerciseCompletionGoal {
   public final Energy totalCalories;

   public TotalCaloriesBurnedGoal(Energy totalCalories) {
      this.totalCalories = totalCalories;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof unnamed.TotalCaloriesBurnedGoal)) {
         return false;
      } else {
         unnamed.TotalCaloriesBurnedGoal that = (unnamed.TotalCaloriesBurnedGoal) other;
         return Intrinsics.areEqual(this.totalCalories, that.totalCalories);
      }
   }

   @Override
   public int hashCode() {
      // Calls hashCode on the field directly, so a null target throws here even though equals,
      // through Intrinsics.areEqual, treats two nulls as equal.
      return this.totalCalories.hashCode();
   }

   @Override
   public String toString() {
      return "TotalCaloriesBurnedGoal(totalCalories=" + this.totalCalories + ")";
   }
}
