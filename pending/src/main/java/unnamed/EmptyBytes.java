/*
 * Holds one shared ByteBuffer3 over a zero-length array, with offset and length zero.
 */
package unnamed;

public abstract class EmptyBytes {

    public static final ByteBuffer3 EMPTY = new ByteBuffer3(new byte[0], 0, 0);
}
