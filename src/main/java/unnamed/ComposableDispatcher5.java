/*
 * Calls TestimonyWallComposables.renderCloseIcon for every index, acting as a two-argument
 * function that takes a Composer and an Integer. Index 0 and every other value take the same
 * branch, and a second argument that is not an Integer throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableDispatcher5 implements TwoArgSuspendFunction {
    public final int index;

    public ComposableDispatcher5(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        Composer composer = (Composer) first;
        int intValue = (Integer) second;
        switch (index) {
            case 0:
            default:
                return TestimonyWallComposables.renderCloseIcon(composer, intValue);
        }
    }
}
