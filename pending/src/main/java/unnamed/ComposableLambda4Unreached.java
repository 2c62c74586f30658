// ComposableLambda4's modes 1 and 2: the restarts of the Freedom settings' toggle section (FreedomScreensKt.freedomSettingsToggleSection) and the church page's content (TogetherScreensKt.churchDetailContent), composables in no file, so the modes can't compile.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

final class ComposableLambda4Unreached {
    MutableState state, stateOne, stateTwo;
    boolean flag;

    Object invoke(int i, Object p1, Object p2) {
        boolean flag1 = this.flag;
        MutableState state1 = this.state;
        MutableState state2 = this.stateOne;
        MutableState state3 = this.stateTwo;
        switch (i) {
            case 1:
                return FreedomScreensKt.freedomSettingsToggleSection(state1, flag1, state2, state3, (Composer) p1, (Integer) p2);
            default:
                return TogetherScreensKt.churchDetailContent(state1, flag1, state2, state3, (Composer) p1, (Integer) p2);
        }
    }
}
