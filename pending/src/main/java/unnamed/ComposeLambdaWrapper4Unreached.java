// ComposeLambdaWrapper4's opcode 2: the plans section's restart (WebPlansPaywallKt.PlansSection), a composable in no file, so the opcode can't compile.
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

final class ComposeLambdaWrapper4Unreached {
    Function0 content;
    AppState state;

    Object invoke(int opcode, Object obj, Object obj2, Object obj3) {
        switch (opcode) {
            case 2: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                return WebPlansPaywallKt.PlansSection(this.state, this.content, columnScope, composer, changed);
            }
            default:
                return null;
        }
    }
}
