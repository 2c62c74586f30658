/*
 * An AnimationSet wrapping one animation that keeps a view in its parent's transition state until
 * the animation has run out and drawing has settled. The constructor posts this object to the
 * parent. Each run reposts it as long as a transformation was requested since the previous run,
 * and calls endViewTransition once the animation has ended or no frame asked for one. Both
 * getTransformation overloads set pending. When the wrapped animation stops, they set ended and
 * register a one-shot pre-draw listener that runs this object again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

    public final class ViewTransitionAnimation extends AnimationSet implements Runnable {
        public boolean ended;
        public boolean finished;
        public boolean pending = true;
        public final ViewGroup parent;
        public final View view;

        public ViewTransitionAnimation(Animation animation, ViewGroup viewGroup, View view) {
            super(false);
            this.parent = viewGroup;
            this.view = view;
            addAnimation(animation);
            viewGroup.post(this);
        }

        @Override
        public final boolean getTransformation(long currentTime, Transformation transformation) {
            this.pending = true;
            boolean hasEnded = this.ended;
            if (hasEnded) {
                // After the end, this keeps returning true until run has called endViewTransition,
                // so the parent keeps drawing the view until then.
                return !this.finished;
            }
            if (!super.getTransformation(currentTime, transformation)) {
                this.ended = true;
                // The pre-draw listener runs this object before the next draw, and that run ends
                // the transition because ended is now set.
                androidx.core.view.OneShotPreDrawListener.add(this.parent, this);
            }
            return true;
        }

        @Override
        public final void run() {
            boolean hasEnded = this.ended;
            ViewGroup viewGroup = this.parent;
            // pending is false when no getTransformation call happened since the last post,
            // meaning the view is no longer being animated, so the transition can end.
            if (hasEnded || !this.pending) {
                viewGroup.endViewTransition(this.view);
                this.finished = true;
                return;
            }
            // Clearing pending before reposting lets the next run detect whether a frame arrived
            // in between.
            this.pending = false;
            viewGroup.post(this);
        }

        @Override
        public final boolean getTransformation(long currentTime, Transformation transformation, float scale) {
            this.pending = true;
            boolean hasEnded = this.ended;
            if (hasEnded) {
                return !this.finished;
            }
            // Same logic as the two-argument overload, with scale passed through to the set.
            if (!super.getTransformation(currentTime, transformation, scale)) {
                this.ended = true;
                androidx.core.view.OneShotPreDrawListener.add(this.parent, this);
            }
            return true;
        }
    }
