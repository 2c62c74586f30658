package unnamed;

public abstract class SubscriptionHelper {
    public static void subscribe(SP0 owner, EventKey event, Qf0 handler) {
        // Wraps the handler in an observer with flag true, then registers it on owner for that
        // event.
        EventObserver observer = new EventObserver(true, handler);
        owner.a(event, observer);
    }
}
