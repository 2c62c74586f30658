/*
 * Matcher for a single char whose text form names the char in backslash-u hex form.
 */
package unnamed;

public final class UnicodeEscapeMatcher extends FastMatcher {
    public final char value;

    public UnicodeEscapeMatcher(char c) {
        this.value = c;
    }

    @Override
    public final String toString() {
        // Renders the char as a \\uXXXX escape.
        char[] dest = {'\\', 'u', 0, 0, 0, 0};
        char c = this.value;
        for (int i = 0; i < 4; i++) {
            // Fills hex digits right to left, one 4-bit group per pass; 'A' (0x41) gives 0041.
            dest[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        String value = String.copyValueOf(dest);
        return StringConcat.concat("CharMatcher.is('", value, "')");
    }
}
