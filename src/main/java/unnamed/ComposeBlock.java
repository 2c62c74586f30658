/*
 * One class serves as several composable bodies, and the body it runs is fixed by switchIndex at
 * construction. invoke casts its two arguments to the Composer and the changed-bits int, then
 * forwards the three captured values unchanged to the chosen UI function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComposeBlock implements TwoArgSuspendFunction {

    public final int switchIndex;
    public final Function0 context;
    public final MutableState stateValue;
    public final MutableState stateFlag;

    public ComposeBlock(Function0 context, MutableState stateValue, MutableState stateFlag, int switchIndex) {
        this.switchIndex = switchIndex;
        this.context = context;
        this.stateValue = stateValue;
        this.stateFlag = stateFlag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) p1;
        int changedBits = (Integer) p2;
        // Index 2 draws the report send button and index 3 the practice dialog fields. Any other
        // index returns Unit without drawing anything.
        switch (switchIndex) {
            case 2:
                return ReportDialogs.reportSendButton(context, stateValue, stateFlag, composer, changedBits);
            case 3:
                return SignatureScreensKt.practiceDialogFields(context, stateValue, stateFlag, composer, changedBits);
            default:
                return Unit.INSTANCE;
        }
    }
}
