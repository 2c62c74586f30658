package unnamed;

/** The string helpers under the name some callers use: StringUtils's, and these joins. */
public final class StringHelpers extends StringUtils {

    private StringHelpers() {
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    /** The texts and ints joined as text, int, text, int: "at " + 3 + " of " + 5 from ("at ", 3, 5, " of "). */
    public static String concatInts(Object a, int b, int c, Object d) {
        return String.valueOf(a) + b + d + c;
    }

    /** The end of a toString: the last value and the closing text. */
    public static String appendAndClose(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }
}
