package unnamed;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

/** A sort key for sortedBy and CategoryComparator; kind picks it. */
public final class TopCounter implements Function1 {
    public final int kind;

    public TopCounter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            // A check-in: its date.
            case 11:
                return ((CheckInEntry) item).date;
            // An urge: its time.
            case 12:
                return ((Urge) item).time;
            // A partner summary (uid, cheers sent, last cheer time): its last cheer time.
            case 15:
                return ((Triple) item).getThird();
            default:
                throw new IllegalArgumentException("No sort key of kind " + kind);
        }
    }
}
