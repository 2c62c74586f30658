/*
 * No-argument action over a Compose boolean state and a SharedPreferences key, picked by mode.
 * Mode 0 flips the state and any other mode clears it. Both record true under prefKey when the
 * state ends false, using apply.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleFlagAction implements Function0 {
    public final int mode;
    public final SharedPreferences preferences;
    public final String prefKey;
    public final MutableState state;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                // The check reads the new value. Flipping true to false writes true under prefKey,
                // while flipping false to true writes nothing.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    this.preferences.edit().putBoolean(this.prefKey, true).apply();
                }
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                this.preferences.edit().putBoolean(this.prefKey, true).apply();
                return Unit.INSTANCE;
        }
    }

    public ToggleFlagAction(SharedPreferences sharedPreferences, String str, MutableState mutableState, int i) {
        this.mode = i;
        this.preferences = sharedPreferences;
        this.prefKey = str;
        this.state = mutableState;
    }
}
