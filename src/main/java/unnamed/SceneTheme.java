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
    STREAM
}
