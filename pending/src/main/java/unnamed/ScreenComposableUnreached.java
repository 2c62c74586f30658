// ScreenComposable's screen 3: the restart of StateScreen.content, a screen in no file, so the case can't compile.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class ScreenComposableUnreached {
    AppState userState;
    Function0<Unit> onNavigate;
    Function1<Object, Unit> onAction;
    int changed;

    Object invoke(int screen, Composer composer) {
        switch (screen) {
            case 3: {
                // Passes the changed flags through unchanged
                StateScreen.content(this.userState, this.onNavigate, this.onAction, composer, this.changed);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
