/*
 * Immutable snapshot of a reading and playback state: position in a book, playback speed, sleep
 * timer, repeat, preview flags and an error text. Changes are made by building a new instance
 * through the mask constructor or copy$default. Their bit masks choose, field by field, between a
 * default or original value and the passed argument. equals, hashCode and toString cover all
 * eighteen fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderState {
    /**
     * Not a parameter of copy$default, so every copy keeps the original's value; translation and
     * preview behave the same way.
     */
    public final boolean active;
    public final int chapter;
    /**
     * Added to chapter when the book label is built.
     */
    public final int chapterShift;
    public final String book;
    public final String bookTitle;
    public final String translation;
    public final boolean playing;
    public final boolean loading;
    public final int verse;
    public final int verseCount;
    /**
     * Defaults to 1.0f in the mask constructor.
     */
    public final float speed;
    public final int sleepMinutes;
    public final long sleepEndsAt;
    public final int repeat;
    public final String reader;
    public final boolean preview;
    public final boolean previewEnded;
    public final String error;

    /**
     * Each set mask bit replaces its argument with a default: bit 1 active false, 2 playing false,
     * 4 loading false, 8 translation empty, 16 book empty, 64 chapter 0, 256 verse 0, 1024 speed
     * 1.0f, 2048 sleepMinutes 0, 4096 sleepEndsAt 0, 8192 repeat 0, 32768 preview false and 65536
     * previewEnded false. bookTitle and reader are always empty, chapterShift and verseCount are
     * 0, and error is null. Example: mask 1024 with speed 2.0f still yields speed 1.0f.
     */
    public ReaderState(boolean active, boolean playing, boolean loading, String translation, String book, int chapter, int verse, float speed, int sleepMinutes, long sleepEndsAt, int repeat, boolean preview, boolean previewEnded, int mask) {
        this((mask & 1) != 0 ? false : active, (mask & 2) != 0 ? false : playing, (mask & 4) != 0 ? false : loading, (mask & 8) != 0 ? "" : translation, (mask & 16) != 0 ? "" : book, "", (mask & 64) != 0 ? 0 : chapter, 0, (mask & 256) != 0 ? 0 : verse, 0, (mask & 1024) != 0 ? 1.0f : speed, (mask & 2048) != 0 ? 0 : sleepMinutes, (mask & 4096) != 0 ? 0L : sleepEndsAt, (mask & 8192) != 0 ? 0 : repeat, "", (mask & 32768) != 0 ? false : preview, (mask & 65536) != 0 ? false : previewEnded, null);
    }

    /**
     * Here a set bit keeps the original's field and a clear bit takes the argument. Example: with
     * mask 256, the old verse is kept and a passed verse 9 has no effect, while a clear bit 2
     * makes playing come from the argument.
     */
    public static ReaderState copy$default(ReaderState readerState, boolean playing, boolean loading, String book, String bookTitle, int chapter, int chapterShift, int verse, int verseCount, float speed, int sleepMinutes, long sleepEndsAt, int repeat, String reader, boolean previewEnded, String error, int mask) {
        boolean active = readerState.active;
        playing = (mask & 2) != 0 ? readerState.playing : playing;
        loading = (mask & 4) != 0 ? readerState.loading : loading;
        String translation = readerState.translation;
        book = (mask & 16) != 0 ? readerState.book : book;
        bookTitle = (mask & 32) != 0 ? readerState.bookTitle : bookTitle;
        chapter = (mask & 64) != 0 ? readerState.chapter : chapter;
        chapterShift = (mask & 128) != 0 ? readerState.chapterShift : chapterShift;
        verse = (mask & 256) != 0 ? readerState.verse : verse;
        verseCount = (mask & 512) != 0 ? readerState.verseCount : verseCount;
        speed = (mask & 1024) != 0 ? readerState.speed : speed;
        sleepMinutes = (mask & 2048) != 0 ? readerState.sleepMinutes : sleepMinutes;
        sleepEndsAt = (mask & 4096) != 0 ? readerState.sleepEndsAt : sleepEndsAt;
        repeat = (mask & 8192) != 0 ? readerState.repeat : repeat;
        reader = (mask & 16384) != 0 ? readerState.reader : reader;
        boolean preview = readerState.preview;
        previewEnded = (mask & 65536) != 0 ? readerState.previewEnded : previewEnded;
        error = (mask & 131072) != 0 ? readerState.error : error;
        return new ReaderState(active, playing, loading, translation, book, bookTitle, chapter, chapterShift, verse, verseCount, speed, sleepMinutes, sleepEndsAt, repeat, reader, preview, previewEnded, error);
    }

    /**
     * Stores the arguments as given, with no checks. The mask constructor and copy$default both
     * end here.
     */
    public ReaderState(boolean active, boolean playing, boolean loading, String translation, String book, String bookTitle, int chapter, int chapterShift, int verse, int verseCount, float speed, int sleepMinutes, long sleepEndsAt, int repeat, String reader, boolean preview, boolean previewEnded, String error) {
        this.active = active;
        this.playing = playing;
        this.loading = loading;
        this.translation = translation;
        this.book = book;
        this.bookTitle = bookTitle;
        this.chapter = chapter;
        this.chapterShift = chapterShift;
        this.verse = verse;
        this.verseCount = verseCount;
        this.speed = speed;
        this.sleepMinutes = sleepMinutes;
        this.sleepEndsAt = sleepEndsAt;
        this.repeat = repeat;
        this.reader = reader;
        this.preview = preview;
        this.previewEnded = previewEnded;
        this.error = error;
    }

    public final boolean isPreviewEnded() {
        return this.previewEnded;
    }

    /**
     * A blank book gives an empty label. Otherwise a non-blank bookTitle is preferred over book,
     * followed by a space and chapter plus chapterShift. Example: book Gen, bookTitle Genesis,
     * chapter 3 and shift 1 give Genesis 4.
     */
    public final String getBookLabel() {
        String bookTitle;
        if (StringUtils.isBlank(this.book)) {
            bookTitle = "";
        } else {
            bookTitle = this.book;
            if (!StringUtils.isBlank(this.bookTitle)) {
                bookTitle = this.bookTitle;
            }
            bookTitle = bookTitle + " " + (this.chapter + this.chapterShift);
        }
        return bookTitle;
    }

    public final String getTranslation() {
        return this.translation;
    }

    public final int getVerseCount() {
        return this.verseCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReaderState)) {
            return false;
        }
        ReaderState readerState = (ReaderState) other;
        // Float.compare makes NaN speeds equal to each other and treats 0.0f and -0.0f as
        // different. Strings go through Intrinsics.areEqual, which accepts nulls.
        return this.active == readerState.active && this.playing == readerState.playing && this.loading == readerState.loading && Intrinsics.areEqual(this.translation, readerState.translation) && Intrinsics.areEqual(this.book, readerState.book) && Intrinsics.areEqual(this.bookTitle, readerState.bookTitle) && this.chapter == readerState.chapter && this.chapterShift == readerState.chapterShift && this.verse == readerState.verse && this.verseCount == readerState.verseCount && Float.compare(this.speed, readerState.speed) == 0 && this.sleepMinutes == readerState.sleepMinutes && this.sleepEndsAt == readerState.sleepEndsAt && this.repeat == readerState.repeat && Intrinsics.areEqual(this.reader, readerState.reader) && this.preview == readerState.preview && this.previewEnded == readerState.previewEnded && Intrinsics.areEqual(this.error, readerState.error);
    }

    @Override
    public final int hashCode() {
        // Passes the running hash, 31 and the next field through the helper combiners, in the same
        // field order as equals, so equal states give equal hashes.
        int hash = UiHelpers2.hashString(UiHelpers2.hashString(UiHelpers2.hashString(UiHelpers2.hashBoolean(UiHelpers2.hashBoolean(Boolean.hashCode(this.active) * 31, 31, this.playing), 31, this.loading), 31, this.translation), 31, this.book), 31, this.bookTitle);
        hash = IntHasher.combine(this.chapter, hash, 31);
        hash = IntHasher.combine(this.chapterShift, hash, 31);
        hash = IntHasher.combine(this.verse, hash, 31);
        hash = PathShapes.hashCombine(IntHasher.combine(this.verseCount, hash, 31), 31, this.speed);
        hash = ComposeUtils.hashCombineLong(IntHasher.combine(this.sleepMinutes, hash, 31), 31, this.sleepEndsAt);
        hash = UiHelpers2.hashBoolean(UiHelpers2.hashBoolean(UiHelpers2.hashString(IntHasher.combine(this.repeat, hash, 31), 31, this.reader), 31, this.preview), 31, this.previewEnded);
        String error = this.error;
        // A null error adds 0 instead of failing.
        return hash + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        // Lists every field in constructor order after a State( prefix. The error text and the
        // closing parenthesis are appended by ComposeHelpers.appendTwoStrings.
        StringBuilder sb = new StringBuilder("State(active=");
        sb.append(this.active);
        sb.append(", playing=");
        sb.append(this.playing);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", translation=");
        sb.append(this.translation);
        sb.append(", book=");
        sb.append(this.book);
        sb.append(", bookTitle=");
        sb.append(this.bookTitle);
        sb.append("");
        sb.append(this.chapter);
        sb.append(", chShift=");
        sb.append(this.chapterShift);
        sb.append(", verse=");
        sb.append(this.verse);
        sb.append(", verseCount=");
        sb.append(this.verseCount);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", sleepMinutes=");
        sb.append(this.sleepMinutes);
        sb.append(", sleepEndsAt=");
        sb.append(this.sleepEndsAt);
        sb.append(", repeat=");
        sb.append(this.repeat);
        sb.append(", reader=");
        sb.append(this.reader);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(", previewEnded=");
        sb.append(this.previewEnded);
        sb.append(", error=");
        return ComposeHelpers.appendTwoStrings(sb, this.error, ")");
    }
}
