/*
 * Streaming JSON writer into a StringWriter that tracks nesting on an int stack of scope states.
 * The constructor pushes state 6 for an empty document. beforeValue advances the top state before
 * each value: 6 to 7 at top level, 1 to 2 inside an array, and 4 to 5 after a name.
 * writeDeferredName emits a pending member name, and closeScope pops a scope and writes its
 * closing bracket. Separators, newlines and indentation come from WriterFormat.DEFAULT.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Pattern;

public final class JsonWriter implements Closeable, Flushable {
    /**
     * Either ":" or ": ", depending on the format's spaceAfterSeparators; it is written between a
     * member name and its value.
     */
    public final String keyValueSeparator;

    /**
     * The value separator is "," by default, or ", " when spacing is on and the format has no
     * newline.
     */
    public String separator;
    /**
     * A member name held back until its value is written; writeDeferredName emits it and resets
     * this to null.
     */
    public String deferredName;

    public final WriterFormat formatting;
    /**
     * True when both newline and indent are empty, in which case newline() writes nothing.
     */
    public final boolean compact;
    public final StringWriter out;
    /**
     * Scope states, with the top at stackSize - 1. A stackSize of 0 means closed, and peek and
     * flush then throw.
     */
    public int[] stack;
    public int stackSize;
    /**
     * With the value 2 set in the constructor, beforeValue throws on a second top-level value,
     * because it accepts one only when this is 1.
     */
    public int topLevelState;

    public static final Pattern NUMBER_PATTERN;

    public static final String[] REPLACEMENT_CHARS;

    static {
        NUMBER_PATTERN = Pattern.compile("");

        // Escape table indexed by character code below 128. A null slot means the character is
        // copied unchanged; codes 0 to 31 all get an entry.
        REPLACEMENT_CHARS = new String[128];
        int i;
        for(i = 0; true; ++i) {
            if(i > 31) {
                break;
            }

            JsonWriter.REPLACEMENT_CHARS[i] = String.format("", Integer.valueOf(i));
        }

        // The quote and the backslash are escaped with a preceding backslash.
        JsonWriter.REPLACEMENT_CHARS[34] = "\\\"";
        JsonWriter.REPLACEMENT_CHARS[92] = "\\\\";
        JsonWriter.REPLACEMENT_CHARS[9] = "";
        JsonWriter.REPLACEMENT_CHARS[8] = "";
        JsonWriter.REPLACEMENT_CHARS[10] = "";
        JsonWriter.REPLACEMENT_CHARS[13] = "";
        JsonWriter.REPLACEMENT_CHARS[12] = "";
        String[] htmlSafeChars = (String[]) REPLACEMENT_CHARS.clone();
        htmlSafeChars[60] = "";
        htmlSafeChars[62] = "";
        htmlSafeChars[38] = "";
        htmlSafeChars[61] = "";
        htmlSafeChars[39] = "";
    }

    public JsonWriter(StringWriter out) {
        super();
        this.stack = new int[32];
        this.stackSize = 0;
        if(this.stack.length == 0) {
            this.stack = Arrays.copyOf(this.stack, 0);
        }

        int[] stack = this.stack;
        int size = this.stackSize;
        this.stackSize = size + 1;
        // The document starts with one slot in use, holding state 6, an empty top level.
        stack[size] = 6;
        this.topLevelState = 2;
        this.out = out;
        this.formatting = WriterFormat.DEFAULT;
        Objects.requireNonNull(this.formatting);
        this.separator = ",";
        // Example: with spacing on and an empty newline, members come out as {"a": 1, "b": 2}.
        // With spacing on and a newline, "," is kept because each element starts on its own line.
        boolean spaced = this.formatting.spaceAfterSeparators;
        String newline = this.formatting.newline;
        if(spaced) {
            this.keyValueSeparator = ": ";
            if(newline.isEmpty()) {
                this.separator = ", ";
            }
        }
        else {
            this.keyValueSeparator = ":";
        }

        this.compact = newline.isEmpty() && this.formatting.indent.isEmpty();
    }

    public final void beforeValue() throws IOException {
        int closingTopLevel;
        // Dispatches on the current scope. State 1 marks the array non-empty and starts a line, 2
        // writes the separator and a newline first, 4 is handled below, 6 becomes 7, and 7 is
        // allowed only when topLevelState is 1. Any other state is a nesting error.
        int state = this.peek();
        if(state != 1) {
            StringWriter writer = this.out;
            if(state != 2) {
                // After a name, the key/value separator is written and the object moves to state
                // 5, so the next name gets a leading comma.
                if(state == 4) {
                    writer.append(this.keyValueSeparator);
                    this.stack[this.stackSize - 1] = 5;
                    return;
                }

                if(state != 6) {
                    closingTopLevel = state == 7 ? 1 : 0;
                }
                else {

                    this.stack[this.stackSize - 1] = 7;
                    return;
                }

                if(closingTopLevel != 0) {
                    if(this.topLevelState != 1) {
                        throw new IllegalStateException("JSON must have only one top-level value.");
                    }

                    this.stack[this.stackSize - 1] = 7;
                    return;
                }

                throw new IllegalStateException("Nesting problem.");
            }

            writer.append(this.separator);
            this.newline();
            return;
        }

        this.stack[this.stackSize - 1] = 2;
        this.newline();
    }

    public final void newline() throws IOException {
        if(!this.compact) {
            WriterFormat format = this.formatting;
            String lineBreak = format.newline;
            StringWriter writer = this.out;
            writer.write(lineBreak);
            int size = this.stackSize;
            int level;
            // Writes one indent per level below the document scope: with stackSize 3 (document,
            // object, array), two indents are written.
            for(level = 1; level < size; ++level) {
                writer.write(format.indent);
            }
        }
    }

    /**
     * Writes string quoted. Runs of characters needing no escape are copied in one write. Each
     * character that has a replacement first flushes the pending run and then writes its
     * replacement. Example: for a"b, "a" is flushed, \" is written, last moves to 2, and "b" is
     * copied after the loop.
     */
    public final void writeString(String string) throws IOException {
        StringWriter writer = this.out;
        writer.write(34);
        int length = string.length();
        int last = 0;
        int next;

        for(int index = 0; index < length; index = next) {
            char ch = string.charAt(index);
            // Above code 127, only U+2028 and U+2029 are replaced; every other non-ASCII character
            // is copied as is.
            String replacement = ch >= 128 ? (ch == 8232 ? "" : (ch == 8233 ? "" : null)) : JsonWriter.REPLACEMENT_CHARS[ch];
            next = index + 1;
            if(replacement == null) {
                continue;
            }

            if(last < index) {
                writer.write(string, last, index - last);
            }

            writer.write(replacement);
            // This moves last just past the replaced character; the loop itself advances through
            // next.
            ++index;
            last = index;
        }

        if(last < length) {
            writer.write(string, last, length - last);
        }

        writer.write(34);
    }

    /**
     * Emits the pending name, if any. It writes a "," when the object already holds a value (state
     * 5) and nothing extra when the object is empty (state 3). It then writes a newline and the
     * quoted name and sets state 4, so the next beforeValue writes the key/value separator.
     */
    public final void writeDeferredName() throws IOException {
        if(this.deferredName != null) {
            int state = this.peek();
            if(state == 5) {
                this.out.write(this.separator);
            }
            else if(state != 3) {
                throw new IllegalStateException("Nesting problem.");
            }

            this.newline();
            this.stack[this.stackSize - 1] = 4;
            this.writeString(this.deferredName);
            this.deferredName = null;
        }
    }

    /**
     * Writes a pending name first, so the null becomes that member's value.
     */
    public final void nullValue() throws IOException {
        if(this.deferredName != null) {
            this.writeDeferredName();
        }

        this.beforeValue();
        this.out.write("null");
    }

    /**
     * Pops the top scope if it is the given empty or non-empty state, e.g. closeScope(3, 5, '}')
     * for an object. A pending name is an error because it would have no value. Only a non-empty
     * scope gets a newline before its bracket, so an empty one closes right after it opens.
     */
    public final void closeScope(int empty, int nonempty, char closeBracket) throws IOException {
        int state = this.peek();
        if(state == nonempty || state == empty) {
            String name = this.deferredName;
            if(name != null) {
                throw new IllegalStateException("Dangling name: " + name);
            }

            // The scope is popped before newline() runs, so the closing bracket is indented at the
            // enclosing level.
            --this.stackSize;
            if(state == nonempty) {
                this.newline();
            }

            this.out.write(closeBracket);
            return;
        }

        throw new IllegalStateException("Nesting problem.");
    }

    /**
     * Closes the output first, even if the check then throws. The check passes only when the stack
     * is already empty or holds just a finished top-level value (state 7). It leaves stackSize 0,
     * so later peek and flush report the writer as closed.
     */
    @Override
    public final void close() throws IOException {
        this.out.close();
        int size = this.stackSize;
        boolean incomplete = false;
        if(size <= 1) {
            if(size == 1) {
                incomplete = this.stack[0] != 7 ? true : false;
            }

            if(incomplete) {
                throw new IOException("Incomplete document");
            }

            this.stackSize = 0;
            return;
        }

        throw new IOException("Incomplete document");
    }

    @Override
    public final void flush() throws IOException {
        if(this.stackSize == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }

        this.out.flush();
    }

    /**
     * beforeValue, writeDeferredName and closeScope read the state here, so they throw once the
     * writer is closed.
     */
    public final int peek() {
        if(this.stackSize != 0) {
            return this.stack[this.stackSize - 1];
        }

        throw new IllegalStateException("JsonWriter is closed.");
    }
}
