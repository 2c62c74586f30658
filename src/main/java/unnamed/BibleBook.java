/*
 * An immutable value describing one book by name, chapter count and testament label, with
 * equality, hashing and a text form built from all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BibleBook {
    public final String name;
    public final int chapters;
    public final String testament;

    public BibleBook(final String name, final int chapters, final String testament) {
        this.name = name;
        this.chapters = chapters;
        this.testament = testament;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BibleBook)) {
            return false;
        }
        final BibleBook bibleBook = ((BibleBook) (other));
        // Intrinsics.areEqual compares null-safely, so two books with null names still count as
        // equal here.
        if (!Intrinsics.areEqual(this.name, bibleBook.name)) {
            return false;
        }
        if (this.chapters != bibleBook.chapters) {
            return false;
        }
        if (!Intrinsics.areEqual(this.testament, bibleBook.testament)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes all three fields, matching equals; name and testament are dereferenced, so a null
        // in either throws NullPointerException.
        return (IntHasher.hash(this.chapters, name.hashCode() * 31, 31) + testament.hashCode());
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendTwoStrings(new StringBuilder().append("BibleBook(name=").append(this.name).append(", chapters=").append(this.chapters).append(", testament="), this.testament, ")");
    }
}
