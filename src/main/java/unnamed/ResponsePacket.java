/*
 * Plain holder for a response's status code, payload bytes and validity flag, all fixed at
 * construction, with the array stored as given.
 */
package unnamed;

public final class ResponsePacket {
    public final byte[] data;
    public final boolean isValid;
    public final int status;

    public ResponsePacket(int status, byte[] data, boolean isValid) {
        this.status = status;
        this.data = data;
        this.isValid = isValid;
    }
}
