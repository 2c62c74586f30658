/*
 * Drag callback that moves a view horizontally and dismisses it by swiping, for a
 * SwipeDismissBehavior. tryCaptureView admits a pointer and onViewCaptured records it along with
 * the starting left edge; clamping, fading and release all measure from that edge. While dragging,
 * horizontal motion is limited to one view width on the permitted side or sides, vertical motion
 * is frozen, and alpha fades between two width fractions. On release the view targets either its
 * start or one width away, and a CallbackRunnable is posted when the behavior's helper accepts
 * that target.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Field;

public final class SwipeDismissDragCallback extends DragCallback {
    /**
     * -1 means no pointer is tracked; it is set on capture and cleared on release.
     */
    public int activePointerId;
    /**
     * Left edge at capture time; every offset below is measured from it.
     */
    public int initialLeft;
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int clampHorizontalPosition(int proposedLeft, View view) {
        Field field = ViewCompatFlags.reflectedField;
        int layoutDir = view.getLayoutDirection();
        // Layout direction 1 is right-to-left, which mirrors the permitted side.
        boolean isRtl = layoutDir == 1;
        int delta = this.swipeBehavior.d;
        int minEdgeDelta;
        int maxEdgeDelta;
        // With d of 0, motion is allowed only toward the right in LTR ([initialLeft,
        // initialLeft+width]) and mirrored in RTL. d of 1 is the reverse, and any other value
        // allows one width either way. Example: initialLeft 0, width 300, d 0, LTR: a proposed
        // left of -50 clamps to 0 and 400 clamps to 300.
        if (delta == 0) {
            if (isRtl) {
                minEdgeDelta = this.initialLeft - view.getWidth();
                maxEdgeDelta = this.initialLeft;
            } else {
                minEdgeDelta = this.initialLeft;
                maxEdgeDelta = minEdgeDelta + view.getWidth();
            }
        } else if (delta != 1) {
            minEdgeDelta = this.initialLeft - view.getWidth();
            maxEdgeDelta = this.initialLeft + view.getWidth();
        } else if (isRtl) {
            minEdgeDelta = this.initialLeft;
            maxEdgeDelta = minEdgeDelta + view.getWidth();
        } else {
            minEdgeDelta = this.initialLeft - view.getWidth();
            maxEdgeDelta = this.initialLeft;
        }
        return Math.min(Math.max(minEdgeDelta, proposedLeft), maxEdgeDelta);
    }

    @Override
    public final int clampVerticalPosition(int top, View view) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int getViewDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(int pointerId, View view) {
        this.activePointerId = pointerId;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // c is true only for the duration of the disallow-intercept request and is reset right
            // after it.
            this.swipeBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.swipeBehavior.c = false;
        }
    }

    @Override
    public final void onDragStateChanged(int state) {
        // Drag state changes need no handling here.
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        // Alpha stays 1 up to e·width, is 0 from f·width on, and falls linearly in between.
        // Example: width 200, e 0.1, f 0.6 gives bounds 20 and 120, so an offset of 70 gives 1 −
        // 50/100 = 0.5.
        float distance = changedView.getWidth() * this.swipeBehavior.e;
        float threshold = changedView.getWidth() * this.swipeBehavior.f;
        float absDistance = Math.abs(left - this.initialLeft);
        if (absDistance <= distance) {
            changedView.setAlpha(1.0f);
        } else if (absDistance >= threshold) {
            changedView.setAlpha(0.0f);
        } else {
            changedView.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((absDistance - distance) / (threshold - distance))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        this.activePointerId = -1;
        int width = releasedChild.getWidth();
        boolean shouldClose;
        int finalLeft;
        // Without horizontal velocity, the view closes once it has moved at least half its width,
        // rounded, in either direction. Example: width 301 gives 150.5, which rounds to 151.
        if (xvel == 0.0f) {
            int distance = releasedChild.getLeft() - this.initialLeft;
            float threshold = releasedChild.getWidth() * 0.5f;
            shouldClose = Math.abs(distance) >= Math.round(threshold);
        } else {
            Field field = ViewCompatFlags.reflectedField;
            int layoutDir = releasedChild.getLayoutDirection();
            boolean rtl = layoutDir == 1;
            int dir = this.swipeBehavior.d;
            // With velocity, d 2 always closes. d 0 closes on a fling toward the right in LTR or
            // the left in RTL, and d 1 closes on the opposite fling. Any other value never closes.
            if (dir == 2) {
                shouldClose = true;
            } else if (dir == 0) {
                shouldClose = rtl ? xvel < 0.0f : xvel > 0.0f;
            } else if (dir == 1) {
                shouldClose = rtl ? xvel > 0.0f : xvel < 0.0f;
            } else {
                shouldClose = false;
            }
        }
        if (shouldClose) {
            // A leftward fling, or a view already left of its start, targets one width to the
            // left; otherwise the target is one width to the right. When not closing, the target
            // is the start position.
            if (xvel < 0.0f) {
                finalLeft = this.initialLeft - width;
            } else if (releasedChild.getLeft() < this.initialLeft) {
                finalLeft = this.initialLeft - width;
            } else {
                finalLeft = this.initialLeft + width;
            }
        } else {
            finalLeft = this.initialLeft;
        }
        // The settle runnable is posted to the next animation frame only when a.n returns true; it
        // carries whether the view is closing.
        if (this.swipeBehavior.a.n(finalLeft, releasedChild.getTop())) {
            CallbackRunnable settle = new CallbackRunnable(this.swipeBehavior, releasedChild, shouldClose);
            Field field2 = ViewCompatFlags.reflectedField;
            releasedChild.postOnAnimation(settle);
        }
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View view) {
        // While a pointer is tracked, a different pointer cannot capture the view; otherwise
        // canSwipeDismissView on the behavior decides.
        if (this.activePointerId != -1) {
            if (this.activePointerId != pointerId) {
                return false;
            }
        }
        return this.swipeBehavior.canSwipeDismissView(view);
    }
}
