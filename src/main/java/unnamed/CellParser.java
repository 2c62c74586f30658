/*
 * Turns cell text into ScriptureLink values. The text is split on semicolons, commas and newlines,
 * and each trimmed non-empty part is matched against one regex. The book group is normalized and
 * looked up in a lazily built map. A link is kept only when the book is found and its chapter lies
 * between 1 and that book's chapter count; a missing verse becomes 0.
 */
package unnamed;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Parses book and chapter references out of the text of a cell.
 */
public abstract class CellParser {

    /**
     * The map is built once, on the first getValue call. It is keyed by normalized names and its
     * values are the book strings used below.
     */
    public static final SynchronizedLazy ordinals = new SynchronizedLazy(new LazyValueFactory(21));

    public static final Regex matcher = new Regex("");

    /**
     * Lowercases with Locale.ROOT so the result does not depend on the device locale. It then
     * passes the ordinals first, second and third, each followed by a space, to
     * NumberParser.replace with the digits 1 to 3.
     */
    public static String normalize(String input) {
        String s = input.toLowerCase(Locale.ROOT);
        s = NumberParser.replace(s, "first ", "1");
        s = NumberParser.replace(s, "second ", "2");
        s = NumberParser.replace(s, "third ", "3");
        s = Pattern.compile("").matcher(s).replaceAll("");
        return s;
    }

    public static ArrayList parse(String text) {
        Iterable<String> cellParts = StringUtils.split(
                text,
                new char[] {';', ',', '\n'},
                0,
                6
        );

        ArrayList links = new ArrayList<>();
        for (String item : cellParts) {
            String clean = StringUtils.trim(item).toString();

            ScriptureLink result = null;
            if (clean.length() != 0) {
                MatchResult match = matcher.find(clean, 0);
                // A match without the book, chapter and verse groups (the pattern holds none) names nothing.
                if (match != null && match.getGroupValues().size() > 3) {
                    String book = (String) ((Map) ordinals.getValue()).get(normalize(match.getGroupValues().get(1)));
                    if (book != null) {
                        Integer chapterInt = NumberParser.parseInt(match.getGroupValues().get(2));
                        if (chapterInt != null) {
                            int chapternumber = chapterInt;
                            boolean chapterValid = false;
                            if (1 <= chapternumber) {
                                List oldTestamentBooks = BiblePlans.oldTestamentBooks;
                                // A book absent from BookNames.all gives index -1 and a max of 0,
                                // so every chapter fails. For example, chapter 5 of a book with 3
                                // chapters is rejected because 5 > 3.
                                int bookIndex = BookNames.all.indexOf(book);
                                int max = bookIndex < 0 ? 0 : ((Number) Constants.bookChapterCounts.get(bookIndex)).intValue();
                                chapterValid = (chapternumber <= max);
                            }
                            if (chapterValid) {
                                Integer verseInt = NumberParser.parseInt(match.getGroupValues().get(3));
                                // A null verse from parseInt becomes 0. The trimmed part, not the
                                // raw cell text, is stored as the link's text.
                                result = new ScriptureLink(clean, chapternumber, verseInt != null ? verseInt : 0, book);
                            }
                        }
                    }
                }
            }

            if (result != null) {
                links.add(result);
            }
        }

        return links;
    }
}
