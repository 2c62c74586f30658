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
                it.set(prefKeys.getFAST_START(), 0L);
                int iIntValue = 0;
                if (this.enabled) {
                    Preferences.Key<Integer> fasts_done = prefKeys.getFASTS_DONE();
                    Integer num = it.get(prefKeys.getFASTS_DONE());
                    if (num != null) {
                        iIntValue = num.intValue();
                    }
                    it.set(fasts_done, new Integer(iIntValue + 1));
                    iIntValue = MathUtils.clamp(((AppState) this.target).fastGoalHours * 2, 10, 100);
                    StreakRewards.addRewardPoints(it, iIntValue);
                }
                return Integer.valueOf(iIntValue);
            case 1:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                List list = SemanticsLabels.labels;
                SemanticsPropertiesKt.setContentDescription(semantics, StringResources.localize(SemanticsLabels.describe(((Labeled) this.target).label) + (this.enabled ? ", done" : "")));
                return Unit.INSTANCE;
            case 2:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                if (!this.enabled) {
                    ((MutableState) this.target).setValue(bool);
                }
                return Unit.INSTANCE;
            case 3:
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
                Context context = (Context) this.target;
                // Walk the wrapper chain down to the hosting activity, if any
                while (true) {
                    if (!(context instanceof ContextWrapper) || (context instanceof Activity)) {
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                Activity activity = context instanceof Activity ? (Activity) context : null;
                Window window = activity != null ? activity.getWindow() : null;
                if (this.enabled && window != null) {
                    window.addFlags(8192);
                }
                return new DisposeAction2(window, 8);
            default:
                float floatValue = (Float) obj;
                ((MutableFloatState) this.target).setFloatValue(floatValue);
                if (this.enabled) {
                    List list2 = HapticHelper.ticks;
                    HapticHelper.tick(floatValue);
                }
                return Unit.INSTANCE;
        }
    }

    public MultiModeAction(boolean z, Object obj, int i) {
        this.mode = i;
        this.enabled = z;
        this.target = obj;
    }
}
