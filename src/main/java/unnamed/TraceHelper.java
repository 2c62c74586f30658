package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import java.util.Map;

public abstract class TraceHelper {
    /** Data class hashCode step over a map field: (map hash + result) * prime. */
    public static int hashMap(Map map, int result, int prime) {
        return (map.hashCode() + result) * prime;
    }

    /** Closes the two layout nodes (a row inside a column) a composable body left open, then tells whether a trace is running. */
    public static boolean isTraceEnding(Composer composer) {
        composer.endNode();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
