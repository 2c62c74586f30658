/*
 * Value type for a linked passage: display text, book name, chapter and verse. Equality and hash
 * cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScriptureLink {
    public final String text;
    public final String book;
    public final int chapter;
    public final int verse;

    /**
     * The parameters come in the order text, chapter, verse, book, which is not the order the
     * fields are declared, so callers pass book last.
     */
    public ScriptureLink(String text, int chapter, int verse, String book) {
        this.text = text;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScriptureLink)) return false;
        ScriptureLink o = (ScriptureLink) other;
        if (!Intrinsics.areEqual(text, o.text)) return false;
        if (!Intrinsics.areEqual(book, o.book)) return false;
        if (chapter != o.chapter) return false;
        return verse == o.verse;
    }

    @Override
    public int hashCode() {
        // The hash starts from 31 times the text hash and then folds in book, chapter and verse in
        // turn. These are the same fields that equals compares.
        int result = UiHelpers2.hashString(text.hashCode() * 31, 31, book);
        result = IntHashing.accumulate(chapter, result, 31);
        return Integer.hashCode(verse) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Link(text=");
        sb.append(text);
        sb.append(", book=");
        sb.append(book);
        sb.append("");
        sb.append(chapter);
        sb.append(", verse=");
        return ComposeHelpers.appendIntString(sb, verse, ")");
    }
}
