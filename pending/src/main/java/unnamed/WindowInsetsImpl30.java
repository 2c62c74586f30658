package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl30 extends Api28Impl {

    /**
     * Each field stays null until its getter first runs, then keeps the converted value for the
     * life of this object.
     */
    public mp0 systemGestureInsets = null;
    public mp0 mandatorySystemGestureInsets = null;
    public mp0 tappableElementInsets = null;

    public WindowInsetsImpl30(xJ1 insets,
            WindowInsets webWindowInsets) {
        super(insets, webWindowInsets);
    }

    @Override
    public mp0 getMandatorySystemGestureInsets() {
        if (mandatorySystemGestureInsets == null) {
            mandatorySystemGestureInsets =
                    mp0.c(
                            platformInsets.getMandatorySystemGestureInsets());
        }
        return mandatorySystemGestureInsets;
    }
    @Override
    public mp0 getSystemGestureInsets() {
        if (systemGestureInsets == null) {
            systemGestureInsets = mp0.c(platformInsets.getSystemGestureInsets());
        }
        return systemGestureInsets;
    }
    @Override
    public mp0 getTappableElementInsets() {
        if (tappableElementInsets == null) {
            tappableElementInsets = mp0.c(platformInsets.getTappableElementInsets());
        }
        return tappableElementInsets;
    }

    @Override
    public xJ1 inset(int left, int top, int right, int bottom) {
        // platformInsets.inset returns a new WindowInsets, so this instance and its cached values
        // stay as they are.
        return xJ1.d(null, platformInsets.inset(left, top, right, bottom));
    }

    @Override
    public void setStableInsets(mp0 insets) {
        // Intentionally empty.
    }
}
