/*
 * Holds a fixed catalog of four hymns as a static list of HymnEntry records, built once when the
 * class loads. Each entry passes the same argument shape: an id key, a title, four short text
 * fields, an int, a one-sentence description and a melody string.
 */
package unnamed;

import java.util.List;

public abstract class HymnLibrary {

    /**
     * The melody strings are text with bars separated by the | character and lines joined by
     * newline characters. The class is abstract and exposes only this static field, so callers
     * read HYMNS directly without an instance.
     */
    public static final List HYMNS = ListUtils.of(new HymnEntry[]{
        new HymnEntry(
            "amazing_grace", "Amazing Grace", "New Britain",
            "traditional American", "1829", "G", 72,
            "John Newton's words (1779) to a tune sung across America for nearly two centuries.",
            "D12 | G24 B6 G6 | B24 A12 | G24 E12 | D24 D12 |\n"
                + "G24 B6 G6 | B24 A6 B6 | d36- | d12 z12 B12 |\n"
                + "d24 B6 G6 | B24 A12 | G24 E12 | D24 D12 |\n"
                + "G24 B4 A4 G4 | B24 A12 | G36- | G24"
        ),
        new HymnEntry(
            "abide_with_me", "Abide with Me", "Eventide",
            "William H. Monk", "1861", "Eb", 56,
            "Henry Lyte's evening prayer for God's nearness, written near the end of his life.",
            "G12 G6 F6 E12 B12 | c6 B6 B6 A6 G24 |\n"
                + "G12 A6 B6 c12 B12 | A6 F6 G6 =A6 B24 |\n"
                + "G12 G6 F6 E12 B12 | B6 _A6 A6 G6 F24 |\n"
                + "F12 G6 A6 G6 F6 E6 A6 | G12 F12 E24"
        ),
        new HymnEntry(
            "joy_to_the_world", "Joy to the World", "Antioch",
            "arr. from G. F. Handel", "1836", "D", 100,
            "Isaac Watts's Psalm 98 hymn, a song of the Lord's coming that isn't only for Christmas.",
            "d12 c9 B3 | A18 G6 | F12 E12 | D18 A6 |\n"
                + "B18 B6 | c18 c6 | d18 d6 | d6 c6 B6 A6 |\n"
                + "A9 G3 A6 d6 | d6 c6 B6 A6 | A9 G3 F6 F6 | F6 F6 F6 F3 G3 |\n"
                + "A18 G3 F3 | E6 E6 E6 E3 F3 | G18 F3 E3 | D6 d12 B6 |\n"
                + "A9 G3 F6 G6 | F12 E12 | D24"
        ),
        new HymnEntry(
            "ode_to_joy", "Joyful, Joyful, We Adore Thee", "Hymn to Joy",
            "Ludwig van Beethoven", "1824", "D", 96,
            "Beethoven's theme from his Ninth Symphony, the tune Henry van Dyke's hymn of praise is sung to.",
            "F12 F12 G12 A12 | A12 G12 F12 E12 | D12 D12 E12 F12 | F18 E6 E24 |\n"
                + "F12 F12 G12 A12 | A12 G12 F12 E12 | D12 D12 E12 F12 | E18 D6 D24"
        )
    });
}
