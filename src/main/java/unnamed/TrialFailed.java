/*
 * A TrialResult that carries a failure message. Equality and hash depend only on that message, and
 * toString renders it as Failed(message=…).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TrialFailed extends TrialResult {
   public final String message;

   public TrialFailed(String message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TrialFailed)) {
         return false;
      }
      TrialFailed failed = (TrialFailed) other;
      // Two instances with null messages count as equal, because the comparison handles null.
      if (!Intrinsics.areEqual(this.message, failed.message)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Needs a non-null message, unlike equals, which accepts null.
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return ComposeHelpers.appendTwoStrings(new StringBuilder("Failed(message="), this.message, ")");
   }
}
