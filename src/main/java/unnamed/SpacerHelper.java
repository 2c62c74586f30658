package unnamed;

/** String-building steps of descriptor toString methods. */
public abstract class SpacerHelper {
    /** Appends the text and the closing (or opening) character and builds the string. */
    public static String appendTo(StringBuilder builder, String text, char end) {
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }
}
