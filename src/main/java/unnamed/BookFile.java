/*
 * Immutable value pairing a book and a file with a byte count and a sha256 string. equals compares
 * all four fields, the three strings null-safely through Intrinsics.areEqual, and hashCode folds
 * all four into one int, so equal records also hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BookFile {

    public final String book;
    public final String file;
    public final long bytes;
    public final String sha256;

    public BookFile(String book, String file, long bytes, String sha256) {
        this.book = book;
        this.file = file;
        this.bytes = bytes;
        this.sha256 = sha256;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BookFile that)) return false;
        if (!Intrinsics.areEqual(this.book, that.book)) return false;
        if (!Intrinsics.areEqual(this.file, that.file)) return false;
        if (this.bytes != that.bytes) return false;
        if (!Intrinsics.areEqual(this.sha256, that.sha256)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the book's hash times 31, then passes it with the file and the byte
        // count through the two helpers before the sha256 hash is added last.
        int result = UiHelpers2.hashString(book.hashCode() * 31, 31, file);
        result = ButtonFactory.hashCombineLong(result, 31, bytes);
        result = sha256.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookFile(book=");
        sb.append(book).append(", file=").append(file).append(", bytes=")
                .append(bytes).append(", sha256=");
        // The builder already ends in "sha256="; the helper receives the hash and the closing ")".
        return ComposeHelpers.appendTwoStrings(sb, sha256, ")");
    }
}
