package unnamed;

/**
 * The copy's key/value handler (Flogger's MetadataKey.KeyValueHandler, whose handle(label, value)
 * the copy names appendContext(value, label)).
 */
public interface LogSink {
    void appendContext(Object value, String key);
}
