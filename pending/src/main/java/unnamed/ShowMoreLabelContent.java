/*
 * Composable lambda that takes a layout scope, a Composer and a changed-flags int, and renders one
 * of four list-driven pieces of content from the captured items and state, chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.jvm.functions.Function3;

public final class ShowMoreLabelContent implements Function3 {
    public final int kind;
    public final List items;
    public final MutableState state;

    public ShowMoreLabelContent(List list, MutableState mutableState, int i) {
        this.kind = i;
        this.items = list;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // The scope type the first argument must have depends on kind: lazy item for 0, row for 1,
        // box with constraints for 2, column for anything else; passing a different scope throws
        // ClassCastException. Kinds above 3 behave like 3.
        switch (i) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                return BibleStudiesScreenKt.studyFilterChips(this.items, this.state, lazyItemScope, composer, intValue);
            case 1:
                RowScope rowScope = (RowScope) obj;
                return CycleScreenCards.cycleCardsRow(this.items, this.state, rowScope, composer, intValue);
            case 2:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                return PrayerGardenScreenKt.renderGardenPlot(this.items, this.state, boxWithConstraintsScope, composer, intValue);
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                return PrayerGardenScreenKt.renderTestimonyList(this.items, this.state, columnScope, composer, intValue);
        }
    }
}
