/*
 * A Compose restart callback that stores one JourneyTrack call's journey, progress and changed
 * mask, and repeats that call with a new Composer on each invocation.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class JourneyTrackLambda implements TwoArgSuspendFunction {
    public final Journey journey;
    public final double progress;
    public final int flags;

    public JourneyTrackLambda(Journey journey, double progress, int flags) {
        this.journey = journey;
        this.progress = progress;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Journey journey = this.journey;
        double progress = this.progress;
        // The passed-in changed value is ignored. The stored mask, with its lowest bit forced on,
        // is used instead, e.g. 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        WalkScreenKt.JourneyTrack(journey, progress, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
