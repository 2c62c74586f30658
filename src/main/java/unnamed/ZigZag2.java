package unnamed;

/** Utility functions for ZigZag encoding. */
public abstract class ZigZag2 {

    /** Decodes a ZigZag-encoded 64-bit value. */
    public static long decodeLong(long n) {
      // Example: 3 decodes to -2 and 4 to 2; >>> keeps the sign bit from spreading.
      return -(n & 1) ^ (n >>> 1);
    }

    /** Decodes a ZigZag-encoded 32-bit value. */
    public static int decodeInt(int n) {
      return -(n & 1) ^ (n >>> 1);
    }
}
