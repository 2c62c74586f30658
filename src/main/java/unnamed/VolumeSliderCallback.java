/*
 * One-argument callback whose mode selects its role. Mode 0 stores a float volume for the target
 * and updates that target's player. Any other mode sets the semantics content description to the
 * target's title followed by " volume".
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class VolumeSliderCallback implements Function1 {
    public final NoiseType target;
    public final int mode;

    public VolumeSliderCallback(NoiseType target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0: {
                float value = ((Number) p1).floatValue();
                NoiseType category = this.target;
                AmbientMixer.INSTANCE.getVolumes().put(category, value);
                LcgRandom random = (LcgRandom) AmbientMixer.INSTANCE.getPlayers().get(category);
                if (random != null) {
                    // Progress gets 90% of the volume. For example, 0.5 gives 0.45. A target with
                    // no player only gets its volume stored.
                    random.progress = value * 0.9f;
                }
                return Unit.INSTANCE;
            }
            default: {
                SemanticsPropertyReceiver p = (SemanticsPropertyReceiver) p1;
                SemanticsPropertiesKt.setContentDescription(p, this.target.getTitle() + " volume");
                return Unit.INSTANCE;
            }
        }
    }
}
