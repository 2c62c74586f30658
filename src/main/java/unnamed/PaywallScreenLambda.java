package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvalio.app.data.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Restart lambda that calls PaywallKt.PaywallScreen again with the view model, state and content
 * it captured.
 */
public final class PaywallScreenLambda implements TwoArgSuspendFunction {
    public final int mode;
    public final AppViewModel viewModel;
    public final CoachType state;
    public final Function0 content;
    public final int flags;

    /**
     * changedFlags is stored as mode, and i is stored as flags.
     */
    public PaywallScreenLambda(AppViewModel viewModel, CoachType state, Function0 showPaywall, int i, int changedFlags) {
        this.mode = changedFlags;
        this.viewModel = viewModel;
        this.state = state;
        this.content = showPaywall;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Both branches make the same call, so mode does not change what happens.
        switch (this.mode) {
            default:
                ((Integer) flags).intValue();
                // The composer comes from the first argument, and the stored flags get bit 1 set
                // before updateChangedFlags.
                PaywallKt.PaywallScreen(this.viewModel, this.state, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) flags).intValue();
                PaywallKt.PaywallScreen(this.viewModel, this.state, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
