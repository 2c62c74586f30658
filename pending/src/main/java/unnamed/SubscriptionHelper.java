package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class SubscriptionHelper {
    public static void subscribe(SP0 owner, EventKey event, Function1 handler) {
        // Wraps the handler in an observer with flag true, then registers it on owner for that
        // event.
        EventObserver observer = new EventObserver(true, handler);
        owner.a(event, observer);
    }
}
