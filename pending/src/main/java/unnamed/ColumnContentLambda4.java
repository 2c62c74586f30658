/*
 * Captures sheet settings and two callbacks, then acts as a three-argument content block: each
 * invoke casts its arguments to a ColumnScope, a Composer and an Integer and hands them, with
 * every captured value, to LiveRoomScreens.hostSheetContent, returning its result.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class ColumnContentLambda4 implements Function3 {
    public final boolean expanded;
    public final boolean enabled;
    public final Function0 leading;
    public final Function0 trailing;
    public final Bar colors;
    public final LiveRoomState contentPadding;

    /**
     * The bar and liveRoomState arguments are stored in colors and contentPadding, and reach
     * hostSheetContent in that order.
     */
    public ColumnContentLambda4(boolean expanded, boolean enabled, Function0 leading, Function0 trailing, Bar bar, LiveRoomState liveRoomState) {
        this.expanded = expanded;
        this.enabled = enabled;
        this.leading = leading;
        this.trailing = trailing;
        this.colors = bar;
        this.contentPadding = liveRoomState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Bar bar = this.colors;
        LiveRoomState liveRoomState = this.contentPadding;
        return LiveRoomScreens.hostSheetContent(this.expanded, this.enabled, this.leading, this.trailing, bar, liveRoomState, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
