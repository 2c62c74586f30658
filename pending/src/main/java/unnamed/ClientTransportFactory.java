/*
 * Holds transport settings and two executors borrowed from gRPC's SharedResourceHolder. The
 * constructor obtains the executor and the scheduled executor from the resources inside the two
 * AuthClient pools, and close returns each one to the same resource. SharedResourceHolder counts
 * references, so each get in the constructor must be matched by exactly one release, which the
 * closed flag enforces.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.SSLSocketFactory;

public final class ClientTransportFactory implements Closeable {
  public final AuthClient executorResource;
  public final Executor executor;
  public final AuthClient timerResource;
  public final ScheduledExecutorService scheduledExecutor;
  public final KeepAliveTime keepAliveTime;
  public final boolean keepAlive;
  public final long keepAliveTimeout;
  public final int flowControlWindow;
  public final int maxInboundSize;
  public final int maxOutboundSize;
  public final SSLSocketFactory sslSocketFactory;
  public final TlsNegotiator sslHandler;
  public final HealthInsightsHelper transportTracerFactory;
  public boolean closed;

  public ClientTransportFactory(AuthClient executorPool,
      AuthClient timerServicePool,
      SSLSocketFactory sslSocketFactory,
      TlsNegotiator sslHandler,
      int flowControlWindow,
      boolean keepAlive,
      long keepAliveTimeNanos,
      long keepAliveTimeoutNanos,
      int maxInboundSize,
      int maxOutboundSize,
      HealthInsightsHelper transportTracerFactory) {
    this.executorResource = executorPool;
    // The pool's resource field must be a SharedResourceHolder.Resource, or the cast throws
    // ClassCastException; get creates the executor on first use and otherwise hands back the
    // shared instance.
    this.executor = (Executor) io.grpc.internal.SharedResourceHolder.get((io.grpc.internal.SharedResourceHolder.Resource) executorPool.resource);
    this.timerResource = timerServicePool;
    this.scheduledExecutor = (ScheduledExecutorService) io.grpc.internal.SharedResourceHolder.get((io.grpc.internal.SharedResourceHolder.Resource) timerResource.resource);
    this.sslSocketFactory = sslSocketFactory;
    this.sslHandler = sslHandler;
    this.flowControlWindow = flowControlWindow;
    this.keepAlive = keepAlive;
    // Only the keep-alive time is wrapped in KeepAliveTime; the timeout stays a raw long.
    this.keepAliveTime = new KeepAliveTime(keepAliveTimeNanos);
    this.keepAliveTimeout = keepAliveTimeoutNanos;
    this.maxInboundSize = maxInboundSize;
    this.maxOutboundSize = maxOutboundSize;
    com.google.common.base.Preconditions.checkNotNull(transportTracerFactory, "transportTracerFactory");
    this.transportTracerFactory = transportTracerFactory;
  }

  @Override
  public final void close() {
    // A second close returns here, so the shared executors are not released twice.
    if (closed) {
      return;
    }
    closed = true;
    io.grpc.internal.SharedResourceHolder.release((io.grpc.internal.SharedResourceHolder.Resource) executorResource.resource, executor);
    io.grpc.internal.SharedResourceHolder.release((io.grpc.internal.SharedResourceHolder.Resource) timerResource.resource, scheduledExecutor);
  }
}
