/*
 * Config interface that declares an Executor-typed option under the key
 * camerax.core.io.ioExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorKey extends androidx.camera.core.impl.ReadableConfig {

    androidx.camera.core.impl.Config.Option IO_EXECUTOR = androidx.camera.core.impl.Config.Option.create("camerax.core.io.ioExecutor", Executor.class, null);
}
