package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The functions HabitNudges stores its log with; each stored line is "timestamp|key". Kind 16
 * reads a line (null when it is not one), 17 keeps what was read, 18 writes an entry as a line.
 */
public final class EntryLambdas implements Function1 {
    public final int kind;

    public EntryLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 16: {
                String line = (String) value;
                int cut = line.indexOf('|');
                if (cut <= 0 || cut == line.length() - 1) {
                    return null;
                }
                Long timestamp = StringsKt.toLongOrNull(line.substring(0, cut));
                return timestamp != null ? new LogEntry(timestamp, line.substring(cut + 1)) : null;
            }
            case 17:
                return value != null;
            default: {
                LogEntry entry = (LogEntry) value;
                return entry.timestamp + "|" + entry.key;
            }
        }
    }
}
