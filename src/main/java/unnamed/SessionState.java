/*
 * Three session states, declared in the order LIVE, STALE, ENDED.
 */
package unnamed;

public enum SessionState {
    LIVE,
    STALE,
    ENDED
}
