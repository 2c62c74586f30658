/*
 * Value type for a book, chapter and optional verse reference, equal when all three fields match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BookRef {
    public final String book;
    public final int chapter;
    public final Integer verse;

    public BookRef(String book, int chapter, Integer verse) {
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookRef)) {
            return false;
        }
        BookRef bookRef = (BookRef) other;
        // A null verse equals only another null verse.
        if (!Intrinsics.areEqual(this.book, bookRef.book) || this.chapter != bookRef.chapter || !Intrinsics.areEqual(this.verse, bookRef.verse)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the chapter with the book's hash and then adds the verse hash (0 when the verse
        // is null), so equal refs hash equally; book must be non-null here or hashCode throws
        // NullPointerException.
        int e = IntHasher.combine(this.chapter, this.book.hashCode() * 31, 31);
        Integer num = this.verse;
        return e + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        // Printed as "Ref" with abbreviated keys; a null verse prints as v=null.
        return "Ref(book=" + this.book + ", ch=" + this.chapter + ", v=" + this.verse + ")";
    }
}
