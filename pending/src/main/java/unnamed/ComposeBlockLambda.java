/*
 * Compose content callback that, when run with a Composer and an Integer of changed flags, draws
 * one of three buttons, each given the same Context and MutableState fixed at construction.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockLambda implements Function2 {

    public final Context context;
    public final MutableState state;
    public final int arity;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int arity = this.arity;
        Composer composer = (Composer) arg1;
        int flags = (Integer) arg2;
        // arity picks the button: 0 gives dialogConfirmButton, 1 gives alertDismissButton, and any
        // other value, negative included, gives settingsButton; the callee's return value is
        // passed straight back.
        switch (arity) {
            case 0:
                return RhythmsScreenKt.dialogConfirmButton(this.context, this.state, composer, flags);
            case 1:
                return HealthHelperScreensKt.alertDismissButton(this.context, this.state, composer, flags);
            default:
                return WakeAlarmScreenKt.settingsButton(this.context, this.state, composer, flags);
        }
    }

    public ComposeBlockLambda(Context context, MutableState state, int arity) {
        this.arity = arity;
        this.context = context;
        this.state = state;
    }
}
