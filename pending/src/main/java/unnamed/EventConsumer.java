package unnamed;

public final class EventConsumer implements ResultConsumer {
    public final AuthClient analytics;
    public final AesGcmSivVariant source;

    public EventConsumer(AuthClient analytics, AesGcmSivVariant source) {
        this.analytics = analytics;
        this.source = source;
    }

    @Override
    public final void accept(Object obj) {
        // Any payload other than a ResponseStatus fails here with a ClassCastException.
        ResponseStatus s0 = (ResponseStatus) obj;
        // Each status is reported with the source's label attached.
        this.analytics.onStatus(s0, this.source.label);
    }
}
