/*
 * Countdown phase of the SOS flow carrying the seconds remaining; two instances with the same
 * count are equal and hash alike.
 */
package unnamed;

public final class Countdown extends SosPhase {
   public final int secondsLeft;

   public Countdown(int secondsLeft) {
      this.secondsLeft = secondsLeft;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Countdown)) {
         return false;
      } else {
         Countdown that = (Countdown)other;
         return this.secondsLeft == that.secondsLeft;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the only field equals compares, keeping hashCode consistent with equals.
      return Integer.hashCode(this.secondsLeft);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Countdown(secLeft=");
      int seconds = this.secondsLeft;
      return ComposeHelpers.appendIntString(builder, seconds, ")");
   }
}
