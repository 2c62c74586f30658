/*
 * Zero-argument callback that calls BibleWalkScreenKt.openChapter with key plus offset and passes
 * gotoAnchor along.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements Function0 {
    public final int key;
    public final int offset;
    public final Function1 gotoAnchor;

    public IndexedCallback(int key, int offset, Function1 gotoAnchor) {
        this.key = key;
        this.offset = offset;
        this.gotoAnchor = gotoAnchor;
    }

    @Override
    public final Object invoke() {
        // Example: key 4 with offset -1 passes 3.
        BibleWalkScreenKt.openChapter(this.key + this.offset, this.gotoAnchor);
        return UnitValue.INSTANCE;
    }
}
