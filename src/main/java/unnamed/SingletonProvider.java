/*
 * Lazily creates and shares two executors: an Executor2 and one that runs work on the Android main
 * thread. Each is stored in a static field of another class.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class SingletonProvider {

    /**
     * Double-checked creation: the unlocked read is the fast path, and the check repeated inside
     * the class lock lets only the first of several racing callers construct the instance.
     */
    public static Executor2 getExecutor() {
        Executor2 executor2;
        if (Executor2.instance != null) {
            executor2 = Executor2.instance;
        } else {
            synchronized (Executor2.class) {
                if (Executor2.instance == null) {
                    Executor2.instance = new Executor2(0);
                }

                executor2 = Executor2.instance;
            }

            return executor2;
        }
        return executor2;
    }
    /**
     * Returns the main-thread executor (a HandlerExecutor), cached in MainSurfaceHolder.instance under
     * that class's lock.
     */
    public static HandlerExecutor getMainExecutor() {
        HandlerExecutor surfaceConfig;
        if (MainSurfaceHolder.instance != null) {
            surfaceConfig = MainSurfaceHolder.instance;
        } else {
            synchronized (MainSurfaceHolder.class) {
                if (MainSurfaceHolder.instance == null) {
                    // The Handler is bound to the main Looper, so its tasks run on the main
                    // thread.
                    MainSurfaceHolder.instance = new HandlerExecutor(1, new Handler(Looper.getMainLooper()));
                }

                surfaceConfig = MainSurfaceHolder.instance;
            }

            return surfaceConfig;
        }
        return surfaceConfig;
    }
}
