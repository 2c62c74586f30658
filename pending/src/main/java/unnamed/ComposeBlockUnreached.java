// ComposeBlock's kinds 0 and 1: the restarts of the Freedom settings dialog's content (FreedomScreensKt.settingsDialogContent) and the postpartum confirm button (PostpartumScreenKt.renderConfirmButton), composables in no file, so the kinds can't compile.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

final class ComposeBlockUnreached {
    Function0 context;
    MutableState stateValue, stateFlag;

    Object invoke(int switchIndex, Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedBits = (Integer) p2;
        switch (switchIndex) {
            case 0:
                return FreedomScreensKt.settingsDialogContent(context, stateValue, stateFlag, composer, changedBits);
            default:
                return PostpartumScreenKt.renderConfirmButton(context, stateValue, stateFlag, composer, changedBits);
        }
    }
}
