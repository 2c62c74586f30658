/*
 * Opens the target of the UI state's pending action, if there is one. It reads the pendingAction
 * from the current AppUiState, marks the openLink state as true and passes the target with the
 * context to ExternalLinks.open. When no action is pending it does nothing, and every path returns
 * Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OpenUrlAction implements Function0 {
    public final int variant;
    public final State state;
    public final Context context;
    public final MutableState openLink;

    public OpenUrlAction(State state, Context context, MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = state;
        this.context = context;
        this.openLink = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both variants run the same steps, so the variant value does not change what happens.
        switch (this.variant) {
            case 0: {
                ActionInfo actionInfo = ((AppUiState) this.state.getValue()).pendingAction;
                if (actionInfo != null) {
                    // The flag is set before the link is opened, so it is already true if opening
                    // throws.
                    this.openLink.setValue(Boolean.TRUE);
                    String str = actionInfo.target;
                    ExternalLinks.open(this.context, str);
                }
                return Unit.INSTANCE;
            }
            default: {
                ActionInfo actionInfo2 = ((AppUiState) this.state.getValue()).pendingAction;
                if (actionInfo2 != null) {
                    this.openLink.setValue(Boolean.TRUE);
                    String str2 = actionInfo2.target;
                    ExternalLinks.open(this.context, str2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
