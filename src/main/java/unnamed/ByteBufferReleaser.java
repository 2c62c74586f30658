/*
 * Runnable that, when run, frees the given ByteBuffer through JniCommon.nativeFreeByteBuffer; both
 * switch branches make the same call, so mode does not change the result.
 */
package unnamed;

import java.nio.ByteBuffer;

import livekit.org.webrtc.JniCommon;

public final class ByteBufferReleaser implements Runnable {
    public final ByteBuffer buffer;
    public final int mode;

    public ByteBufferReleaser(int mode, ByteBuffer byteBuffer) {
        this.mode = mode;
        this.buffer = byteBuffer;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                JniCommon.nativeFreeByteBuffer(buffer);
                return;
            default:
                JniCommon.nativeFreeByteBuffer(buffer);
                return;
        }
    }
}
