/*
 * Holds two shared constant lists: chapter counts for 66 books, looked up by book position, and
 * reaction pairs that each join an emoji string to its display word.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;

public abstract class Constants {

    public static final List bookChapterCounts = ListUtils.listOf(50, 40, 27, 36, 34, 24, 21, 4, 31, 24, 22, 25, 29, 36, 10, 13, 10, 42, 150, 31, 12, 8, 66, 52, 5, 48, 12, 14, 3, 9, 1, 4, 7, 3, 3, 3, 2, 14, 4, 28, 16, 24, 21, 28, 16, 16, 13, 6, 6, 4, 4, 5, 3, 6, 4, 3, 1, 13, 5, 5, 3, 5, 1, 1, 1, 22);

    public static final List reactionPairs = ListUtils.listOf(new Pair("\ud83d\ude4f", "Amen"), new Pair("\u2764\ufe0f", "Love"), new Pair("\ud83d\ude4c", "Praise"), new Pair("\ud83d\udd4a\ufe0f", "Peace"));
}
