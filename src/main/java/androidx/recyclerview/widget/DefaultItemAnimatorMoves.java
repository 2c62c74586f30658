package androidx.recyclerview.widget;

import java.util.ArrayList;

/**
 * Reaches what DefaultItemAnimator keeps package-private: its running move animations
 * (mMoveAnimations) and dispatchFinishedWhenDone, which the bundled copy of its move listener
 * (ViewAnimatorListener) uses when a move ends.
 */
public final class DefaultItemAnimatorMoves {
    private DefaultItemAnimatorMoves() {
    }

    public static ArrayList<RecyclerView.ViewHolder> moveAnimations(DefaultItemAnimator animator) {
        return animator.mMoveAnimations;
    }

    public static void dispatchFinishedWhenDone(DefaultItemAnimator animator) {
        animator.dispatchFinishedWhenDone();
    }
}
