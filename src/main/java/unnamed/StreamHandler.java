package unnamed;

import io.livekit.ffi.ByteStreamReader;
import io.livekit.ffi.TextStreamReader;

/**
 * Receives the incoming data streams that the native side opens and closes.
 */
public interface StreamHandler {
    /**
     * A byte stream was opened; the reader now belongs to the handler.
     */
    void onByteStreamOpened(ByteStreamReader reader, String participantIdentity);

    /**
     * A text stream was opened; the reader now belongs to the handler.
     */
    void onTextStreamOpened(TextStreamReader reader, String participantIdentity);

    /**
     * The stream with this id was closed, for the given reason.
     */
    void onStreamClosed(String streamId, String reason);
}
