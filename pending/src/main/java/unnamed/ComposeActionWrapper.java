/*
 * Packs the arguments of two form-coach composables into a two-argument callback: when Compose
 * calls it with a composer, the stored pose mode, body, modifier and flags are passed on unchanged
 * to one of two composable functions, picked by variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class ComposeActionWrapper implements TwoArgSuspendFunction {
    public final int variant;
    public final PoseMode config;
    public final TwoArgSuspendFunction body;
    public final Function0 modifier;
    public final int flags;

    public ComposeActionWrapper(PoseMode config, TwoArgSuspendFunction body, Function0 modifier, int flags, int i) {
        this.variant = i;
        this.config = config;
        this.body = body;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Function0 modifier = this.modifier;
        // Variant 0 draws the session view. Every other value, not only 1, draws the camera view,
        // and both branches return the same singleton.
        switch (this.variant) {
            case 0:
                FormCoachScreenKt.formCoachSessionView(config, body, modifier, composer, this.flags);
                return InitializedFieldsOption.INSTANCE;
            default:
                FormCoachScreenKt.formCoachCameraView(config, body, modifier, composer, this.flags);
                return InitializedFieldsOption.INSTANCE;
        }
    }
}
