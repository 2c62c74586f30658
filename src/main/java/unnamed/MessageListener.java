/*
 * Callback contract with three events: raw bytes, an error string, and a RemoteDataTrack response.
 */
package unnamed;

public interface MessageListener {
    void onData(byte[] bytes);
    void onError(String message);
    void onResponse(io.livekit.ffi.RemoteDataTrack response);
}
