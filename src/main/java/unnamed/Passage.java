/*
 * Value type for a passage reference holding a book index and name, a chapter, a verse range and a
 * focused verse. Equality and hashing cover all six fields, and toString prints them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Passage extends ParsedReference {
    public final int bookIndex;
    public final String bookName;
    public final int chapter;
    public final int fromVerse;
    public final int toVerse;
    public final int focusedVerse;

    /**
     * Parameter order differs from field order: the book name comes last, after the chapter, the
     * two range bounds and the focused verse.
     */
    public Passage(int i, int i2, int i3, int i4, int i5, String str) {
        this.bookIndex = i;
        this.bookName = str;
        this.chapter = i2;
        this.fromVerse = i3;
        this.toVerse = i4;
        this.focusedVerse = i5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Passage)) {
            return false;
        }
        Passage passage = (Passage) obj;
        // bookName is compared with a null-safe equality check, and the five ints are compared
        // directly.
        return this.bookIndex == passage.bookIndex && Intrinsics.areEqual(this.bookName, passage.bookName) && this.chapter == passage.chapter && this.fromVerse == passage.fromVerse && this.toVerse == passage.toVerse && this.focusedVerse == passage.focusedVerse;
    }

    @Override
    public final int hashCode() {
        // Starts from bookIndex times 31 and folds in bookName, chapter, fromVerse and toVerse
        // with factor 31. It then adds focusedVerse, so passages that are equal hash alike.
        return Integer.hashCode(this.focusedVerse) + IntHasher.combine(this.toVerse, IntHasher.combine(this.fromVerse, IntHasher.combine(this.chapter, DataClassSupport.addString(Integer.hashCode(this.bookIndex) * 31, 31, this.bookName), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Passage(bi=");
        sb.append(this.bookIndex);
        sb.append(", book=");
        sb.append(this.bookName);
        sb.append("");
        sb.append(this.chapter);
        sb.append(", from=");
        sb.append(this.fromVerse);
        sb.append("");
        sb.append(this.toVerse);
        sb.append("");
        return ComposeHelpers.appendIntString(sb, this.focusedVerse, ")");
    }
}
