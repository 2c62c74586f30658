/*
 * Runs one of two keepalive jobs for a KeepAliveMonitor, chosen by task: 0 shuts the transport
 * down unless the monitor already holds state 6, and any other value sends a keepalive ping or
 * reschedules it. Each job updates the monitor's state and scheduled futures while holding the
 * monitor's lock, then acts on the transport only after that lock is released. A ping run shares
 * one outstanding PendingPing held by the PingTransport, and its callback is either registered on
 * that ping or notified at once.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class KeepAliveTask implements Runnable {
    public final int task;
    public final KeepAliveMonitor monitor;

    public KeepAliveTask(KeepAliveMonitor keepAliveMonitor, int i) {
        this.task = i;
        this.monitor = keepAliveMonitor;
    }

    @Override
    public final void run() {
        boolean triggered = false;
        boolean newPing = true;
        // task is fixed at construction; 0 selects the shutdown job, every other value the ping
        // job.
        switch (this.task) {
            case 0:
                KeepAliveMonitor monitor = this.monitor;
                synchronized (monitor) {
                    int i = monitor.state;
                    // Moving to state 6 under the lock lets only the first run see triggered, so
                    // repeated runs do not shut the transport down twice.
                    if (i != 6) {
                        monitor.state = 6;
                        triggered = true;
                    }
                }
                if (triggered) {
                    TaggedHolder holder = monitor.pinger;
                    // getClass() throws NullPointerException on a null holder before the transport
                    // is touched.
                    holder.getClass();
                    io.grpc.Status status = io.grpc.Status.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone");
                    ((PingTransport) holder.value).shutdownNow(status);
                    return;
                }
                return;
            default:
                KeepAliveMonitor current = this.monitor;
                synchronized (current) {
                    // The future that ran this task is finished, so it is cleared before deciding
                    // what to schedule next.
                    current.pingFuture = null;
                    int i2 = current.state;
                    // From state 2 the monitor moves to 4, arms the shutdown job to run after
                    // timeoutNanos, and a ping is sent below.
                    if (i2 == 2) {
                        current.state = 4;
                        current.shutdownFuture = current.scheduler.schedule(current.shutdown, current.timeoutNanos, TimeUnit.NANOSECONDS);
                        triggered = true;
                    } else if (i2 == 3) {
                        current.pingFuture = current.scheduler.schedule(current.sendPing, current.keepAliveTimeNanos - current.stopwatch.a(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS);
                        this.monitor.state = 2;
                    }
                }
                // The ping is sent outside the monitor lock, holding only the transport lock while
                // the frame is written.
                if (triggered) {
                    TaggedHolder holder = this.monitor.pinger;
                    holder.getClass();
                    KeepAlivePingCallback callback = new KeepAlivePingCallback(holder);
                    PingTransport transport = (PingTransport) holder.value;
                    ImmediateExecutor directExecutor = ImmediateExecutor.INSTANCE;
                    PendingPing ping;
                    synchronized (transport.lock) {
                        // A transport without a frame writer cannot ping, so this throws
                        // IllegalStateException.
                        if (transport.frameWriter == null) {
                            throw new IllegalStateException();
                        }
                        // On a stopped transport the callback gets the failure at once through the
                        // direct executor and no frame is written; an exception from execute is
                        // logged, not rethrown.
                        if (transport.stopped) {
                            TransportFailure failure = transport.pingFailure();
                            Logger logger = PendingPing.logger;
                            try {
                                directExecutor.execute(new PingNotifier(callback, failure));
                                return;
                            } catch (Throwable e) {
                                PendingPing.logger.log(Level.SEVERE, "Failed to execute PingCallback", e);
                                return;
                            }
                        }
                        ping = transport.ping;
                        long nextLong;
                        // An outstanding ping is reused, so the callback joins it and no second
                        // frame is sent; otherwise a new ping with a random 64-bit payload and a
                        // fresh stopwatch becomes the transport's current one.
                        if (ping != null) {
                            nextLong = 0L;
                            newPing = false;
                        } else {
                            nextLong = transport.random.nextLong();
                            transport.stopwatchFactory.getClass();
                            ob1 stopwatch = new ob1();
                            stopwatch.b();
                            ping = new PendingPing(nextLong, stopwatch);
                            transport.ping = ping;
                            transport.transportTracer.getClass();
                        }
                        if (newPing) {
                            // The payload is split into high and low 32-bit halves:
                            // 0x0000000100000002 is sent as 1 and 2.
                            transport.frameWriter.ping((int) (nextLong >>> 32), (int) nextLong, false);
                        }
                    }
                    PingNotifier notifier;
                    synchronized (ping) {
                        // While the ping is not yet completed, the callback is stored in its
                        // callbacks map with the direct executor and nothing runs now.
                        if (!ping.completed) {
                            ping.callbacks.put(callback, directExecutor);
                            return;
                        }
                        // For a completed ping the notifier carries its recorded failure if there
                        // is one, otherwise its round-trip time, and it runs after the ping's lock
                        // is released.
                        TransportFailure failure = ping.failure;
                        notifier = failure != null ? new PingNotifier(callback, failure) : new PingNotifier(callback, ping.roundTripNanos);
                    }
                    try {
                        directExecutor.execute(notifier);
                    } catch (Throwable e) {
                        PendingPing.logger.log(Level.SEVERE, "Failed to execute PingCallback", e);
                    }
                }
        }
    }
}
