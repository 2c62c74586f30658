/*
 * A one-argument function whose behavior is chosen by mode. Mode 0 ends a fast in preferences and,
 * when enabled, counts it and awards points. Mode 2 copies a Boolean into a Compose state, but
 * only when enabled is false. Every other mode throws. The two constructors take the same values
 * in different orders.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MultiModeAction implements Function1 {
    public final int mode;
    public final boolean enabled;
    public final Object target;

    public MultiModeAction(Object obj, boolean z, int i) {
        this.mode = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                MutablePreferences it = (MutablePreferences) obj;
                PrefKeys prefKeys = PrefKeys.INSTANCE;
                // The fast start is reset to 0 whether or not the fast counts as completed.
                it.set(prefKeys.getFAST_START(), 0L);
                int iIntValue = 0;
                if (this.enabled) {
                    Preferences.Key<Integer> fasts_done = prefKeys.getFASTS_DONE();
                    Integer num = it.get(prefKeys.getFASTS_DONE());
                    if (num != null) {
                        iIntValue = num.intValue();
                    }
                    // A missing completed count is read as 0, so the first completion stores 1.
                    it.set(fasts_done, new Integer(iIntValue + 1));
                    // Points are twice the goal hours, clamped to the range 10 to 100. A 16-hour
                    // goal gives 32, a 3-hour goal gives 10 and a 72-hour goal gives 100.
                    iIntValue = MathUtils.clamp(((AppState) this.target).fastGoalHours * 2, 10, 100);
                    StreakRewards.addRewardPoints(it, iIntValue);
                }
                // Returns the points awarded, or 0 when enabled is false.
                return Integer.valueOf(iIntValue);
            case 2:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                if (!this.enabled) {
                    ((MutableState) this.target).setValue(bool);
                }
                return Unit.INSTANCE;
        }
        throw new IllegalStateException("MultiModeAction kind " + this.mode + " stands in MultiModeActionUnreached.java");
    }

    public MultiModeAction(boolean z, Object obj, int i) {
        this.mode = i;
        this.enabled = z;
        this.target = obj;
    }
}
