/*
 * Adapts one of two targets to Executor: with kind 0 each command is posted to an
 * AudioRouteController's handler, and with any other kind it goes through the executor that
 * asExecutor builds from a Choreographer.
 */
package unnamed;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int kind;
    public final Object target;

    public ExecutorAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        // The target must have the type its kind expects, or each execute call fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((AudioRouteController) this.target).handler.post(command);
                break;
            default:
                TextInputServiceAndroid_androidKt.asExecutor((Choreographer) this.target).execute(command);
                break;
        }
    }
}
