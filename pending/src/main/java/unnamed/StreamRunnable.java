/*
 * Acts on a StreamImpl in one of two ways chosen by classId: 0 restarts a stream that is in
 * Backoff, and any other value marks a ready stream Healthy.
 */
package unnamed;

public final class StreamRunnable implements Runnable {
    public final int classId;
    public final StreamImpl stream;

    public StreamRunnable(StreamImpl stream, int classId) {
        this.classId = classId;
        this.stream = stream;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                StreamImpl streamImpl = this.stream;
                ErrorCode2 errorCode2 = streamImpl.state;
                // The state is moved from Backoff to Initial before startStream is called, and the
                // stream is then checked with isStarted.
                W62.b(errorCode2 == ErrorCode2.Backoff, "State should still be backoff but was %s", errorCode2);
                streamImpl.state = ErrorCode2.Initial;
                streamImpl.startStream();
                W62.b(streamImpl.isStarted(), "Stream should have started");
                return;
            default:
                StreamImpl streamImpl2 = this.stream;
                // A stream that is not ready keeps its current state.
                if (streamImpl2.isReady()) {
                    streamImpl2.state = ErrorCode2.Healthy;
                    return;
                }
                return;
        }
    }
}
