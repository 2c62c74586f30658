/*
 * Fans a ConnectionOutcome out to a list of ResultListener objects, which the constructor seeds
 * with one ContextResultListener built from the given Context and ListenerConfig.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeListener implements ResultListener {
    public final ArrayList listeners;

    @Override
    public final void onResult(ConnectionOutcome connectionResult) {
        // Listeners run in list order on the calling thread, so an exception from one skips every
        // later one.
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((ResultListener) it.next()).onResult(connectionResult);
        }
    }

    public CompositeListener(Context context, ListenerConfig arguments) {
        this.listeners = new ArrayList();
        this.listeners.add(new ContextResultListener(context, arguments));
    }
}
