/*
 * Adapts a composable call to a two-argument function: the first argument is taken as the
 * Composer, and the stored variant picks which of eight composables receives the stored content
 * and flags. Each branch returns Unit.INSTANCE, so callers never get a result from the composable
 * itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

// Invokes one of several composables, chosen by variant, with the stored content and flags.
public final class ComposableLambdaAdapter implements TwoArgSuspendFunction {
    /**
     * Read on every invoke to pick the target; values 0 to 6 have their own case, and any other
     * value, including negatives, falls to the default case.
     */
    public final int variant;
    public final AppState content;
    public final int flags;

    public ComposableLambdaAdapter(AppState content, int flags, int variant) {
        this.variant = variant;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object count) {
        switch (this.variant) {
            case 0:
                // The first argument must be a Composer; any other type fails here with a
                // ClassCastException.
                BodyEnergyKt.invokePlanCard(this.content, (Composer) value, this.flags);
                return Unit.INSTANCE;
            case 1:
                CycleScreenCards.showCycleStrip(this.content, (Composer) value, this.flags);
                return Unit.INSTANCE;
            case 2:
                CycleScreenCards.showNormalCard(this.content, (Composer) value, this.flags);
                return Unit.INSTANCE;
            case 3:
                ((Integer) count).intValue();
                // Sets bit 0 of the stored flags and passes them through updateChangedFlags, the
                // form Compose uses when it reruns a composable from its recompose scope. Cases 0,
                // 1, 2 and 5 pass the flags unchanged instead.
                FaithScreenKt.TraditionPracticeCard(this.content, (Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) count).intValue();
                HealthHelperScreensKt.WholeYouSection(this.content, (Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                MindScreenKt.renderHourglassWeek(this.content, (Composer) value, this.flags);
                return Unit.INSTANCE;
            case 6:
                ((Integer) count).intValue();
                SafetyScreensKt.SafetyOverlayHost(this.content, (Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) count).intValue();
                SupportHerCycleUi.ShareWithHusbandCard(this.content, (Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
