/*
 * Categories of blocked content: custom, adult, gambling and loophole entries.
 */
package unnamed;

public enum BlockCategory {
    CUSTOM,
    ADULT,
    GAMBLING,
    LOOPHOLE
}
