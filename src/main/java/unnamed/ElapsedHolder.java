/*
 * Mutable holder for a millisecond duration, passed around by reference.
 */
package unnamed;

public final class ElapsedHolder {
    public long elapsedMillis;
}
