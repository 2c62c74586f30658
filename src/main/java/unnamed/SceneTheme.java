package unnamed;

/**
 * Reordering these constants changes their ordinal() values.
 */
public enum SceneTheme {
    DAWN,
    DAY,
    DUSK,
    NIGHT,
    OCEAN,
    RAIN,
    FOREST,
    MEADOW,
    MOUNTAIN,
    STREAM;

    /** The scene's name as a search word (rain, ocean, ...), which a session tile is found by. */
    public final String keywords = name().toLowerCase(java.util.Locale.ROOT);
}
