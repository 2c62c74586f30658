/*
 * A Compose restart callback: it holds the arguments of one SeasonGroupSection call and, when
 * invoked with a Composer, calls SeasonGroupSection again with them. Both switch branches do the
 * same work, so the stored variant never changes the outcome.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SeasonGroupLambda implements TwoArgSuspendFunction {
    /**
     * Only picks a switch branch in invoke, and every branch makes the same call.
     */
    public final int variant;
    public final ChurchState state;
    public final ChurchDoc callbacks;
    public final String title;
    public final boolean isSelected;
    public final boolean isEnabled;
    /**
     * The changed mask from the first call, reused on every restart instead of the value passed to
     * invoke.
     */
    public final int flags;

    public SeasonGroupLambda(ChurchState state, ChurchDoc callbacks, String title, boolean isSelected, boolean isEnabled, int flags, int variant) {
        this.variant = variant;
        this.state = state;
        this.callbacks = callbacks;
        this.title = title;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                // The second argument is unboxed but its value is not used; recomposition relies
                // on the stored flags instead.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ChurchState state = this.state;
                ChurchDoc callbacks = this.callbacks;
                String title = this.title;
                boolean isSelected = this.isSelected;
                boolean isEnabled = this.isEnabled;
                // Or-ing in 1 always sets the lowest bit before updateChangedFlags runs, e.g.
                // stored flags 6 are passed as 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChurchCareScreensKt.SeasonGroupSection(state, callbacks, title, isSelected, isEnabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ChurchState state = this.state;
                ChurchDoc callbacks = this.callbacks;
                String title = this.title;
                boolean isSelected = this.isSelected;
                boolean isEnabled = this.isEnabled;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChurchCareScreensKt.SeasonGroupSection(state, callbacks, title, isSelected, isEnabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
