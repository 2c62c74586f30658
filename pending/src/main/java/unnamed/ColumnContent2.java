/*
 * Adapts two composable content builders to one three-argument function object, with kind picking
 * the target. Kind 0 calls BibleReaderDialogs.listeningBarContent and any other value calls
 * readerColumnContent. Either call gets the stored model and state holder plus the ColumnScope,
 * Composer and Integer passed to invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ColumnContent2 implements Function3 {
    public final int kind;
    public final ReaderState model;
    public final MutableState stateHolder;

    public ColumnContent2(ReaderState model, MutableState stateHolder, int kind) {
        this.kind = kind;
        this.model = model;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0:
                return BibleReaderDialogs.listeningBarContent(this.model, this.stateHolder, (ColumnScope) p0, (Composer) p1, (Integer) p2);
            default:
                return BibleReaderDialogs.readerColumnContent(this.model, this.stateHolder, (ColumnScope) p0, (Composer) p1, (Integer) p2);

        }
    }
}
