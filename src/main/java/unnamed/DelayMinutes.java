/*
 * A block action that carries a delay in whole minutes, compared, hashed and printed by that
 * number alone.
 */
package unnamed;

public final class DelayMinutes implements BlockAction {
   public final int minutes;

   public DelayMinutes(int minutes) {
      this.minutes = minutes;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         // The class is final, so instanceof here matches only other delays.
         if(!(other instanceof DelayMinutes)) {
            result = false;
            return result;
         }

         DelayMinutes delay = (DelayMinutes)other;
         int ownMinutes = this.minutes;
         int otherMinutes = delay.minutes;
         if(ownMinutes != otherMinutes) {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public int hashCode() {
      // Hashing the same field that equals compares keeps equal delays in the same hash bucket.
      return Integer.hashCode(this.minutes);
   }

   @Override
   public String toString() {
      return ComposeHelpers.appendIntString(new StringBuilder("Delay(minutes="), this.minutes, ")");
   }
}
