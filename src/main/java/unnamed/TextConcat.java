package unnamed;

/**
 * Texts and values joined into one string. The four-part form takes its two texts and two ints
 * grouped by type and joins them as text, int, text, int: ("at ", 3, 5, " of ") gives "at 3 of 5".
 */
public final class TextConcat {

    private TextConcat() {
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String concat(Object a, int b, int c, Object d) {
        return String.valueOf(a) + b + d + c;
    }

    public static String concat(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }
}
