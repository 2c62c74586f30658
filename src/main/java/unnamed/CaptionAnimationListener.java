package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

/**
 * The listener IndicatorViewController puts on its caption animation, for the bundled copy of it
 * (HelperTextManager): shows the incoming caption at the start, and at the end records it as shown,
 * hides the outgoing one (clearing the error text) and settles the incoming one.
 */
public final class CaptionAnimationListener extends AnimatorListenerAdapter {
    public final HelperTextManager manager;
    public final int captionToShow;
    public final TextView captionViewToHide;
    public final int captionToHide;
    public final TextView captionViewToShow;

    public CaptionAnimationListener(HelperTextManager manager, int captionToShow, TextView captionViewToHide, int captionToHide, TextView captionViewToShow) {
        this.manager = manager;
        this.captionToShow = captionToShow;
        this.captionViewToHide = captionViewToHide;
        this.captionToHide = captionToHide;
        this.captionViewToShow = captionViewToShow;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        manager.currentState = captionToShow;
        manager.currentAnimator = null;
        if (captionViewToHide != null) {
            captionViewToHide.setVisibility(4);
            if (captionToHide == 1 && manager.errorView != null) {
                manager.errorView.setText(null);
            }
        }
        if (captionViewToShow != null) {
            captionViewToShow.setTranslationY(0f);
            captionViewToShow.setAlpha(1f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (captionViewToShow != null) {
            captionViewToShow.setVisibility(0);
            captionViewToShow.setAlpha(0f);
        }
    }
}
