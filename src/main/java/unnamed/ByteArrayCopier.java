/*
 * One method that returns a byte array from a source array, offset and length.
 */
package unnamed;

public interface ByteArrayCopier {
    byte[] copyFrom(byte[] bytes, int offset, int length);
}
