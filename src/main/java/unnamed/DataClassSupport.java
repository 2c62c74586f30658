package unnamed;

/**
 * Data class hashCode and toString steps. A hash step adds the field's hash to the running result
 * and then multiplies, (hash + result) * prime.
 */
public abstract class DataClassSupport {
    public static int addBoolean(int result, int prime, boolean value) {
        return (Boolean.hashCode(value) + result) * prime;
    }

    public static int addString(int result, int prime, String value) {
        return (value.hashCode() + result) * prime;
    }

    public static int hashWith(int result, int prime, String value) {
        return (value.hashCode() + result) * prime;
    }


    public static int mixDouble(int result, int prime, double value) {
        return (Double.hashCode(value) + result) * prime;
    }
    /** Appends the last (long) value and the closing text, then builds the string. */
    public static String finish(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finishWithLong(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
