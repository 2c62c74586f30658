// Text forms handed to joinToString; kind 2 writes a rhythm open as RhythmReminderManager.loadEvents reads it back.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 2: an OpenEvent as "key|time". */
public final class CanvasCallbackFactory implements Function1 {
    public final int kind;

    public CanvasCallbackFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind != 2) {
            throw new IllegalArgumentException("No text form of kind " + kind);
        }
        OpenEvent event = (OpenEvent) item;
        return event.key + "|" + event.time;
    }
}
