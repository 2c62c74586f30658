/*
 * Zero-argument function whose behavior is chosen by type. It reads the Compose State again on
 * every invoke, so it acts on the current value rather than one captured at construction.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateAction implements Function0 {

    public final State state;
    public final int type;

    public StateAction(State state, int i) {
        this.type = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Types 0 and 1 do the same thing: the PlayerState load progress goes to
            // MathUtils.clamp with bounds 0.0f and 1.0f.
            case 0:
                return MathUtils.clamp(
                        ((PlayerState) state.getValue()).getLoadProgress(), 0.0f, 1.0f);
            case 1:
                return MathUtils.clamp(
                        ((PlayerState) state.getValue()).getLoadProgress(), 0.0f, 1.0f);
            case 2:
                // Toggles the flag. The negated current value is published to
                // NightSessionStore._autoListenState and then saved under "auto_listen", with
                // apply writing in the background. If no preferences are available, only the
                // in-memory value changes.
                Boolean bool =
                        Boolean.valueOf(
                                !((Boolean) state.getValue())
                                        .booleanValue());

                NightSessionStore._autoListenState.setValue(bool);

                SharedPreferences prefs =
                        NightSessionStore.getPreferences();

                SharedPreferences.Editor editor =
                        (prefs != null) ? prefs.edit() : null;

                SharedPreferences.Editor editor2 =
                        (editor != null)
                                ? editor.putBoolean(
                                        "auto_listen",
                                        bool.booleanValue())
                                : null;

                if (editor2 != null) {
                    editor2.apply();
                }
                return Unit.INSTANCE;
            // Type 3 calls the stored Function1 with 1; any other type calls it with -1.
            case 3:
                ((Function1) state.getValue()).invoke(1);
                return Unit.INSTANCE;
            default:
                ((Function1) state.getValue()).invoke(-1);
                return Unit.INSTANCE;
        }
    }
}
