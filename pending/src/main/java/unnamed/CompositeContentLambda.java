/*
 * Turns a call with a composer and a changed-flags integer into a call of one of two composable
 * content functions. It passes along the captured list and tap-count state, and the variant fixed
 * at construction picks the function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import java.util.List;

public final class CompositeContentLambda implements TwoArgSuspendFunction {
    public final int variant;
    public final List $enableAt;
    public final MutableIntState $tapCount;

    public CompositeContentLambda(List list, MutableIntState mutableIntState, int variant) {
        this.variant = variant;
        this.$enableAt = list;
        this.$tapCount = mutableIntState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Only variant 0 reaches tapGateContent; every other value, negative ones included, falls
        // through to tapGatePanel.
        switch (this.variant) {
            case 0:
                return TapGateScreens.tapGateContent(this.$enableAt, this.$tapCount, composer, intValue);
            default:
                return TapGatePanels.tapGatePanel(this.$enableAt, this.$tapCount, composer, intValue);
        }
    }
}
