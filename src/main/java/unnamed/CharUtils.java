package unnamed;

import kotlin.ranges.IntRange;

public abstract class CharUtils {

   /**
    * Checks whether the passed radix is valid, and throws an
    * IllegalArgumentException if it is not.
    */
   public static void checkRadix(int radix) {
      if (2 <= radix && radix < 37) {
         // radix is valid
      } else {
         throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
      }
   }

   /**
    * Returns an integer from 0 to 9 denoting the value of this character as a
    * digit in the decimal system, or throws an IllegalArgumentException if
    * the char is not a decimal digit.
    */
   public static int parseDecimalDigit(char ch) {
      int value = Character.digit((int)ch, 10);
      if (value >= 0) {
         return value;
      } else {
         throw new IllegalArgumentException("Char " + ch + " is not a decimal digit");
      }
   }

   /**
    * Returns an integer from 0 to 9 denoting the value of this character as a
    * digit in the decimal system, or null if the char is not a decimal digit.
    */
   public static Integer decimalDigitOrNull(char ch) {
      Integer value = (Integer)Character.digit((int)ch, 10);
      return value.intValue() < 0 ? null : value;
   }

   public static final boolean charsEqual(char $this$charsEqual, char other, boolean ignoreCase) {
      if ($this$charsEqual == other) {
         return true;
      } else if (!ignoreCase) {
         return false;
      } else {
         char upper = Character.toUpperCase($this$charsEqual);
         char otherUpper = Character.toUpperCase(other);
         return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper);
      }
   }

   public static boolean isSpace(char c) {
      return Character.isWhitespace(c) || Character.isSpaceChar(c);
   }
}
