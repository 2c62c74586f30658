/*
 * Three call styles; declaration order gives the ordinals BLOCKING 0, FUTURE 1 and ASYNC 2.
 */
package unnamed;

public enum CallStyle {
    BLOCKING,
    FUTURE,
    ASYNC;
}
