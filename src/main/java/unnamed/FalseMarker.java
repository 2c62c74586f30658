package unnamed;

/**
 * The copy's single-value handler, two of the library's in one class: kind 0 ignores the value
 * (Flogger's MetadataHandler.Builder IGNORE_VALUE), kind 1 emits it as a key/value pair
 * (MetadataKeyValueHandlers EMIT_METADATA).
 */
public final class FalseMarker {
    public final int kind;

    public FalseMarker(int kind) {
        this.kind = kind;
    }

    public final void write(KeyToken key, Object value, LogSink sink) {
        if (this.kind != 0) {
            sink.appendContext(value, key.label);
        }
    }
}
