/*
 * A client stream that has already failed with a non-OK Status. When started it sends nothing. It
 * closes each tracer with the status, then closes the listener with the status, the progress and
 * empty trailers. start may run once per stream, and a second call throws IllegalStateException.
 */
package unnamed;

import com.google.common.base.Preconditions;
import io.grpc.ClientStreamTracer;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.ClientStreamListener;
import io.grpc.internal.ClientStreamListener.RpcProgress;
import io.grpc.internal.InsightBuilder;
import io.grpc.internal.NoopClientStream;

public final class FailedOperation extends NoopClientStream {
  public final Status status;
  public final RpcProgress progress;
  public final ClientStreamTracer[] operations;
  public boolean started;

  public FailedOperation(Status error, ClientStreamTracer[] streamTracers) {
    // Defaults the progress to PROCESSED.
    this(error, RpcProgress.PROCESSED, streamTracers);
  }

  public FailedOperation(
      Status error, RpcProgress clientProcessed,
      ClientStreamTracer[] streamTracers) {
    // An OK status is rejected with IllegalArgumentException before any field is set.
    Preconditions.checkArgument(!error.isOk(), "error must not be OK");
    this.status = error;
    this.progress = clientProcessed;
    this.operations = streamTracers;
  }

  @Override
  public void appendTimeoutInsight(InsightBuilder headers) {
    headers.appendKeyValue("error", status);
    headers.appendKeyValue("progress", progress);
  }

  @Override
  public void start(ClientStreamListener clientStreamListener) {
    Preconditions.checkState(!started, "already started");
    started = true;
    // Tracers are notified before the listener, each with the same status.
    for (ClientStreamTracer streamTracer : operations) {
      streamTracer.streamClosed(status);
    }
    // The listener gets a new, empty Metadata as trailers.
    final Metadata result = new Metadata();
    clientStreamListener.closed(status, progress, result);
  }
}
