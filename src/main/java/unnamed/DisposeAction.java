/*
 * A Compose dispose callback whose kind code picks the cleanup to run. Kind 1 removes the argument
 * observer from the target back-stack entry's lifecycle, and every other kind does nothing.
 */
package unnamed;

import android.app.Activity;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.os.Vibrator;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DisposeAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        // Target and argument are cast only in the kind 1 branch, so other kinds accept objects of
        // any type.
        switch (this.kind) {
            case 1:
                ((NavBackStackEntry) this.target).getLifecycle().removeObserver((ObserverListener) this.argument);
                return;
        }
    }
}
