/*
 * Sends each finished CounterBuffer through the datatransport runtime to the CCT destination. The
 * constructor initializes the runtime for the given context and prepares transports that are
 * created lazily. onResult then picks a transport from the settings format and schedules the
 * buffer's bytes as an event.
 */
package unnamed;

import android.content.Context;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.components.Lazy;

public final class PayloadDispatcher implements OnResultListener {
    public final SettingsSource settings;
    public Lazy jsonTransport;
    public final Lazy transport;

    public PayloadDispatcher(Context context, SettingsSource settingsSource) {
        this.settings = settingsSource;
        CCTDestination destination = CCTDestination.INSTANCE;
        TransportRuntime.initialize(context);
        TransportFactory factory = TransportRuntime.getInstance().newFactory(destination);
        // The json transport is prepared only when the destination supports json encoding.
        // Otherwise jsonTransport stays null, and results in format 0 are dropped without being
        // sent.
        if (destination.getSupportedEncodings().contains(Encoding.of("json"))) {
            this.jsonTransport = new Lazy(new TransportProvider(factory, 2));
        }
        this.transport = new Lazy(new TransportProvider(factory, 3));
    }

    @Override
    public final void onResult(CounterBuffer counterBuffer) {
        SettingsSource settingsSource = this.settings;
        JobPriority jobPriority = JobPriority.VERY_LOW;
        JobPriority jobPriority2 = JobPriority.DEFAULT;
        int level = counterBuffer.level;
        int format = settingsSource.format;
        // Format 0 goes to the json transport. Any other format uses the second transport, which
        // the constructor always creates.
        if (format == 0) {
            Lazy jsonTransport = this.jsonTransport;
            if (jsonTransport != null) {
                EventTransport eventTransport = (EventTransport) jsonTransport.get();
                // A nonzero level schedules the event with DEFAULT priority, and level 0 uses
                // VERY_LOW. The branch below follows the same rule.
                ReportEvent reportEvent = level != 0 ? new ReportEvent(counterBuffer.toBytes(format), jobPriority2, null) : new ReportEvent(counterBuffer.toBytes(format), jobPriority, null);
                eventTransport.schedule(reportEvent, new ScheduleCallback(0));
            }
            return;
        }
        EventTransport eventTransport2 = (EventTransport) this.transport.get();
        ReportEvent reportEvent2 = level != 0 ? new ReportEvent(counterBuffer.toBytes(format), jobPriority2, null) : new ReportEvent(counterBuffer.toBytes(format), jobPriority, null);
        eventTransport2.schedule(reportEvent2, new ScheduleCallback(0));
    }
}
