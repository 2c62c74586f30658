/*
 * Builds a fixed list of books with their chapter counts at class load. The static block fills
 * BOOKS and sums TOTAL_CHAPTERS. bookForChapter walks BOOKS in order to turn a running chapter
 * number into a book and chapter, and chapterTitle formats that result. computeProgress converts
 * accumulated amounts into completed chapters, using TOTAL_CHAPTERS as the upper bound.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BibleBooks {
    public static final ArrayList BOOKS;

    public static final int TOTAL_CHAPTERS;

    static {
        // Each pair is a name and its chapter count; the loop below wraps each one in a BibleBook
        // tagged with the testament label.
        final Iterable oldTestament = ((Iterable) (ListUtils.listOf(new Pair[]{ new Pair("Genesis", 50), new Pair("Exodus", 40), new Pair("Leviticus", 27), new Pair("Numbers", 36), new Pair("Deuteronomy", 34), new Pair("Joshua", 24), new Pair("Judges", 21), new Pair("Ruth", 4), new Pair("1 Samuel", 31), new Pair("2 Samuel", 24), new Pair("1 Kings", 22), new Pair("2 Kings", 25), new Pair("1 Chronicles", 29), new Pair("2 Chronicles", 36), new Pair("", 10), new Pair("Nehemiah", 13), new Pair("Esther", 10), new Pair("Job", 42), new Pair("Psalms", 150), new Pair("Proverbs", 31), new Pair("Ecclesiastes", 12), new Pair("Song of Solomon", 8), new Pair("", 66), new Pair("Jeremiah", 52), new Pair("Lamentations", 5), new Pair("", 48), new Pair("Daniel", 12), new Pair("Hosea", 14), new Pair("Joel", 3), new Pair("Amos", 9), new Pair("Obadiah", 1), new Pair("Jonah", 4), new Pair("Micah", 7), new Pair("", 3), new Pair("Habakkuk", 3), new Pair("Zephaniah", 3), new Pair("Haggai", 2), new Pair("Zechariah", 14), new Pair("Malachi", 4) })));
        final ArrayList oldBooks = new ArrayList(ListUtils.collectionSizeOrDefault(oldTestament, 10));
        for (final Pair nameToChapters : ((Iterable<Pair>) (oldTestament))) {
            final String name = ((String) (nameToChapters.getFirst()));
            final int chapters = ((Number) (nameToChapters.getSecond())).intValue();
            oldBooks.add(new BibleBook(name, chapters, "Old Testament"));
        }
        final Iterable newTestament = ((Iterable) (ListUtils.listOf(new Pair[]{ new Pair("Matthew", 28), new Pair("Mark", 16), new Pair("Luke", 24), new Pair("", 21), new Pair("Acts", 28), new Pair("Romans", 16), new Pair("1 Corinthians", 16), new Pair("2 Corinthians", 13), new Pair("Galatians", 6), new Pair("Ephesians", 6), new Pair("Philippians", 4), new Pair("Colossians", 4), new Pair("1 Thessalonians", 5), new Pair("2 Thessalonians", 3), new Pair("1 Timothy", 6), new Pair("2 Timothy", 4), new Pair("Titus", 3), new Pair("Philemon", 1), new Pair("Hebrews", 13), new Pair("James", 5), new Pair("1 Peter", 5), new Pair("2 Peter", 3), new Pair("", 5), new Pair("", 1), new Pair("", 1), new Pair("Jude", 1), new Pair("Revelation", 22) })));
        final ArrayList newBooks = new ArrayList(ListUtils.collectionSizeOrDefault(newTestament, 10));
        for (final Pair nameToChapters : ((Iterable<Pair>) (newTestament))) {
            final String name = ((String) (nameToChapters.getFirst()));
            final int chapters = ((Number) (nameToChapters.getSecond())).intValue();
            newBooks.add(new BibleBook(name, chapters, "New Testament"));
        }
        // newBooks is passed first, and the order of BOOKS decides which book each running chapter
        // number lands in.
        BOOKS = ListUtils.concat(newBooks, oldBooks);
        int total = 0;
        for (final Object book : BOOKS) {
            total += ((BibleBook) (book)).chapters;
        }
        // TOTAL_CHAPTERS is the exact sum over BOOKS, which is what lets bookForChapter find a
        // book inside its loop.
        TOTAL_CHAPTERS = total;
    }

    // Maps a running chapter number (clamped to the valid range) to its book and chapter within it.
    public static Pair bookForChapter(final int index) {
        // Clamping maps 0 or negative input to chapter 1 of the first book, and anything above
        // TOTAL_CHAPTERS to the last chapter. Example: if the first book has 28 chapters, index 30
        // passes it, leaves remaining 2, and returns the second book with chapter 2.
        int remaining = Ranges.coerceIn(index, 1, TOTAL_CHAPTERS);
        for (final BibleBook book : ((ArrayList<BibleBook>) (BOOKS))) {
            final int chapters = book.chapters;
            if (remaining <= chapters) {
                return new Pair(book, remaining);
            }
            remaining -= chapters;
        }
        // Reached only if the loop returns nothing; with TOTAL_CHAPTERS equal to the sum of all
        // chapter counts, that does not happen for a non-empty list.
        final Object lastBook = ListUtils.last(BOOKS);
        return new Pair(lastBook, ((BibleBook) (ListUtils.last(BOOKS))).chapters);
    }

    public static String chapterTitle(final int index) {
        final Pair pair = bookForChapter(index);
        final BibleBook book = ((BibleBook) (pair.getFirst()));
        final int chapter = ((Number) (pair.getSecond())).intValue();
        // For a book named Psalms, the chapter and the Psalm prefix are passed to a helper; any
        // other book yields name, space and chapter, such as Genesis 3.
        return Intrinsics.areEqual(book.name, "Psalms") ? ComposeNodeUpdater.concat(chapter, "Psalm ") : book.name + " " + chapter;
    }

    public static BibleWalkProgress computeProgress(final String startKey, final String resetKey, final long baseAmount, final int currentChapter, final Map amounts, final int todayAmount, final String todayKey) {
        String fromKey = startKey;
        // Keys are compared as strings, so their order matches date order only when they share a
        // fixed-width, most-significant-first format. Without a non-blank start on or before
        // today, the method falls through to the not-started result.
        if (!StringUtils.isBlank(startKey) && DateFormatUtil.daysBetween(startKey, todayKey) >= 0) {
            if (!StringUtils.isBlank(resetKey)) {
                // The later of the start and reset keys becomes the lower bound for counting.
                if (resetKey.compareTo(startKey) > 0) {
                    fromKey = resetKey;
                }
            }
            long total = Ranges.coerceAtLeast(baseAmount, 0L);
            for (final Object item : amounts.entrySet()) {
                final Map.Entry entry = ((Map.Entry) (item));
                final String key = ((String) (entry.getKey()));
                final int value = ((Number) (entry.getValue())).intValue();
                // Counts entries from fromKey inclusive to todayKey exclusive, and negative
                // entries add nothing. Keys must be Strings and values Numbers, or the casts throw
                // ClassCastException.
                if (key.compareTo(fromKey) >= 0 && key.compareTo(todayKey) < 0) {
                    total += (long) (value < 0 ? 0 : value);
                }
            }
            if (todayKey.compareTo(fromKey) >= 0) {
                final Integer stored = ((Integer) (amounts.get(todayKey)));
                // Today's amount is the larger of the stored entry and the live todayAmount, so
                // today is counted once and never added twice from the map.
                final int today = Math.max(stored != null ? stored.intValue() : 0, todayAmount);
                total += (long) (today < 0 ? 0 : today);
            }
            final double progress = total * 0.000762;
            final int completed = Ranges.coerceIn((int) progress, 0, TOTAL_CHAPTERS);
            int untilNext;
            if (completed >= TOTAL_CHAPTERS) {
                untilNext = 0;
            } else {
                // Example: a total of 10000 gives progress 7.62 and completed 7, and (8 - 7.62) /
                // 0.000762 truncates to 498 more units; a result below 1 is raised to 1.
                untilNext = (int) ((completed + 1 - progress) / 0.000762);
                if (untilNext < 1) {
                    untilNext = 1;
                }
            }
            return new BibleWalkProgress(true, progress, completed, Ranges.coerceIn(currentChapter, 0, completed), untilNext);
        }
        // 1312.3359580052493 equals 1 / 0.000762, so the not-started result reports the amount
        // needed for the first chapter, truncated to 1312.
        return new BibleWalkProgress(false, 0.0, 0, 0, (int) 1312.3359580052493);
    }
}
