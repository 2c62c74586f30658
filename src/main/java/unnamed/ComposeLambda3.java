package unnamed;

import androidx.compose.runtime.Composer;

import com.alvalio.app.ui.WakeAlarmActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The composable content of WakeAlarmActivity: variant 0 is the root (the theme around the
 * content), any other variant is the alarm screen itself.
 */
public final class ComposeLambda3 extends Lambda implements Function2 {
    public final WakeAlarmActivity activity;
    public final int variant;

    public ComposeLambda3(WakeAlarmActivity activity, int variant) {
        super(2);
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = ((Number) changed).intValue();
        if (this.variant == 0) {
            return WakeAlarmActivity.renderRoot(this.activity, (Composer) composer, flags);
        }
        return WakeAlarmActivity.renderContent(this.activity, (Composer) composer, flags);
    }
}
