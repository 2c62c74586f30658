/*
 * Holds an animation's type, duration and optional interpolator, with a mutable progress that
 * callers set and read back through the interpolator.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationState {
    public final Interpolator interpolator;
    public float progress;
    public final int type;
    public final long duration;

    public AnimationState(int typeLocal, Interpolator interpolatorLocal, long durationLocal) {
        this.type = typeLocal;
        this.interpolator = interpolatorLocal;
        this.duration = durationLocal;
    }

    public long getDuration() {
        return this.duration;
    }

    public float getInterpolatedProgress() {
        TimeInterpolator timeInterpolator = this.interpolator;
        // With no interpolator the raw progress is returned. Progress is not clamped, so values
        // outside 0 to 1 reach the interpolator as given.
        return timeInterpolator != null ? timeInterpolator.getInterpolation(this.progress) : this.progress;
    }

    public int getType() {
        return this.type;
    }

    public void setProgress(float progressLocal) {
        this.progress = progressLocal;
    }
}
