/*
 * Keeps a view visually at its pre-animation screen position when an inset animation moves it,
 * then eases it to its new place. onPrepare records the view's screen top before the layout
 * changes. onStart measures the new top and translates the view back by the difference. onProgress
 * shrinks that translation toward zero as the IME animation advances, and onEnd clears it.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class ViewOffsetCallback extends WindowInsetsAnimationCompat.Callback {

    public final View view;

    public int offset;

    /**
     * Reused buffer for getLocationOnScreen, where index 1 holds the y coordinate.
     */
    public final int[] location = new int[2];

    public int startTop;

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> list) {
        for (WindowInsetsAnimationCompat holder : list) {
            // 8 is the IME inset type.
            if ((holder.getTypeMask() & 8) != 0) {
                this.view.setTranslationY(Interpolators.lerp(this.offset, 0, holder.getInterpolatedFraction()));
                // Only the first IME animation in the list drives the translation.
                break;
            }
        }
        return insets;
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        this.view.getLocationOnScreen(this.location);
        this.startTop = this.location[1];
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        this.view.getLocationOnScreen(this.location);
        // Example: a top at 1200 before the layout change and at 900 after it gives an offset of
        // 300, so the view is first drawn back at 1200.
        this.offset = this.startTop - this.location[1];
        this.view.setTranslationY((float) this.offset);
        return bounds;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        // Clears any leftover translation in case the last progress fraction did not reach the
        // end.
        this.view.setTranslationY(0.0f);
    }

    public ViewOffsetCallback(View view) {
        super(0);
        this.view = view;
    }
}
