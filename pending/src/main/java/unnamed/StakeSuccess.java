/*
 * Success result of a stake request holding one ColorPair; equality and hash code follow that pair
 * alone, and toString prints Ok(stake=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StakeSuccess extends StakeResponse {
   public final ColorPair stake;

   public StakeSuccess(ColorPair stake) {
      this.stake = stake;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof StakeSuccess)) {
         return false;
      }
      StakeSuccess that = (StakeSuccess) other;
      if (!Intrinsics.areEqual(this.stake, that.stake)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // stake must be non-null here, although equals accepts null through areEqual.
      return this.stake.hashCode();
   }

   @Override
   public final String toString() {
      return "Ok(stake=" + this.stake + ")";
   }
}
