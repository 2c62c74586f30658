/*
 * Flips the spoken coaching setting held in a Compose boolean state, saves it, and cancels pending
 * coaching when the setting ends up off. Both index branches run the same steps, so the index
 * passed to the constructor does not change the outcome.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SpokenCoachingToggle implements Function0 {
    public final int index;
    public final Context context;
    public final AudioFeedbackPlayer coach;
    public final MutableState enabledState;

    public SpokenCoachingToggle(Context context, AudioFeedbackPlayer coach, MutableState enabledState, int i) {
        this.index = i;

        this.context = context;
        this.coach = coach;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        Unit value;

        switch (this.index) {
            default: {
                Context context = this.context;

                MutableState state = this.enabledState;

                boolean enabled = ((Boolean) state.getValue()).booleanValue();
                // The state is updated before saving, so the screen reflects the toggle even if
                // saving fails.
                Boolean newValue = !enabled;
                state.setValue(newValue);

                // The value to store is read back from the state after setValue, so what is saved
                // matches what the state now holds.
                boolean coachState = ((Boolean) state.getValue()).booleanValue();

                try {
                    Context applicationContext = context.getApplicationContext();
                    String name = "training_voice";
                    // Mode 0 is Context.MODE_PRIVATE. apply writes in the background, so a failure
                    // there is not seen by this catch, which covers only the lookup and the edit.
                    SharedPreferences prefs = applicationContext.getSharedPreferences(name, 0);

                    SharedPreferences.Editor editor = prefs.edit();

                    editor.putBoolean("spoken_coaching", coachState).apply();
                } catch (Throwable t) {
                }

                boolean enabled2 = ((Boolean) state.getValue()).booleanValue();
                // Only a switch to off calls cancelPending; switching on does not touch the coach.
                if (!enabled2) {
                    this.coach.cancelPending();
                }

                value = Unit.INSTANCE;

                break;
            }

            case 0: {
                Context context2 = this.context;

                MutableState state2 = this.enabledState;

                boolean enabled3 = ((Boolean) state2.getValue()).booleanValue();

                // Same toggle, save and cancel sequence as the default branch.
                Boolean newValue2 = !enabled3;
                state2.setValue(newValue2);

                boolean coachState2 = ((Boolean) state2.getValue()).booleanValue();

                try {
                    Context applicationContext2 = context2.getApplicationContext();

                    SharedPreferences.Editor editor2 = applicationContext2.getSharedPreferences("training_voice", 0).edit();

                    editor2.putBoolean("spoken_coaching", coachState2).apply();
                } catch (Throwable t2) {
                }

                boolean enabled4 = ((Boolean) state2.getValue()).booleanValue();
                if (!enabled4) {
                    this.coach.cancelPending();
                }

                value = Unit.INSTANCE;

                break;
            }
        }

        return value;
    }
}
