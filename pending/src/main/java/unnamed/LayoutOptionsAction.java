/*
 * Adapts a composable content slot, which receives a column scope, a composer and an int, into a
 * call to LiveRoomScreens.personSheetContent. The call also forwards the participant, room state,
 * three flags and two callbacks captured at construction.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LayoutOptionsAction implements Function3 {
    public final Participant participant;
    public final LiveRoomState roomState;
    public final boolean $enabled;
    public final boolean $checked;
    public final boolean $selected;
    public final Function0 $leading;
    public final Function0 $trailing;

    /**
     * Stores each value unchanged, and every invocation passes them on in this same order.
     */
    public LayoutOptionsAction(Participant participant, LiveRoomState liveRoomState, boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02) {
        this.participant = participant;
        this.roomState = liveRoomState;
        this.$enabled = z;
        this.$checked = z2;
        this.$selected = z3;
        this.$leading = function0;
        this.$trailing = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each argument is cast without checks, so a caller passing other types gets a
        // ClassCastException, and a null third argument fails on unboxing.
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        return LiveRoomScreens.personSheetContent(this.participant, this.roomState, this.$enabled, this.$checked, this.$selected, this.$leading, this.$trailing, columnScope, composer, intValue);
    }
}
