// A per-item text function, by kind: 11 writes one CareSignals signal as "name=1" or "name=0" (the form CareSignals.load reads back).
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1 {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 11:
                Map.Entry signal = (Map.Entry) item;
                return signal.getKey() + "=" + (Boolean.TRUE.equals(signal.getValue()) ? "1" : "0");
            default:
                throw new IllegalArgumentException("No item text of kind " + kind);
        }
    }
}
