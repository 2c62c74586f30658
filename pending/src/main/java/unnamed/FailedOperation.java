package unnamed;

public final class FailedOperation extends BaseOperation {
  public final Request2 status;
  public final Token progress;
  public final ClientStreamTracer[] operations;
  public boolean started;

  public FailedOperation(Request2 error, ClientStreamTracer[] streamTracers) {
    // With no progress given, Token.PROCESSED is used.
    this(error, Token.PROCESSED, streamTracers);
  }

  public FailedOperation(
      Request2 error, Token clientProcessed,
      ClientStreamTracer[] streamTracers) {
    // An OK status is rejected; this operation only reports failure.
    Preconditions3.checkArgument("error must not be OK", !error.isOk());
    this.status = error;
    this.progress = clientProcessed;
    this.operations = streamTracers;
  }

  @Override
  public void describe(Headers headers) {
    headers.add(status, "error");
    headers.add(progress, "progress");
  }

  @Override
  public void start(EventSink clientStreamListener) {
    // start may run only once; a second call fails the state check.
    Preconditions3.checkState("already started", !started);
    started = true;
    // Tracers see the status before the listener is closed with the same status and progress.
    for (ClientStreamTracer streamTracer : operations) {
      streamTracer.onTransportStatus(status);
    }
    final Callback2 result = new Callback2();
    clientStreamListener.closed(status, progress, result);
  }
}
