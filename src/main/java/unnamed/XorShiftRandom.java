/*
 * kotlin.random.Random subclass whose xorwow state lives in six public int fields.
 */
package unnamed;

import java.io.Serializable;

public final class XorShiftRandom extends kotlin.random.Random implements Serializable {
    public int seedA;
    public int seedB;
    public int seedC;
    public int seedD;
    public int lastX;
    public int counter;

    // xorwow step: shifts the state words and adds the Weyl counter
    @Override
    public final int nextInt() {
        int t = this.seedA;
        int x = t ^ (t >>> 2);
        this.seedA = this.seedB;
        this.seedB = this.seedC;
        this.seedC = this.seedD;
        int v = this.lastX;
        this.seedD = v;
        this.lastX = (x ^ (x << 1)) ^ (v ^ (v << 4));
        this.counter += 362437;
        return this.lastX + this.counter;
    }

    @Override
    public final int nextBits(int bitCount) {
        // abs is -1 for bitCount 1 to 32 and 0 for bitCount 0. Java masks int shifts to five bits,
        // so 32 - 0 would shift by 0; the mask forces 0 instead. For bitCount 8, the top 8 bits
        // are returned.
        int abs = (-bitCount) >> 31;
        return (nextInt() >>> (32 - bitCount)) & abs;
    }
}
