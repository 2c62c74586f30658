package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Passage extends ParsedReference {
    public final int bookIndex;
    public final String bookName;
    public final int chapter;
    public final int fromChapter;
    public final int fromVerse;
    public final int toVerse;

    public Passage(int i, int i2, int i3, int i4, int i5, String str) {
        this.bookIndex = i;
        this.bookName = str;
        this.chapter = i2;
        this.fromChapter = i3;
        this.fromVerse = i4;
        this.toVerse = i5;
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
        return this.bookIndex == passage.bookIndex && Intrinsics.areEqual(this.bookName, passage.bookName) && this.chapter == passage.chapter && this.fromChapter == passage.fromChapter && this.fromVerse == passage.fromVerse && this.toVerse == passage.toVerse;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.toVerse) + IntHasher.combine(this.fromVerse, IntHasher.combine(this.fromChapter, IntHasher.combine(this.chapter, DataClassSupport.addString(Integer.hashCode(this.bookIndex) * 31, 31, this.bookName), 31), 31), 31);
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
        sb.append(this.fromChapter);
        sb.append("");
        sb.append(this.fromVerse);
        sb.append("");
        return ComposeHelpers.appendIntString(sb, this.toVerse, ")");
    }
}
