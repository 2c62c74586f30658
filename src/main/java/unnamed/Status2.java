/*
 * Three-valued status: active, paused or unknown, declared in that ordinal order.
 */
package unnamed;

public enum Status2 {
    ACTIVE,
    PAUSED,
    UNKNOWN
}
