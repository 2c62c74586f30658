/*
 * Composable lambda that, when invoked with a Composer and an Integer, renders PartnerBody for the
 * stored loading state with the stored flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SwitchableComposable implements TwoArgSuspendFunction {
    public final LoadingState content;
    public final int flags;
    public final int kind;

    public SwitchableComposable(LoadingState content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        LoadingState loadingState = this.content;
        // Both branches make the same call, so kind does not change what is rendered.
        switch (this.kind) {
            case 0:
                int i = this.flags;
                PartnerCoachingScreenKt.PartnerBody(loadingState, composer, i);
                return Unit.INSTANCE;
            default:
                int i2 = this.flags;
                PartnerCoachingScreenKt.PartnerBody(loadingState, composer, i2);
                return Unit.INSTANCE;
        }
    }
}
