// Firebase's DelegatingScheduledFuture.Resolver (package-private there; its addCompleter is the copy's schedule):
// written from the copy's callers.
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledJob {
    ScheduledFuture schedule(ScheduledCompleter completer);
}
