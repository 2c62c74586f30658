package unnamed;

import android.content.Context;

public final class PayloadDispatcher implements OnResultListener {
    public final SettingsSource settings;
    public LazyProvider jsonTransport;
    public final LazyProvider transport;

    public PayloadDispatcher(Context context, SettingsSource settingsSource) {
        this.settings = settingsSource;
        EventDestination destination = EventDestination.INSTANCE;
        EventRuntime.initialize(context);
        EventTransportFactory factory = EventRuntime.getInstance().newFactory(destination);
        if (EventDestination.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"))) {
            this.jsonTransport = new LazyProvider(new TransportProvider(factory, 2));
        }
        this.transport = new LazyProvider(new TransportProvider(factory, 3));
    }

    @Override
    public final void onResult(CounterBuffer counterBuffer) {
        SettingsSource settingsSource = this.settings;
        JobPriority jobPriority = JobPriority.VERY_LOW;
        JobPriority jobPriority2 = JobPriority.DEFAULT;
        int level = counterBuffer.level;
        int format = settingsSource.format;
        if (format == 0) {
            LazyProvider jsonTransport = this.jsonTransport;
            if (jsonTransport != null) {
                EventTransport eventTransport = (EventTransport) jsonTransport.get();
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
