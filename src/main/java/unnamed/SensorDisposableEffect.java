/*
 * Compose disposal handler that ends a sensor session: it sets the shared BooleanFlag to true,
 * unregisters the listener when a SensorManager is present, and lets the screen turn off again.
 */
package unnamed;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;

public final class SensorDisposableEffect implements DisposableEffectResult {
    public final BooleanFlag state;
    public final SensorManager sensorManager;
    public final SensorEventListener listener;
    public final View view;

    public SensorDisposableEffect(BooleanFlag booleanFlag, SensorManager sensorManager, SensorEventListener sensorListener, View view) {
        this.state = booleanFlag;
        this.sensorManager = sensorManager;
        this.listener = sensorListener;
        this.view = view;
    }

    @Override
    public final void dispose() {
        this.state.value = true;
        SensorManager sensorManager = this.sensorManager;
        // A null SensorManager is tolerated and skipped; view, by contrast, must be non-null or
        // dispose throws.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this.listener);
        }
        this.view.setKeepScreenOn(false);
    }
}
