/*
 * Captures the arguments for one testimony post column so they can be handed to Compose as a
 * content lambda that takes a ColumnScope, a Composer and a change mask. The constructor stores
 * each value unchanged. invoke then passes them all, in the same order, to
 * TestimonyWallScreenKt.TestimonyPostColumn, followed by the three lambda arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ColumnContentFunction implements Function3 {
    public final boolean enabled;
    public final TestimonyPostDoc post;
    public final boolean expanded;
    public final String text;
    public final MutableState textState;
    public final boolean editable;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onEdit;
    public final Function0 onShare;
    public final Function0 onDelete;
    public final boolean selected;
    public final MutableState menuState;

    public ColumnContentFunction(boolean enabled, TestimonyPostDoc post, boolean expanded, String text, MutableState textState, boolean editable, Function0 onClick, Function0 onLongClick, Function0 onEdit, Function0 onShare, Function0 onDelete, boolean selected, MutableState menuState) {
        this.enabled = enabled;
        this.post = post;
        this.expanded = expanded;
        this.text = text;
        this.textState = textState;
        this.editable = editable;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.selected = selected;
        this.menuState = menuState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The third argument is the boxed int change mask from the Compose runtime. Unboxing it
        // throws if it is null, and the cast throws if it is not an Integer.
        int intValue = (Integer) changed;
        // Returns whatever TestimonyPostColumn returns. The scope and composer casts throw
        // ClassCastException if this is invoked with any other argument types.
        return TestimonyWallScreenKt.TestimonyPostColumn(this.enabled, this.post, this.expanded, this.text, this.textState, this.editable, this.onClick, this.onLongClick, this.onEdit, this.onShare, this.onDelete, this.selected, this.menuState, (ColumnScope) scope, (Composer) composer, intValue);
    }
}
