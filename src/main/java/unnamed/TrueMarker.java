package unnamed;

import com.google.common.flogger.util.Checks;
import java.util.Iterator;

/**
 * The copy's repeated-value handler, two of the library's in one class: kind 0 ignores the values
 * (Flogger's MetadataHandler.Builder IGNORE_REPEATED_VALUE), kind 1 emits each as a key/value pair
 * (MetadataKeyValueHandlers EMIT_REPEATED_METADATA).
 */
public final class TrueMarker {
    public final int kind;

    public TrueMarker(int kind) {
        this.kind = kind;
    }

    public final void write(KeyToken key, Iterator values, LogSink sink) {
        if (this.kind != 0) {
            Checks.checkState(key.repeating, "non repeating key");
            while (values.hasNext()) {
                sink.appendContext(values.next(), key.label);
            }
        }
    }
}
