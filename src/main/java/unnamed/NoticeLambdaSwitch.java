// The step-tracking notice's three button labels as composable lambda bodies, by kind (StepTrackingNoticeComposables: 2 connect a watch, 3 log a walk, 4 allow step counting).
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class NoticeLambdaSwitch implements Function3 {
    public final int kind;

    public NoticeLambdaSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 2:
                return StepTrackingNoticeComposables.connectWatchLabel((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return StepTrackingNoticeComposables.logWalkLabel((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return StepTrackingNoticeComposables.allowStepCountingLabel((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
