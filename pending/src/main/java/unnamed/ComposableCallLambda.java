/*
 * Holds a title and subtitle and, when invoked with a Composer, passes them to one of seven
 * composables chosen by variant. Variants 0 to 5 each name one function, and every other value
 * uses the church invite section. The second argument is not read, and every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableCallLambda implements TwoArgSuspendFunction {

    public final int variant;

    public final String title;

    public final String subtitle;

    /**
     * Passed unchanged to the target as its changed-flags argument.
     */
    public final int flags;

    /**
     * Argument order differs from field order: title, flags, variant, subtitle.
     */
    public ComposableCallLambda(String title, int flags, int variant, String subtitle) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        switch (this.variant) {
            case 0:
                AboutYouScreenKt.StageChanged(this.title, this.subtitle, composer, this.flags);
                return Unit.INSTANCE;
            case 1:
                ExplainerKt.recomposeBlock(this.title, this.subtitle, composer, this.flags);
                return Unit.INSTANCE;
            case 2:
                HealthConnectScreens.showInfoCard(this.title, this.subtitle, composer, this.flags);
                return Unit.INSTANCE;
            case 3:
                LiveRoomScreens.showFloatingReaction(this.title, this.subtitle, composer, this.flags);
                return Unit.INSTANCE;
            case 4:
                MindScreens.showMindSectionHeader(this.title, this.subtitle, composer, this.flags);
                return Unit.INSTANCE;
            case 5:
                PricingScreenKt.pricingLine(this.title, this.subtitle, composer, this.flags);
                return Unit.INSTANCE;
            default:
                TogetherScreensKt.showChurchInviteSection(this.title, this.subtitle, composer, this.flags);
                return Unit.INSTANCE;
        }
    }
}
