/*
 * Checks that text has a form Double.parseDouble accepts and parses it only then, so
 * parseDoubleOrNull gives null instead of throwing for malformed text. The checker trims
 * characters at or below space at both ends and allows one sign. It then reads either a hex
 * significand after 0x, which must be followed by a p exponent, or a decimal significand, NaN or
 * Infinity. An optional exponent and one f or d suffix may follow.
 */
package unnamed;

public abstract class DoubleParser {
    // Checks that the text has the syntax accepted by Double.parseDouble
    // (decimal, hexadecimal with a 'p' exponent, NaN or Infinity).
    public static final boolean isParsableDouble(String value) {
        int l = value.length();
        int i = l - 1;
        int next;
        // An empty or all-blank string is rejected here.
        for (next = 0; next <= i && value.charAt(next) <= ' '; next++) {}
        if (next > i) {
            return false;
        }
        for (; i > next && value.charAt(i) <= ' '; i--) {}
        if (value.charAt(next) == '+' || value.charAt(next) == '-') {
            next++;
        }
        if (next > i) {
            return false;
        }
        boolean hex;
        if (value.charAt(next) == '0') {
            int afterZero = next + 1;
            // A lone zero, such as "0" or "-0", is accepted at once.
            if (afterZero > i) {
                return true;
            }
            // OR-ing 0x20 lowercases an ASCII letter, so x and X both match.
            if ((value.charAt(afterZero) | 0x20) == 'x') {
                next += 2;
                int pos;
                for (pos = next; pos <= i; pos++) {
                    char c = value.charAt(pos);
                    // The unsigned subtraction tests the 0-9 and a-f ranges with one compare each,
                    // and the first other character ends the run.
                    if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                        break;
                    }
                }
                boolean hasHexDigits = next != pos;
                if (pos <= i) {
                    boolean hasFraction;
                    if (value.charAt(pos) == '.') {
                        pos++;
                        for (next = pos; next <= i; next++) {
                            char c = value.charAt(next);
                            if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFraction = pos != next;
                    } else {
                        next = pos;
                        hasFraction = false;
                    }
                    // At least one hex digit is needed before or after the point, so "0x." fails.
                    if (!hasHexDigits && !hasFraction) {
                        next = -1;
                    }
                } else {
                    next = -1;
                }
                // Text that ends right after the hex digits fails, e.g. "0x1A", because the p
                // exponent is required.
                if (next == -1 || next > i) {
                    return false;
                }
                hex = true;
            } else {
                hex = false;
            }
        } else {
            hex = false;
        }
        if (!hex) {
            int pos;
            for (pos = next; pos <= i && (value.charAt(pos) - '0' & 0xffff) < 10; pos++) {}
            boolean hasDigits = next != pos;
            if (pos > i) {
                next = pos;
            } else {
                boolean hasFraction;
                if (value.charAt(pos) == '.') {
                    pos++;
                    for (next = pos; next <= i && (value.charAt(next) - '0' & 0xffff) < 10; next++) {}
                    hasFraction = pos != next;
                } else {
                    next = pos;
                    hasFraction = false;
                }
                // With no digits on either side of the point, only NaN or Infinity can match,
                // picked by a remaining length of three or eight characters.
                if (!hasDigits && !hasFraction) {
                    String special;
                    if (i == next + 2) {
                        special = "NaN";
                    } else if (i == next + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringUtils.regionMatches(next, value, special, false) != next) {
                        next = -1;
                    } else {
                        next = i + 1;
                    }
                }
            }
            if (next == -1) {
                return false;
            }
            if (next > i) {
                return true;
            }
        }
        int first = next + 1;
        int marker = value.charAt(next) | 0x20;
        // A hex number may only continue with p, and a decimal one only with e.
        if (marker != (hex ? 'p' : 'e')) {
            // Only a trailing type suffix may follow a decimal number without exponent.
            return !hex && (marker == 'f' || marker == 'd') && first > i;
        }
        // A marker needs more text after it, so "1e" fails.
        if (first > i) {
            return false;
        }
        if (value.charAt(first) == '+' || value.charAt(first) == '-') {
            first = next + 2;
            if (first > i) {
                return false;
            }
        }
        for (; first <= i && (value.charAt(first) - '0' & 0xffff) < 10; first++) {}
        if (first > i) {
            return true;
        }
        // One f or d may end the text after the exponent, as in "1e5d"; any other leftover fails.
        if (first == i) {
            int suffix = value.charAt(first) | 0x20;
            return suffix == 'f' || suffix == 'd';
        }
        return false;
    }

    public static Double parseDoubleOrNull(String text) {
        try {
            // Rejected text returns null without calling parseDouble, and a NumberFormatException
            // from text that passed the check also becomes null.
            if (isParsableDouble(text)) {
                return Double.valueOf(Double.parseDouble(text));
            }
            return null;
        } catch (NumberFormatException ignored) {
            return null;
        }
    }
}
