/*
 * Thread factory wrapper: each thread comes from the delegate factory, then may get a numbered
 * name and a daemon setting. A null nameFormat or null daemon leaves that property as the delegate
 * set it.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

  public final ThreadFactory delegate;

  public final String nameFormat;

  public final AtomicLong counter;

  public final Boolean daemon;

  public NamedThreadFactory(
      ThreadFactory threadFactory, String nameFormat, AtomicLong counter, Boolean daemon) {
    this.delegate = threadFactory;
    this.nameFormat = nameFormat;
    this.counter = counter;
    this.daemon = daemon;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    Thread newThread = this.delegate.newThread(runnable);
    Objects.requireNonNull(newThread);
    String format = this.nameFormat;
    if (format != null) {
      AtomicLong counter = this.counter;
      Objects.requireNonNull(counter);
      // getAndIncrement gives each thread a distinct number from the shared counter: with format
      // "worker-%d" and the counter at 0, threads become worker-0, worker-1 and so on. Locale.ROOT
      // keeps the digits independent of the device locale.
      Object[] objArr = {Long.valueOf(counter.getAndIncrement())};
      newThread.setName(String.format(Locale.ROOT, format, objArr));
    }
    Boolean daemon = this.daemon;
    if (daemon != null) {
      newThread.setDaemon(daemon.booleanValue());
    }
    return newThread;
  }
}
