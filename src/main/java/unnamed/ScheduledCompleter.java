// Firebase's DelegatingScheduledFuture.Completer as the copy's runnables use it (its anonymous class is package-private
// there): it holds the future that the runnables set or fail.
package unnamed;

public final class ScheduledCompleter {
    public final ScheduledFutureTask future;

    public ScheduledCompleter(ScheduledFutureTask future) {
        this.future = future;
    }
}
