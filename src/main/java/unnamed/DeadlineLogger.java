/*
 * Cancels a client call whose deadline has passed, giving DEADLINE_EXCEEDED a readable
 * description. The description holds the overdue time, the name-resolution delay taken from the
 * call options, and the insight the call's listener adds.
 */
package unnamed;

import io.grpc.internal.InsightBuilder;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeadlineLogger implements Runnable {
   public final ClientCallImpl call;
   public final long overdueNanos;

   public DeadlineLogger(ClientCallImpl call, long overdueNanos) {
      this.call = call;
      this.overdueNanos = overdueNanos;
   }

   @Override
   public final void run() {
      InsightBuilder insight = new InsightBuilder();
      ClientCallImpl call = this.call;
      call.listener.appendTimeoutInsight(insight);
      long overdue = this.overdueNanos;
      long abs = Math.abs(overdue);
      TimeUnit unit = TimeUnit.SECONDS;
      long seconds = abs / unit.toNanos(1L);
      // Both parts come from the absolute value and the sign is printed separately. For example,
      // -1500000000 ns gives "-1.500000000s".
      long nanos = Math.abs(overdue) % unit.toNanos(1L);
      StringBuilder builder = new StringBuilder("deadline exceeded after ");
      if (overdue < 0L) {
         builder.append('-');
      }

      builder.append(seconds);
      // The nanoseconds are zero-padded to nine digits, so 5000000 ns prints as ".005000000".
      builder.append(String.format(Locale.US, ".%09d", nanos)).append("s. ");
      // The delay value is read from the call options, and when it is absent the message
      // reports 0.
      Long delay = (Long) call.requestHeaders.getOption(ClientStreamTracer.NAME_RESOLUTION_DELAYED);
      double delaySeconds = delay == null ? 0.0D : delay.longValue() / ClientCallImpl.NANOS_PER_SECOND;
      builder.append(String.format(Locale.US, "Name resolution delay %.9f seconds. ", delaySeconds)).append(insight);
      // The listener receives the cancel with the full description attached to the status.
      call.listener.cancel(io.grpc.Status.DEADLINE_EXCEEDED.withDescription(builder.toString()));
   }
}
