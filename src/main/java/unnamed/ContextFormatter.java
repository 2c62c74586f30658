/*
 * Writes key=value pairs into a shared StringBuilder as one "[CONTEXT " section, quoting and
 * escaping values that are not boxed numbers or booleans. The first appendContext call opens the
 * section, placing a separator first if the builder already holds text. contextStarted records
 * that the section is open, so later calls on the same instance only add a space before the next
 * pair.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class ContextFormatter implements LogSink {
    /**
     * Values of these boxed types are appended bare, with no quotes or escaping. Character is not
     * in the set, so a char value is quoted.
     */
    public static final HashSet primitiveTypes = new HashSet<>(Arrays.asList(Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class));
    public boolean contextStarted = false;
    public final StringBuilder builder;

    public ContextFormatter(StringBuilder builder) {
        this.builder = builder;
    }

    /**
     * Returns the first index at or after start holding a control char (below space), a double
     * quote or a backslash, or -1 if there is none.
     */
    public static int findUnsafeCharIndex(int start, String text) {
        for (; start < text.length(); start++) {
            char charAt = text.charAt(start);
            if (charAt < ' ' || charAt == '\"' || charAt == '\\') {
                return start;
            }
        }
        return -1;
    }

    public final void appendContext(Object value, String key) {
        StringBuilder sb = this.builder;
        int space = 32;
        if (this.contextStarted) {
            sb.append(' ');
        } else {
            if (sb.length() > 0) {
                // A newline separates the section from existing text that is over 1000 chars or
                // already spans lines; otherwise a space (char 32) does.
                sb.append((sb.length() > 1000 || sb.indexOf("\n") != -1) ? '\n' : (char) space);
            }
            sb.append("[CONTEXT ");
            this.contextStarted = true;
        }
        sb.append(key);
        sb.append('=');
        if (value == null) {
            sb.append(true);
            return;
        }
        if (primitiveTypes.contains(value.getClass())) {
            sb.append(value);
            return;
        }
        sb.append('\"');
        String text = value.toString();
        int index = 0;
        // Copies each safe run, then handles the unsafe char: tab, newline and carriage return
        // become \t, \n and \r, a quote or backslash is preceded by a backslash, and any other
        // control char becomes U+FFFD. For example, the value a"b is written as "a\"b".
        while (true) {
            int unsafe = findUnsafeCharIndex(index, text);
            if (unsafe == -1) {
                break;
            }
            sb.append(text, index, unsafe);
            index = unsafe + 1;
            char charAt = text.charAt(unsafe);
            if (charAt != '\t') {
                if (charAt != '\n') {
                    if (charAt != '\r') {
                        if (charAt != '\"' && charAt != '\\') {
                            sb.append((char) 65533);
                            continue;
                        }
                    } else {
                        charAt = 'r';
                    }
                } else {
                    charAt = 'n';
                }
            } else {
                charAt = 't';
            }
            sb.append("\\");
            sb.append(charAt);
        }
        // Appends the text after the last unsafe char, or all of it if none was found, then the
        // closing quote.
        sb.append(text, index, text.length()).append('\"');
    }
}
