/*
 * Builds a by-value call status from a status code and its error buffer.
 */
package uniffi.livekit_net;

public final class CallStatusFactory {

    public static UniffiRustCallStatus.ByValue create(byte code, RustBuffer.ByValue buffer) {
        var callStatus = new UniffiRustCallStatus.ByValue();
        callStatus.code = code;
        callStatus.error_buf = buffer;
        return callStatus;
    }
}
