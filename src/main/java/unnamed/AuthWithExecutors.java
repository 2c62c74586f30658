/*
 * Subclass of FirebaseAuth that adds no behaviour of its own; its constructor passes the app, the
 * provider, three executors and a scheduled executor to the FirebaseAuth constructor in the same
 * order.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.inject.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AuthWithExecutors extends FirebaseAuth {
    public AuthWithExecutors(FirebaseApp configProvider, Provider mediaValue, Executor executor, Executor executor2, ScheduledExecutorService scheduledExecutorService, Executor executor3) {
        super(configProvider, mediaValue, executor, executor2, scheduledExecutorService, executor3);
    }
}
