// The callback that androidx.activity's addCallback(owner, enabled, onBackPressed) makes
// (OnBackPressedDispatcherKt$addCallback$callback$1, whose constructor the library keeps
// package-private).
package unnamed;

import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function1;

public final class EventObserver extends OnBackPressedCallback {
    public final Function1 onBackPressed;

    public EventObserver(boolean enabled, Function1 onBackPressed) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public final void handleOnBackPressed() {
        this.onBackPressed.invoke(this);
    }
}
