/*
 * Runnable that performs one of two session callbacks, chosen by mode. Mode 0 removes the session
 * from its repository's active and pending sets under the repository lock and finishes it with the
 * result. It then reports the end to the state callback, or logs a warning when there is no
 * capture session. Any other mode reports the result as ready.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;

public final class SessionCaptureTask implements Runnable {
    public final int mode;
    public final CaptureSessionBase session;
    public final CaptureSessionBase result;

    public SessionCaptureTask(CaptureSessionBase session, CaptureSessionBase result, int mode) {
        this.mode = mode;
        this.session = session;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CaptureSessionBase current = session;
                CaptureSessionBase finished = result;
                ResultBuilder repository = current.repository;
                // The lock covers both removals, so code that also synchronizes on it sees the two
                // sets change together.
                synchronized (repository.lock) {
                    ((LinkedHashSet)(repository.activeSessions)).remove(current);
                    ((LinkedHashSet)(repository.pendingSessions)).remove(current);
                }
                current.finishSession(finished);
                if (current.captureSession != null) {
                    Objects.requireNonNull(current.stateCallback);
                    current.stateCallback.onSessionEnded(finished);
                    return;
                }
                LogUtils2.warn("SyncCaptureSessionBase");
                return;
            default:
                session.stateCallback.onSessionReady(result);
        }
    }
}
