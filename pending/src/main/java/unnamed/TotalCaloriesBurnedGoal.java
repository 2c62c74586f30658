package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TotalCaloriesBurnedGoal extends DataObject {
   public final CalorieTotal totalCalories;

   public TotalCaloriesBurnedGoal(CalorieTotal totalCalories) {
      this.totalCalories = totalCalories;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TotalCaloriesBurnedGoal)) {
         return false;
      } else {
         TotalCaloriesBurnedGoal that = (TotalCaloriesBurnedGoal) other;
         return Intrinsics.areEqual(this.totalCalories, that.totalCalories);
      }
   }

   /**
    * Requires totalCalories to be non-null; a null value throws NullPointerException here, while
    * equals does not dereference it.
    */
   @Override
   public int hashCode() {
      return this.totalCalories.hashCode();
   }

   @Override
   public String toString() {
      return "TotalCaloriesBurnedGoal(totalCalories=" + this.totalCalories + ")";
   }
}
