package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The prefix, the first count, the label, then the second count: "With aura: ", 2, 1, " · Took medicine for it: " gives "With aura: 2 · Took medicine for it: 1". */
    public static String formatCounts(String prefix, int first, int second, String label) {
        return prefix + first + label + second;
    }

    /** The builder's text, then the count, then the text: "Fast complete · ", 16, " hours" gives "Fast complete · 16 hours". */
    public static String appendIntThenText(StringBuilder builder, int count, String text) {
        return builder.append(count).append(text).toString();
    }

    /** The prefix, then the value: 15, "Unsupported type " gives "Unsupported type 15". */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
