/*
 * Resets the flash overlay on clear(). It logs a tag, cancels any running animator and drops it,
 * then sets the view's alpha and its brightness to zero. A second call skips the cancel because
 * the field is null.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScreenFlashController implements Clearable {
    public ValueAnimator animator;
    public final FlashOverlayView view;

    public ScreenFlashController(FlashOverlayView layout) {
        this.view = layout;
    }

    @Override
    public final void clear() {
        LogUtils2.log("ScreenFlashView");
        if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
        this.view.setAlpha(0.0F);
        FlashOverlayView.applyBrightness(this.view, 0.0F);
    }
}
