/*
 * Immutable pair of long values, start and end; the constructor accepts them in any order.
 */
package unnamed;

public final class Interval {
    public final long end;
    public final long start;

    public Interval(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
