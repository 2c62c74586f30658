/*
 * Rerun lambda for the TrainingVoiceHint composable. It keeps every argument of the original call
 * and, when invoked with a Composer, calls the composable again with them. All three variants make
 * the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

// Recomposes TrainingVoiceHint with the captured arguments.
public final class TrainingVoiceHintContent implements TwoArgSuspendFunction {
    public final int variant;
    public final AudioFeedbackPlayer hint;
    public final boolean active;
    public final Modifier modifier;
    /**
     * startColor and endColor are forwarded as raw long values without conversion.
     */
    public final long startColor;
    public final long endColor;
    public final int changedFlags;
    public final int extraFlags;

    public TrainingVoiceHintContent(AudioFeedbackPlayer hint, boolean active, Modifier modifier, long startColor, long endColor, int changedFlags, int extraFlags, int variant) {
        this.variant = variant;
        this.hint = hint;
        this.active = active;
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object value, Object count) {
        // The variant only picks between identical branches, so any value produces the same call.
        switch (this.variant) {
            case 0:
            {
                Composer composer = (Composer) value;
                ((Integer) count).intValue();
                // Sets bit 0 of the stored changed flags and normalizes them with
                // updateChangedFlags, as Compose does when rerunning a composable from its scope;
                // extraFlags are passed unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TrainingVoiceViewsKt.TrainingVoiceHint_jA1GFJw(this.hint, this.active, this.modifier, this.startColor, this.endColor, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            }
            case 1:
            {
                Composer composer = (Composer) value;
                ((Integer) count).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TrainingVoiceViewsKt.TrainingVoiceHint_jA1GFJw(this.hint, this.active, this.modifier, this.startColor, this.endColor, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) value;
                ((Integer) count).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TrainingVoiceViewsKt.TrainingVoiceHint_jA1GFJw(this.hint, this.active, this.modifier, this.startColor, this.endColor, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
