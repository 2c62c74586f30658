/*
 * A no-argument callback that, when invoked, reads the route of the captured PickItem and passes
 * it to the captured Function1, returning Unit. All three variant branches do the same thing, so
 * variant does not change the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DeferredStringAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final PickItem source;

    /**
     * pickItem must be non-null, since invoke dereferences it.
     */
    public DeferredStringAction(Function1 function1, PickItem pickItem, int i) {
        this.variant = i;
        this.callback = function1;
        this.source = pickItem;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.variant) {
            case 0:
                str = this.source.route;
                this.callback.invoke(str);
                return Unit.INSTANCE;
            case 1:
                str = this.source.route;
                this.callback.invoke(str);
                return Unit.INSTANCE;
            default:
                str = this.source.route;
                this.callback.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
