package unnamed;

import android.view.View;

import java.util.List;

/**
 * Holds the view at its old screen position when the keyboard changes layout, then moves it to its
 * new place along with the keyboard animation.
 */
public final class ViewOffsetCallback extends InsetsAnimationCallback {

    public final View view;

    public int offset;

    public final int[] location = new int[2];

    public int startTop;

    @Override
    public final WindowInsetsState onProgress(WindowInsetsState insets, List<InsetsAnimationHolder> list) {
        for (InsetsAnimationHolder holder : list) {
            // 8 is the IME inset type.
            if ((holder.impl.getTypeMask() & 8) != 0) {
                // Eases the translation from offset to 0 as the keyboard animation progresses.
                this.view.setTranslationY(Interpolators.lerp(this.offset, 0, holder.impl.getInterpolatedFraction()));
                break;
            }
        }
        return insets;
    }

    @Override
    public final void onPrepare(InsetsAnimationHolder animation) {
        this.view.getLocationOnScreen(this.location);
        // Captured before the inset change is laid out.
        this.startTop = this.location[1];
    }

    @Override
    public final InsetsAnimationBounds onStart(InsetsAnimationHolder animation, InsetsAnimationBounds bounds) {
        this.view.getLocationOnScreen(this.location);
        // For example, a top of 1200 before and 900 after gives offset 300, which draws the view
        // at its old spot.
        this.offset = this.startTop - this.location[1];
        this.view.setTranslationY((float) this.offset);
        return bounds;
    }

    @Override
    public final void onEnd(InsetsAnimationHolder animation) {
        // Clears any leftover translation if the last fraction did not reach 1.
        this.view.setTranslationY(0.0f);
    }

    public ViewOffsetCallback(View view) {
        super(0);
        this.view = view;
    }
}
