// How JsonWriter lays out its output: line break, indent per level, space after ',' and ':'. DEFAULT is compact.
package unnamed;

public final class WriterFormat {
    public static final WriterFormat DEFAULT = new WriterFormat("", "", false);

    public final String newline;
    public final String indent;
    public final boolean spaceAfterSeparators;

    public WriterFormat(String newline, String indent, boolean spaceAfterSeparators) {
        this.newline = newline;
        this.indent = indent;
        this.spaceAfterSeparators = spaceAfterSeparators;
    }
}
