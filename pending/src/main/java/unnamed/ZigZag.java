/*
 * Decodes zigzag-encoded ints and longs back to signed values, and holds two shared factory
 * instances built when the class loads.
 */
package unnamed;

public abstract class ZigZag {

    public static final FunctionFactory2 FACTORY_26 = new FunctionFactory2(26);
    public static final FunctionFactory2 FACTORY_27 = new FunctionFactory2(27);

    /**
     * The low bit becomes the sign and the remaining bits the magnitude: 3 gives 1 ^ -1 = -2, and
     * 4 gives 2 ^ 0 = 2.
     */
    public static int decodeZigZag32(int i) {
        return (i >>> 1) ^ (-(i & 1));
    }

    public static long decodeZigZag64(long j) {
        return (j >>> 1) ^ (-(j & 1));
    }
}
