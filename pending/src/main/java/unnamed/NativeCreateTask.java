/*
 * Callable that, when run, asks the owner's nativeApi to create a native object from the handle
 * fixed at construction and returns that result; each call makes a fresh createNative request.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class NativeCreateTask
        implements Callable {

    public final NativeOwner owner;
    public final long handle;

    public NativeCreateTask(NativeOwner owner, long handle) {
        super();
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public final Object call() throws
            InterruptedException,
            ExecutionException {
        return owner.nativeApi.createNative(this.handle);
    }
}
