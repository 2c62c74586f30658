package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * On finger lift, tells the owner whether this release came within 300 ms of the previous one and
 * lets it handle the release.
 */
public final class TouchReleaseListener implements View.OnTouchListener {
    public final DropdownIconController owner;

    public TouchReleaseListener(DropdownIconController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        DropdownIconController owner = this.owner;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long elapsed = System.currentTimeMillis() - owner.dismissedAtMillis;
            // A negative gap, which happens when the clock is set back, counts as slow, just like
            // a gap over 300 ms.
            if (elapsed < 0L || elapsed > 300L) {
                owner.dismissed = false;
            }
            owner.onRelease();
            // Stays true for the next release, which clears it only if that release comes too
            // late.
            owner.dismissed = true;
            owner.dismissedAtMillis = System.currentTimeMillis();
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
