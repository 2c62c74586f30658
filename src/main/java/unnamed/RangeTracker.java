/*
 * Keeps a low and high bound from the latest pair passed to update. The pair's roles swap when
 * inverted is set.
 */
package unnamed;

public final class RangeTracker {
    public int low;
    public int high;
    public int lastFirst;
    public int lastSecond;
    public int step;
    public int offset;
    public boolean inverted;
    public boolean touched;

    /**
     * Integer.MIN_VALUE means no value and leaves that bound unchanged. For example, with inverted
     * set, update(10, MIN_VALUE) keeps low and sets high to 10.
     */
    public final void update(int first, int second) {
        this.lastFirst = first;
        this.lastSecond = second;
        this.touched = true;
        if (!this.inverted) {
            if (first != Integer.MIN_VALUE) this.low = first;
            if (second != Integer.MIN_VALUE) this.high = second;
        } else {
            if (second != Integer.MIN_VALUE) this.low = second;
            if (first != Integer.MIN_VALUE) this.high = first;
        }
    }
}
