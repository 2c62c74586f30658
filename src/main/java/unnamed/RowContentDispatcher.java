// The RowScope content lambdas of HealthConnectSingletons (kinds 12-19) and of ComposableSingletons (kinds 3-6, the coach's workout player): invoke composes the label the kind names.
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * Each instance stands for one of these content lambdas, chosen by kind when it is built. The
 * Compose runtime calls invoke with the row scope, the composer and the changed flags, and each
 * case passes all three on unchanged.
 */
public final class RowContentDispatcher implements Function3<RowScope, Composer, Integer, Object> {
    /**
     * The constructor accepts any int. A kind outside 3-6 and 12-19 fails only when invoke first
     * runs.
     */
    public final int kind;

    public RowContentDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(RowScope scope, Composer composer, Integer changed) {
        // Unboxes the changed flags once. A null Integer would throw NullPointerException here,
        // before any label is composed.
        int i = changed;
        switch (kind) {
            case 3: return ComposableSingletons.checkInLabel(scope, composer, i);
            case 4: return ComposableSingletons.endLabel(scope, composer, i);
            case 5: return ComposableSingletons.keepGoingLabel(scope, composer, i);
            case 6: return ComposableSingletons.doneLabel(scope, composer, i);
            case 12: return HealthConnectSingletons.disconnectLabelContent(scope, composer, i);
            case 13: return HealthConnectSingletons.cancelLabelContent(scope, composer, i);
            case 14: return HealthConnectSingletons.getHealthConnectLabelContent(scope, composer, i);
            case 15: return HealthConnectSingletons.installedLabelContent(scope, composer, i);
            case 16: return HealthConnectSingletons.connectLabelContent(scope, composer, i);
            case 17: return HealthConnectSingletons.allowLabelContent(scope, composer, i);
            case 18: return HealthConnectSingletons.manageSettingsLabelContent(scope, composer, i);
            case 19: return HealthConnectSingletons.disconnectWarningLabelContent(scope, composer, i);
            // Kinds 7 to 11 fall through to here too. For example, kind 10 throws "No row content
            // of kind 10" during composition.
            default: throw new IllegalArgumentException("No row content of kind " + kind);
        }
    }
}
