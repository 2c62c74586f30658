package unnamed;

/**
 * Receives what the native local data track manager asks of the app: a signal request to send to
 * the server.
 */
public interface LocalDataTrackManagerDelegate {
    void onSignalRequest(byte[] request);
}
