// CameraX's MainThreadExecutor as the copy's SingletonProvider.getMainExecutor uses it: the class
// whose lock guards the cached main-thread executor, which camera-core keeps private.
package unnamed;

public final class MainSurfaceHolder {
    public static volatile HandlerExecutor instance;
}
