/*
 * Compose content lambda of three arguments that routes to one of three screens by a fixed opcode.
 * It passes the stored app state and callback along with the composer and the change flags.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComposeLambdaWrapper4 implements Function3 {
    public final int opcode;
    public final Function0 content;
    public final AppState state;

    /**
     * Opcode 0 renders the partner gate, 1 renders the freedom insights screen, and any other
     * value renders the trends header.
     */
    public ComposeLambdaWrapper4(AppState appState, Function0 function0, int opcode) {
        this.opcode = opcode;
        this.state = appState;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.opcode) {
            case 0: {
                AppUiState appUiState = (AppUiState) obj;
                Composer composer = (Composer) obj2;
                // The third argument is the Compose change bitmask, unboxed from an Integer.
                int changed = ((Integer) obj3).intValue();
                return PartnerScreenKt.PartnerGateContent(this.state, appUiState, this.content, composer, changed);
            }
            case 1: {
                AppUiState appUiState = (AppUiState) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                // This screen call returns nothing, so Unit is returned to meet the Function3
                // contract.
                FreedomScreensKt.FreedomInsightsScreen(this.state, appUiState, this.content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                // Here the first argument is a ColumnScope, not an AppUiState. Callers must pass
                // arguments that match the opcode, or these casts throw.
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                return WellbeingScreensKt.TrendsHeader(this.state, this.content, columnScope, composer, changed);
            }
        }
    }

    /**
     * Convenience constructor that fixes opcode 1 and takes its arguments in the reverse order of
     * the general constructor.
     */
    public ComposeLambdaWrapper4(Function0 function0, AppState appState) {
        this.opcode = 1;
        this.content = function0;
        this.state = appState;
    }
}
