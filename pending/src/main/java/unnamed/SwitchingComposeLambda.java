/*
 * Two-argument function that takes a Composer and an Integer flags value and calls one of four
 * NavigationKt content functions, chosen by kind. Every call also passes the captured callback and
 * ContextBridge. The two-argument constructor fixes kind at 0, while the three-argument one takes
 * it from frameIndex. Any value other than 0, 1 or 2 falls to the severityPad226 branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class SwitchingComposeLambda implements TwoArgSuspendFunction {

    public final Function1 callback;
    public final ContextBridge state;
    public final int kind;

    public SwitchingComposeLambda(ContextBridge state, Function1 callback) {
        this.kind = 0;
        this.state = state;
        this.callback = callback;
    }

    public SwitchingComposeLambda(int frameIndex, Function1 callback, ContextBridge state) {
        this.kind = frameIndex;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if obj2 is null.
        int flags = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return NavigationKt.navHostInnerScreen96(this.callback, this.state, composer, flags);
            case 1:
                return NavigationKt.legalPad686(this.callback, this.state, composer, flags);
            case 2:
                return NavigationKt.legalPad153(this.callback, this.state, composer, flags);
            default:
                return NavigationKt.severityPad226(this.callback, this.state, composer, flags);
        }
    }
}
