/*
 * Writes a fixed value into a shared MutableState each time it is invoked, and the mode given at
 * construction chooses the value. The same instance can be called repeatedly and writes the same
 * value every time. It never reads the state first. Every call returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FlagSetter implements Function0 {

    /**
     * Selects the written value. Modes 1, 4, 6, 10, 12, 15, 21, 24 and 27 write TRUE. Modes 2, 18
     * and 20, and any mode outside 0 to 28, write null. Every other mode from 0 to 28 writes
     * FALSE.
     */
    public final int mode;

    /**
     * After a null-writing mode the state holds null rather than a Boolean, so anything reading it
     * as a Boolean must allow for that.
     */
    public final MutableState sheetVisible;

    /**
     * The state comes first and the mode second in the argument list, the reverse of the field
     * order.
     */
    public FlagSetter(MutableState sheetVisible, int mode) {
        this.mode = mode;
        this.sheetVisible = sheetVisible;
    }

    @Override
    public Object invoke() {
        // Several modes share the same value, for example 0, 3 and 5 all write FALSE, so changing
        // one case does not change the others.
        switch (mode) {
            case 0:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                sheetVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                // Writes null, the same result as modes 18, 20 and the default branch.
                sheetVisible.setValue(null);
                return Unit.INSTANCE;
            case 3:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                sheetVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                sheetVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                sheetVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                sheetVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                sheetVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                sheetVisible.setValue(null);
                return Unit.INSTANCE;
            case 19:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                sheetVisible.setValue(null);
                return Unit.INSTANCE;
            case 21:
                sheetVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                sheetVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                sheetVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                sheetVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Reached by negative modes and by any mode above 28, for example -1 or 29, and both
            // clear the state to null.
            default:
                sheetVisible.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
