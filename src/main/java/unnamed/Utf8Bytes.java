package unnamed;

public abstract class Utf8Bytes {
   // Bytes above -65 are not UTF-8 continuation bytes.
   public static boolean isLeadingByte(byte value) {
      boolean result;
      if(value > -65) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
