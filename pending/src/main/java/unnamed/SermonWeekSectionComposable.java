/*
 * Re-runs the SermonWeekSection composable as a two-argument function of composer and integer,
 * using the captured view model, week data, title and highlight flag. All three branches make the
 * same call with the same arguments, so kind does not change the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvalio.app.data.AppViewModel;
import kotlin.Unit;

public final class SermonWeekSectionComposable implements TwoArgSuspendFunction {
    public final int changedFlags;
    public final int kind;
    public final boolean highlighted;
    public final ChurchState weekData;
    public final String weekTitle;
    public final AppViewModel viewModel;

    public SermonWeekSectionComposable(AppViewModel appViewModel, ChurchState churchState, String string, boolean bl, int n, int n2) {
        // The fifth constructor argument becomes changedFlags and the sixth becomes kind.
        this.kind = n2;
        this.viewModel = appViewModel;
        this.weekData = churchState;
        this.weekTitle = string;
        this.highlighted = bl;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // OR-ing 1 sets the lowest bit of the captured flags before updateChangedFlags
                // adjusts them; e.g. 6 becomes 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChurchCareScreensKt.SermonWeekSection(this.viewModel, this.weekData, this.weekTitle, this.highlighted, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChurchCareScreensKt.SermonWeekSection(this.viewModel, this.weekData, this.weekTitle, this.highlighted, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Case 0 falls out of the switch into the identical call below.
            case 0:
        }
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChurchCareScreensKt.SermonWeekSection(this.viewModel, this.weekData, this.weekTitle, this.highlighted, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
