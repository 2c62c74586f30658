/*
 * A Compose disposal hook for a View: whatever the mode, dispose clears the view's keep-screen-on
 * flag, so the display may turn off once the effect leaves composition.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;

public final class KeepScreenOnEffect implements DisposableEffectResult {
    public final int mode;
    public final View view;

    public KeepScreenOnEffect(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void dispose() {
        switch (mode) {
            case 0:
                view.setKeepScreenOn(false);
                break;
            default:
                view.setKeepScreenOn(false);
                break;
        }
    }
}
