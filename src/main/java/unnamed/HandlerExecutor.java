/*
 * Runs each Runnable by posting it to an Android Handler. Mode 1 rejects a null handler at
 * construction, while other modes accept it. Every mode throws RejectedExecutionException when the
 * post is refused.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {

    /**
     * Decides only when a null handler is caught: at construction for mode 1, at the first execute
     * for the others.
     */
    public final int mode;
    public final Handler handler;

    public HandlerExecutor(int mode, Handler handler) {
        this.mode = mode;
        switch(mode) {
            case 1: {
                // Fails fast with NullPointerException, so a mode 1 executor never holds a null
                // handler.
                Objects.requireNonNull(handler);
                this.handler = handler;
                return;
            }
            default: {
                // A null handler is stored as is here and surfaces as a NullPointerException on
                // the first execute.
                this.handler = handler;
                return;
            }
        }
    }

    @Override  // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        switch(this.mode) {
            case 0: {
                // A null command is rejected before anything is posted.
                Objects.requireNonNull(command);
                // Handler.post returns false when its looper is exiting, and the refusal becomes
                // an exception instead of a silently dropped task.
                if(!this.handler.post(command)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
            }
            case 1: {
                Objects.requireNonNull(command);
                Handler handler = this.handler;
                if(!handler.post(command)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            }
            default: {
                Objects.requireNonNull(command);
                if(!this.handler.post(command)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
            }
        }
    }
}
