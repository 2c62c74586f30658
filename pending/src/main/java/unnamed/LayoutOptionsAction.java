package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

public final class LayoutOptionsAction implements Vf0 {
    public final Participant participant;
    public final LiveRoomState roomState;
    public final boolean $enabled;
    public final boolean $checked;
    public final boolean $selected;
    public final Pf0 $leading;
    public final Pf0 $trailing;

    public LayoutOptionsAction(Participant participant, LiveRoomState liveRoomState, boolean z, boolean z2, boolean z3, Pf0 function0, Pf0 function02) {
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
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        return LiveRoomScreens.personSheetContent(this.participant, this.roomState, this.$enabled, this.$checked, this.$selected, this.$leading, this.$trailing, columnScope, composer, intValue);
    }
}
