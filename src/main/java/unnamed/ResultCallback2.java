/*
 * Abstract callback for completion, errors with a cause, integer progress, each protobuf message,
 * and an event with a TaskHandler and gRPC metadata.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import io.grpc.Metadata;

public abstract class ResultCallback2 {
    public abstract void onComplete();

    public abstract void onError(String message, Throwable error);

    public abstract void onProgress(int progress);

    public abstract void onMessage(GeneratedMessageLite message);

    public abstract void onEvent(TaskHandler task, Metadata header);
}
