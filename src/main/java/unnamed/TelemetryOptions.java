package unnamed;

/**
 * Play services' TelemetryLoggingOptions, which keeps its api name private: written from the
 * copy's caller, TelemetryServiceClient.
 */
public final class TelemetryOptions {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
