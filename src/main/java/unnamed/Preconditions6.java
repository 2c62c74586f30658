/*
 * Static argument, range, null and state checks that return silently when satisfied and otherwise
 * throw IllegalArgumentException, NullPointerException or IllegalStateException.
 */
package unnamed;

import java.util.Locale;

public abstract class Preconditions6 {
   public static void requireArgument(String message, boolean condition) {
      if (condition) {
         return;
      }

      // String.valueOf turns a null message into the text "null".
      throw new IllegalArgumentException(String.valueOf(message));
   }

   public static void checkArgument(boolean condition) {
      if (condition) {
         return;
      }

      throw new IllegalArgumentException();
   }

   /**
    * Bounds are inclusive: checkRange(5, 0, 3, "count") fails with "count is out of range of [0,
    * 3] (too high)", while 0 and 3 pass; a value below min also throws IllegalArgumentException.
    */
   public static void checkRange(int value, int min, int max, String name) {
      if (value >= min) {
         if (value <= max) {
            return;
         } else {
            Locale locale = Locale.US;
            String message = name + " is out of range of [" + min + ", " + max + "] (too high)";
            throw new IllegalArgumentException(message);
         }
      } else {
         Locale locale = Locale.US;
         String message = name + " is out of range of [" + min + ", " + max + "";
         throw new IllegalArgumentException(message);
      }
   }

   public static void checkNonNegative(int value) {
      if (value >= 0) {
         return;
      }

      throw new IllegalArgumentException();
   }

   public static void checkNotNull(Object value, String message) {
      if (value != null) {
         return;
      }

      // As in requireArgument, a null message becomes "null".
      throw new NullPointerException(String.valueOf(message));
   }

   public static void checkState(String message, boolean condition) {
      if (condition) {
         return;
      }

      throw new IllegalStateException(message);
   }
}
