/*
 * Registers a handler with a back-press dispatcher, scoped to the given lifecycle owner, by
 * wrapping the handler in an EventObserver constructed with true.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;

public abstract class SubscriptionHelper {
    public static void subscribe(OnBackPressedDispatcher owner, LifecycleOwner event, Function1 handler) {
        EventObserver observer = new EventObserver(true, handler);
        owner.addCallback(event, observer);
    }
}
