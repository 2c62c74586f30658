/*
 * Immutable pair of ints with value equality.
 */
package unnamed;

public final class IntPair {

    public final int x;

    public final int y;

    public IntPair(int i, int i2) {
        this.x = i;
        this.y = i2;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        return this.x == intPair.x && this.y == intPair.y;
    }

    public final int hashCode() {
        // For (1, 2) this gives 65537 + 1 + 2 = 65540; int arithmetic wraps on overflow for large
        // x.
        return (this.x * 65537) + 1 + this.y;
    }

    public final String toString() {
        return this.x + "" + this.y;
    }
}
