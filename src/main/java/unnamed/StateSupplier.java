package unnamed;

import androidx.compose.runtime.SnapshotIntStateKt;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

// Case 0 returns the first element's type; otherwise a mutable int state seeded from the list (0 if none).
public final class StateSupplier implements Function0 {

    public final int kind;

    public final ArrayList list;

    public StateSupplier(
        final int kind,
        final ArrayList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // An empty list throws IndexOutOfBoundsException here. The element must be a
                // KTypeProjectionWrapper.
                return ((KTypeProjectionWrapper) list.get(0)).getClassifier();
            }
            default: {
                // A first element that is not an Integer throws ClassCastException.
                final Integer p = (Integer) ListUtils.firstOrNull(list);
                return SnapshotIntStateKt.mutableIntStateOf(p != null ? p.intValue() : 0);
            }
        }
    }

}
