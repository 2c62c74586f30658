/*
 * Listener for one RecyclerView item move animation run by DefaultItemAnimator. On cancel it snaps
 * each animated axis back to zero translation. On end it detaches itself, reports the move as
 * finished, removes the holder from the animator's move list and lets the animator signal when
 * everything is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DefaultItemAnimatorMoves;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimator owner;
    public final RecyclerView.ViewHolder item;
    public final int animateX;
    public final View view;
    public final int animateY;
    public final ViewPropertyAnimator animator;

    public ViewAnimatorListener(DefaultItemAnimator defaultItemAnimator, RecyclerView.ViewHolder viewHolder, int i, View view, int i2, ViewPropertyAnimator animate) {
        this.owner = defaultItemAnimator;
        this.item = viewHolder;
        this.animateX = i;
        this.view = view;
        this.animateY = i2;
        this.animator = animate;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animator) {
        // The framework follows a cancel with onAnimationEnd, so the move-list cleanup still
        // happens there.
        int i = this.animateX;
        View view = this.view;
        // Only axes with a nonzero delta are reset; for example, a purely vertical move (animateX
        // 0) leaves translationX untouched.
        if (i != 0) {
            view.setTranslationX(0.0f);
        }
        if (this.animateY != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        // Clearing the listener first stops this callback from firing again when the view's
        // ViewPropertyAnimator is reused.
        this.animator.setListener(null);
        this.owner.dispatchMoveFinished(this.item);
        // The holder is removed before dispatchFinishedWhenDone runs, so that call sees the move
        // list without it.
        DefaultItemAnimatorMoves.moveAnimations(this.owner).remove(this.item);
        DefaultItemAnimatorMoves.dispatchFinishedWhenDone(this.owner);
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        this.owner.getClass();
    }
}
