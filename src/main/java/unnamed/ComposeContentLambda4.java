/*
 * Two-argument callback that renders one of two tabs for a fixed event and a fixed enabled flag,
 * picked by its variant code.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeContentLambda4 implements TwoArgSuspendFunction {
    public final int variant;
    public final BabyEvent event;
    public final boolean enabled;

    public ComposeContentLambda4(BabyEvent babyEvent, boolean z, int i) {
        this.variant = i;
        this.event = babyEvent;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Code 0 renders the today tab entry and every other code renders the growth tab
                // content; the composer and the integer argument are passed through unchanged.
                return BabyScreenKt.todayTabEntry(this.event, this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BabyScreenKt.growthTabContent(this.event, this.enabled, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
