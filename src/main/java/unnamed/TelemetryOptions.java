package unnamed;

/**
 * Play services' TelemetryLoggingOptions, which keeps its api name private.
 */
public final class TelemetryOptions {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
