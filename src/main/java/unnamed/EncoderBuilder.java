package unnamed;

/**
 * Texts made of two parts and a number, under the names their callers use. The two-part forms
 * put the number last: 5, "Mar", " " gives "Mar 5", and 3, "walk", ":" gives "walk:3".
 */
public abstract class EncoderBuilder {

    public static String joinWith(int number, String first, String separator) {
        return first + separator + number;
    }

    public static String formatWithNumber(int number, String first, String separator) {
        return joinWith(number, first, separator);
    }

    public static String concatInt(int number, String first, String separator) {
        return joinWith(number, first, separator);
    }

    public static String joinKey(int number, String first, String separator) {
        return joinWith(number, first, separator);
    }

    /** prefix, the number, then the three remaining parts: 3, "All ", " ", "days", "." gives "All 3 days.". */
    public static String join(int number, String prefix, String second, String third, String fourth) {
        return prefix + number + second + third + fourth;
    }
}
