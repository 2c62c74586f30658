/*
 * Callback that emits a copy of the stored Passage to UiStateStore. The copy keeps the book,
 * chapter, verse range and name, but its segment is 0 when reset is true and seg otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FrameUpdater implements Function0 {
    public FrameUpdater(Passage state, boolean reset, int seg) {
        this.state = state;
        this.reset = reset;
        this.seg = seg;
    }

    public final Passage state;

    public final boolean reset;

    public final int seg;

    @Override
    public final Object invoke() {
        Function0 config = UiStateStore.configSupplier;
        int newSeg = reset ? 0 : seg;
        Passage st = state;
        UiStateStore.emit(new Passage(st.bookIndex,
                st.chapter, st.fromVerse, st.toVerse, newSeg, st.bookName));
        return Unit.INSTANCE;
    }
}
