// The copy's direct executor, which SingletonProvider.getExecutor caches: CameraX's DirectExecutor
// (package-private in camera-core), which runs each command on the calling thread. Kind 0 is the
// only kind any file constructs.
package unnamed;

import java.util.concurrent.Executor;

public final class Executor2 implements Executor {
    public static volatile Executor2 instance;

    public final int kind;

    public Executor2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
