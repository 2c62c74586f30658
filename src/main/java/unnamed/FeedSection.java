/*
 * Names six feed sections; ordinals follow declaration order, starting at REFLECTION.
 */
package unnamed;

public enum FeedSection {
    REFLECTION,
    SESSION,
    FIRST_WEEK,
    SEASON,
    RIGHT_NOW,
    FOR_YOU,
}
