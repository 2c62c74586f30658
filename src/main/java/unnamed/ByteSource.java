/*
 * Declares a reader that fills part of a byte array and may fail with CodedIOException.
 */
package unnamed;

public interface ByteSource {
    int read(byte[] bArr, int i, int i2) throws CodedIOException;
}
