/*
 * Callback contract for dragging a view. Subclasses must decide whether to capture a view, clamp
 * the position on each axis, and react to drag state, position and release changes. Drag ranges
 * default to 0 and capture notification does nothing.
 */
package unnamed;

import android.view.View;

public abstract class DragCallback {
    public int getViewDragRange(View view) {
        return 0;
    }

    public int getMaxDragRange() {
        return 0;
    }

    public abstract int clampHorizontalPosition(int position, View view);

    public abstract int clampVerticalPosition(int position, View view);

    public void onViewCaptured(int pointerId, View view) {
    }

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float velocityX, float velocityY);

    public abstract boolean tryCaptureView(int pointerId, View view);
}
