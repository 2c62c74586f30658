/*
 * Touch listener that scrolls a ListView automatically while a touch is held near its edges. On
 * down and move, onTouch turns the touch position into a speed per axis through computeScroll and
 * stores the speeds in the shared FadeState. If canScrollInDirection finds room, it starts a
 * CompleteTask, either at once or after the activation delay. Up and cancel call updateScroller to
 * record the ramp's current state. Every path of onTouch returns false, so the view's own handling
 * still receives each event.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.lang.reflect.Field;

public final class AutoScrollTouchListener implements View.OnTouchListener {
    public final AccelerateInterpolator interpolator;
    /**
     * Each per-axis array holds x at index 0 and y at index 1, matching the axis argument of
     * computeScroll.
     */
    public final float[] edgeRatio;
    public final float[] maxVelocity;
    public final float[] accelerationRate;
    public final float[] minSpeed;
    public final float[] maxSpeedLimit;
    public final FadeState scroller;
    public final ListView listView;
    public final ListView listViewRef;
    public final int mode;
    public final int activationDelay;
    /**
     * Defaults to false. While it is false, onTouch returns false at once without reading the
     * event or changing any state.
     */
    public boolean enabled;
    public boolean mDown;
    public boolean mActive;
    public boolean mIsRunning;
    public boolean mDownHandled;
    public CompleteTask scrollRunnable;
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public static float clamp(float value, float min, float max) {
        if (value > max) return max;
        return value < min ? min : value;
    }

    /**
     * Returns a weight from 0 to 1 for how deep pos lies inside an edge zone of width size. In
     * modes 0 and 1 the weight falls linearly from 1 at the edge to 0 at size; for example, pos 10
     * in a zone of 40 gives 0.75. A negative pos, meaning a point outside the view, counts as full
     * strength only in mode 1 while scrolling is running. In mode 2 the weight grows with the
     * distance outside instead. A zero size gives 0.
     */
    public final float computeEdgeMultiplier(float pos, float size) {
        if (size == 0.0f) return 0.0f;
        int mode = this.mode;
        if (mode == 0 || mode == 1) {
            if (pos >= size) return 0.0f;
            if (pos < 0.0f) {
                if (!mIsRunning || mode != 1) return 0.0f;
                return 1.0f;
            }
            return 1.0f - (pos / size);
        }
        if (mode == 2 && pos < 0.0f) {
            return pos / -size;
        }
        return 0.0f;
    }

    /**
     * Turns a touch coordinate into a signed speed on one axis. The edge zone is edgeRatio times
     * the view size, capped by maxVelocity. The result is eased by the interpolator, scaled by
     * accelerationRate times the list size, and clamped to between minSpeed and maxSpeedLimit. For
     * example, a 1000 px view with ratio 0.2 has a 200 px zone. At y = 950 the far-edge weight is
     * 1 − 50/200 = 0.75, which the interpolator turns into 0.5625, and multiplying by 0.001 × 1000
     * gives 0.5625 before the clamp.
     */
    public final float computeScroll(int axis, float delta, float totalSize, float listSize) {
        float margin = this.edgeRatio[axis] * totalSize;
        float clampedMargin = clamp(margin, 0.0f, this.maxVelocity[axis]);
        float edgeStart = computeEdgeMultiplier(delta, clampedMargin);
        // Subtracting the near-edge weight makes the sign carry the direction. Near the start edge
        // only edgeStart is non-zero, so the result is negative.
        float edgeEnd = computeEdgeMultiplier(totalSize - delta, clampedMargin) - edgeStart;

        float interpolated;
        if (edgeEnd < 0.0f) {
            interpolated = -this.interpolator.getInterpolation(-edgeEnd);
            interpolated = clamp(interpolated, -1.0f, 1.0f);
        } else if (edgeEnd > 0.0f) {
            interpolated = this.interpolator.getInterpolation(edgeEnd);
            interpolated = clamp(interpolated, -1.0f, 1.0f);
        } else {
            interpolated = 0.0f;
        }

        // Returning early keeps a zero weight at zero; the clamp below would otherwise raise it to
        // minSpeed.
        if (interpolated == 0.0f) return 0.0f;

        float rate = this.accelerationRate[axis];
        float minS = this.minSpeed[axis];
        float maxS = this.maxSpeedLimit[axis];
        float speed = rate * listSize;

        if (interpolated > 0.0f) {
            return clamp(speed * interpolated, minS, maxS);
        } else {
            return -clamp(speed * (-interpolated), minS, maxS);
        }
    }

    /**
     * Checks only the vertical speed's sign and reports whether the list has more content that
     * way. Going down, it checks for items past the last visible child or a last child that
     * reaches below the list's bottom. Going up, it checks for a first visible position above 0 or
     * a first child whose top is above the list.
     */
    public final boolean canScrollInDirection() {
        FadeState sc = this.scroller;
        // A zero vertical speed gives 0/0 = NaN, and the int cast turns NaN into 0, so the method
        // returns false.
        int dir = (int) (sc.endAlpha / Math.abs(sc.endAlpha));
        Math.abs(sc.startAlpha);
        if (dir == 0) return false;

        ListView lv = this.listViewRef;
        int itemCount = lv.getCount();
        if (itemCount == 0) return false;

        int childCount = lv.getChildCount();
        int firstVisible = lv.getFirstVisiblePosition();

        if (dir > 0) {
            if (firstVisible + childCount < itemCount) return true;
            return lv.getChildAt(childCount - 1).getBottom() > lv.getHeight();
        } else if (dir < 0) {
            if (firstVisible > 0) return true;
            return lv.getChildAt(0).getTop() < 0;
        }
        return false;
    }

    /**
     * While mActive is set, this only clears mIsRunning. Otherwise it stores in the FadeState how
     * long the ramp has run, clamped to between 0 and delayMs, along with the alpha and time at
     * this moment. For example, a start 200 ms ago with delayMs 500 records 200, and a start 800
     * ms ago records 500.
     */
    public final void updateScroller() {
        if (mActive) {
            mIsRunning = false;
            return;
        }
        FadeState sc = this.scroller;
        long now = AnimationUtils.currentAnimationTimeMillis();
        int elapsed = 0;
        int diff = (int) (now - sc.startTime);
        int duration = sc.delayMs;
        if (diff <= duration) {
            if (diff >= 0) elapsed = diff;
        } else {
            elapsed = duration;
        }
        sc.holdDurationMs = elapsed;
        sc.holdAlpha = sc.alphaAt(now);
        sc.holdUntil = now;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        if (!this.enabled) return false;
        int action = e.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // There is no break here, so ACTION_DOWN resets the down flags and then falls
                // through to the move handling; the first touch therefore already computes speeds.
                mDown = true;
                mDownHandled = false;
            case MotionEvent.ACTION_MOVE:
                float x = e.getX();
                float w = v.getWidth();
                float ox = this.computeScroll(0, x, w, this.listView.getWidth());
                float y = e.getY();
                float h = v.getHeight();
                float oy = this.computeScroll(1, y, h, this.listView.getHeight());
                // The horizontal and vertical speeds are stored in startAlpha and endAlpha, and
                // canScrollInDirection reads endAlpha as the vertical speed.
                this.scroller.startAlpha = ox;
                this.scroller.endAlpha = oy;

                if (!this.mIsRunning && this.canScrollInDirection()) {
                    if (this.scrollRunnable == null) this.scrollRunnable = new CompleteTask(this, 2);
                    this.mIsRunning = true;
                    this.mActive = true;
                    // The first activation after a down is posted with activationDelay. Once
                    // mDownHandled is set, later activations in the same gesture run at once; a
                    // new ACTION_DOWN clears the flag again.
                    if (this.mDownHandled || this.activationDelay <= 0) {
                        this.scrollRunnable.run();
                    } else {
                        Field field = ViewReflection.cachedField;
                        this.listView.postOnAnimationDelayed(this.scrollRunnable, this.activationDelay);
                    }
                    this.mDownHandled = true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.updateScroller();
                return false;
            default:
                return false;
        }
    }

    /**
     * Sets the defaults: 20% edge zones, acceleration of 0.001 per pixel of list size, speed
     * limits scaled by screen density, mode 1, the tap timeout as the activation delay, and 500 ms
     * FadeState timings.
     */
    public AutoScrollTouchListener(ListView listView) {
        FadeState sc = new FadeState();
        sc.startTime = Long.MIN_VALUE;
        sc.holdUntil = -1L;
        sc.endTime = 0L;
        this.scroller = sc;

        this.interpolator = new AccelerateInterpolator();
        this.edgeRatio = new float[] {0.0f, 0.0f};
        this.maxVelocity = new float[] {Float.MAX_VALUE, Float.MAX_VALUE};
        this.accelerationRate = new float[] {0.0f, 0.0f};
        this.minSpeed = new float[] {0.0f, 0.0f};
        this.maxSpeedLimit = new float[] {Float.MAX_VALUE, Float.MAX_VALUE};

        this.listViewRef = listView;
        this.listView = listView;

        float density = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to whole pixels and then divides by 1000. For example, density 2.0 gives
        // (int)(3150.5) / 1000 = 3.15 for the maximum speed, and the next line gives 0.63 for the
        // minimum.
        float defaultSpeed = ((int)(density * 1575.0f + 0.5f) / 1000.0f);
        float minSpeed = ((int)(density * 315.0f + 0.5f) / 1000.0f);
        this.maxSpeedLimit[0] = this.maxSpeedLimit[1] = defaultSpeed;
        this.minSpeed[0] = this.minSpeed[1] = minSpeed;
        this.mode = 1;

        this.maxVelocity[0] = this.maxVelocity[1] = Float.MAX_VALUE;
        this.edgeRatio[0] = this.edgeRatio[1] = 0.2f;
        this.accelerationRate[0] = this.accelerationRate[1] = 0.001f;

        this.activationDelay = tapTimeout;

        sc.fadeOutMs = 500;
        sc.delayMs = 500;
    }
}
