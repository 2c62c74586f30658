/*
 * Immutable value for one highlighted verse: book, chapter and verse locate it, alongside its
 * color, text, translation, date, a note and a noteOnly flag. toKey builds a lookup key from the
 * location alone, and getDisplayReference builds a readable reference. copy derives a new instance
 * with the note fields replaced under a bit mask. equals and hashCode cover all nine fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Highlight {
    public final String book;
    public final int chapter;
    public final int verse;

    public final ThemeColor color;

    public final String text;

    public final String translation;
    public final long date;


    public final String note;
    public final boolean noteOnly;

    public Highlight(
            String book, 
            int chapter, 
            int verse, 
            ThemeColor color, 
            String text, 
            String translation, 
            long date, 
            String note, 
            boolean noteOnly
    ) {
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.color = color;
        this.text = text;
        this.translation = translation;
        this.date = date;
        this.note = note;
        this.noteOnly = noteOnly;
    }

    public final String getBook() {
        return this.book;
    }

    public final int getChapter() {
        return this.chapter;
    }

    public final int getVerse() {
        return this.verse;
    }

    public final ThemeColor getColor() {
        return this.color;
    }

    /**
     * Only the location enters the key; book "John", chapter 3, verse 16 gives "John|3|16", so
     * highlights that differ in color or note share a key.
     */
    public final String toKey() {
        return this.book + "|" + this.chapter + "|" + this.verse;
    }

    public final String getDisplayReference() {
        // "Psalms" alone is shown as the singular "Psalm", so Psalms 23:1 reads "Psalm 23:1";
        // every other book name is used as given.
        String bookName = Intrinsics.areEqual(this.book, "Psalms") ? "Psalm" : this.book;
        return bookName + " " + this.chapter + ":" + this.verse;
    }

    public final boolean isNotNoteOnly() {
        return !this.noteOnly;
    }

    public static Highlight copy(Highlight highlight, String note, boolean noteOnly, int mask) {
        // A set bit keeps the existing value and ignores the argument: bit 128 guards note and bit
        // 256 guards noteOnly. Mask 128 keeps the old note but takes the passed noteOnly, and mask
        // 0 takes both arguments. All other fields are always carried over.
        String newNote = (mask & 128) != 0 ? highlight.note : note;
        boolean newNoteOnly = (mask & 256) != 0 ? highlight.noteOnly : noteOnly;
        return new Highlight(
                highlight.book, 
                highlight.chapter, 
                highlight.verse, 
                highlight.color, 
                highlight.text, 
                highlight.translation, 
                highlight.date, 
                newNote, 
                newNoteOnly
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Highlight)) return false;

        Highlight that = (Highlight) other;
        if (!Intrinsics.areEqual(this.book, that.book)) return false;
        if (this.chapter != that.chapter) return false;
        if (this.verse != that.verse) return false;
        // color is compared by reference, not by equals.
        if (this.color != that.color) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (!Intrinsics.areEqual(this.translation, that.translation)) return false;
        if (this.date != that.date) return false;
        if (!Intrinsics.areEqual(this.note, that.note)) return false;
        if (this.noteOnly != that.noteOnly) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // book and color are dereferenced directly, so both must be non-null here. The remaining
        // fields are folded in through helper calls in declaration order, covering the same fields
        // equals compares.
        int result = this.book.hashCode() * 31;
        result = IntHasher.mix(this.chapter, result, 31);
        result = IntHasher.mix(this.verse, result, 31);
        result = DataClassSupport.addString(
                ComposeUtils.hashLong(
                        DataClassSupport.addString(DataClassSupport.addString((this.color.hashCode() + result) * 31, 31, this.text), 31,
                                this.translation),
                        31, this.date),
                31, this.note);
        
        return Boolean.hashCode(this.noteOnly) + result;
    }

    @Override
    public String toString() {
        // Lists every field; the helper receives noteOnly and the closing ')' to finish the text.
        return StringBuilderUtil.appendWithSuffix(new StringBuilder("Highlight(book=").append(this.book).append("")
                .append(this.chapter).append("").append(this.verse).append(", color=").append(this.color)
                .append(", text=").append(this.text).append(", translation=").append(this.translation)
                .append("").append(this.date).append(", note=").append(this.note).append(", noteOnly="),
                this.noteOnly, ')');
    }
}
