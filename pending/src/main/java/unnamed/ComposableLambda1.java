/*
 * Composable content lambda that keeps ten values captured from an entry list screen and, when
 * Compose calls it with a Composer and a changed-flags int, passes all of them unchanged to
 * EntryListScreen.entryListContent. The fields are fixed at construction, so showing different
 * entries, modes or callbacks needs a new instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableLambda1 implements TwoArgSuspendFunction {

    public final Function0 onMoveEntry;
    public final boolean moveMode;
    public final List entries;
    public final Set updatedParentIds;
    public final boolean sortMode;
    public final Function1 onReorder;
    public final ComposeBlock header;
    public final Function1 onSortModeChange;
    public final Function1 onMoveSelect;
    public final MutableState content;

    /**
     * The first argument must be a Composer and the second a boxed Integer; any other types fail
     * the casts with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        return EntryListScreen.entryListContent(this.onMoveEntry, this.moveMode, this.entries, this.updatedParentIds, this.sortMode, this.onReorder, this.header, this.onSortModeChange, this.onMoveSelect, this.content, composer, intValue);
    }

    public ComposableLambda1(Function0 onMoveEntry, boolean moveMode, List entries, Set updatedParentIds, boolean sortMode, Function1 onReorder, ComposeBlock header, Function1 onSortModeChange, Function1 onMoveSelect, MutableState content) {
        this.onMoveEntry = onMoveEntry;
        this.moveMode = moveMode;
        this.entries = entries;
        this.updatedParentIds = updatedParentIds;
        this.sortMode = sortMode;
        this.onReorder = onReorder;
        this.header = header;
        this.onSortModeChange = onSortModeChange;
        this.onMoveSelect = onMoveSelect;
        this.content = content;
    }
}
