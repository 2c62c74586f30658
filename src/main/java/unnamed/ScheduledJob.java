// Firebase's DelegatingScheduledFuture.Resolver (package-private there; its addCompleter is the copy's schedule).
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledJob {
    ScheduledFuture schedule(ScheduledCompleter completer);
}
