/*
 * Draws one of three composable pieces when called with a Composer and an Integer. The variant
 * picks the piece: 0 draws the finished panel for a Session, 1 draws the passage tab for
 * HandCounts, and any other value draws the prayer walk summary card for a List. Each call passes
 * along the stored content, the enabled flag and the kind, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;

public final class ComposableLambda5 implements TwoArgSuspendFunction {
    public final int variant;
    public final Object content;
    public final boolean enabled;
    public final int kind;

    /**
     * The argument order differs from the field order: the first int becomes kind and the second
     * becomes variant.
     */
    public ComposableLambda5(int i, boolean z, int i2, Object obj) {
        this.variant = i2;
        this.content = obj;
        this.enabled = z;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (this.variant) {
            case 0:
                // The Integer argument is only null-checked, and the stored kind is passed on in
                // its place.
                integer.getClass();
                AudioPrayerScreenKt.renderFinishedPanel((Session) this.content, this.enabled, composer, this.kind);
                return Unit.INSTANCE;
            case 1:
                integer.getClass();
                LiveStudySheetKt.renderPassageTab((HandCounts) this.content, this.enabled, composer, this.kind);
                return Unit.INSTANCE;
            default:
                integer.intValue();
                // Only this branch sets the low bit of kind before calling updateChangedFlags, so
                // a kind of 4 goes in as 5.
                PrayerWalkViews.PrayerWalkSummaryCard((List) this.content, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.kind | 1));
                return Unit.INSTANCE;
        }
    }
}
