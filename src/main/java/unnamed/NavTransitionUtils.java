// navigation-compose's NavHost read of its in-predictive-back state, which the library keeps
// private.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class NavTransitionUtils {
    public static boolean isSet(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
