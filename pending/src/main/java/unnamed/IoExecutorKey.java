package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorKey extends ConfigReader {

    CaptureOption IO_EXECUTOR = new CaptureOption("camerax.core.io.ioExecutor", Executor.class, null);
}
