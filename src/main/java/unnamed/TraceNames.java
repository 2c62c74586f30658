package unnamed;

// For the bundled copy of androidx.core's font request worker (FontRequestWorker): the served
// androidx.tracing.Trace keeps its section label cut private.
public final class TraceNames {
    private TraceNames() {
    }

    // a trace section label holds at most 127 characters
    public static String sectionName(String name) {
        if (name.length() <= 127) {
            return name;
        }
        return name.substring(0, 127);
    }
}
