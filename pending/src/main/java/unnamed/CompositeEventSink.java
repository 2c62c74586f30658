/*
 * Fans each result event out to a list of OnResultListener instances, which starts with a single
 * PayloadDispatcher built from the given context and settings.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeEventSink implements OnResultListener {
    public final ArrayList listeners = new ArrayList();

    public CompositeEventSink(Context context, SettingsSource payloadSettings) {
        this.listeners.add(new PayloadDispatcher(context, payloadSettings));
    }

    @Override
    public void onResult(CounterBuffer event) {
        ArrayList list = this.listeners;
        Iterator it = list.iterator();
        // Listeners run in insertion order; an exception from one stops delivery to those after
        // it.
        while (it.hasNext()) {
            ((OnResultListener) it.next()).onResult(event);
        }
    }
}
