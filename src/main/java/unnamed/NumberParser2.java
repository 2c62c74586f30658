/*
 * Parses decimal text into unsigned 32-bit and 64-bit values without passing through signed
 * parsing, returning null instead of throwing. Both parsers accept one optional leading '+' and
 * reject a lone "+", any other non-digit, and empty text. Unsigned comparisons flip the sign bit
 * and then compare as signed. Overflow is caught in two steps: before multiplying, the running
 * value is checked against a maximum-divided-by-ten limit, and after adding a digit, a result
 * below the product means it wrapped.
 */
package unnamed;

public abstract class NumberParser2 {
    // Parses an unsigned decimal int; returns null on invalid input or overflow.
    public static final UnsignedInt parseUnsignedInt(String str) {
        // Validates only the fixed radix 10; it cannot fail here.
        kotlin.text.CharsKt.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char charAt = str.charAt(0);
        int index;
        // Any first character below '0' is treated as a sign, and only '+' followed by at least
        // one more character gets past this check; characters above '9' are rejected later by the
        // digit check.
        if (charAt < '0') {
            index = 1;
            if (length == 1 || charAt != '+') {
                return null;
            }
        } else {
            index = 0;
        }
        // First-stage bound; the first time the value exceeds it, the bound is replaced by the
        // exact 4294967295 / 10 = 429496729.
        int limitBeforeMul = 119304647;
        for (; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // Flipping the sign bit maps unsigned order onto signed order, so Integer.compare
            // ranks the values as unsigned.
            int flipped = result ^ 0x80000000;
            if (Integer.compare(flipped, limitBeforeMul ^ 0x80000000) > 0) {
                // A bound that was already replaced means the value has passed the exact limit, so
                // another multiplication would overflow.
                if (limitBeforeMul != 119304647) {
                    return null;
                }
                limitBeforeMul = (int) ((-1 & 0xffffffffL) / (10 & 0xffffffffL));
                if (Integer.compare(flipped, limitBeforeMul ^ 0x80000000) > 0) {
                    return null;
                }
            }
            int product = result * 10;
            result = product + digit;
            // Wrap check: "4294967295" gives 429496729, then 4294967290 + 5 and parses;
            // "4294967296" adds 6, wraps to 0, which is below the product, and returns null.
            if (Integer.compare(result ^ 0x80000000, product ^ 0x80000000) < 0) {
                return null;
            }
        }
        return new UnsignedInt(result);
    }

    // Parses an unsigned decimal long; returns null on invalid input or overflow.
    public static final CountEntry parseCount(String s) {
        kotlin.text.CharsKt.checkRadix(10);
        int length = s.length();
        if (length != 0) {
            char charAt = s.charAt(0);
            int roundUp = 1;
            int index;
            if (charAt < '0') {
                if (length == 1 || charAt != '+') {
                    return null;
                }
                index = 1;
            } else {
                index = 0;
            }
            long radix = 10;
            long result = 0L;
            // Same two-stage scheme as the int parser, with a 64-bit first-stage bound.
            long limitBeforeMul = 512409557603043100L;
            while (true) {
                if (index >= length) {
                    return new CountEntry(result);
                }
                int digit = Character.digit((int) s.charAt(index), 10);
                if (digit < 0) {
                    break;
                }
                long flipped = result ^ 0x8000000000000000L;
                if (Long.compare(flipped, limitBeforeMul ^ 0x8000000000000000L) > 0) {
                    if (limitBeforeMul != 512409557603043100L) {
                        break;
                    }
                    // unsigned division of the maximum value by the radix
                    if (radix < 0L) {
                        if (Long.MAX_VALUE < (radix ^ 0x8000000000000000L)) {
                            limitBeforeMul = 0L;
                        } else {
                            limitBeforeMul = 1L;
                        }
                    } else {
                        // With radix 10: (MAX_VALUE / 10) << 1 = 1844674407370955160. The
                        // remainder 2^64-1 minus ten times that is 15, which is not below 10, so
                        // roundUp stays 1 and the limit becomes 1844674407370955161.
                        long quotient = Long.MAX_VALUE / radix << 1;
                        if ((-1L - quotient * radix ^ 0x8000000000000000L) < (radix ^ 0x8000000000000000L)) {
                            roundUp = 0;
                        }
                        limitBeforeMul = quotient + roundUp;
                    }
                    if (Long.compare(flipped, limitBeforeMul ^ 0x8000000000000000L) > 0) {
                        break;
                    }
                }
                long product = result * radix;
                result = (digit & 0xffffffffL) + product;
                // A sum below the product means the addition wrapped; for example
                // "18446744073709551616" wraps on its last digit and returns null.
                if (Long.compare(result ^ 0x8000000000000000L, product ^ 0x8000000000000000L) < 0) {
                    break;
                }
                index++;
                roundUp = 1;
            }
        }
        return null;
    }
}
