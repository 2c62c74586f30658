/*
 * A no-argument callback that writes to one Compose MutableState, chosen by the type fixed at
 * construction. Types 4, 5, 9, 11, 15 to 18, 20, 21, 24, and any value outside 0 to 28, set true.
 * Types 1 to 3, 6 to 8, 10, 13, 14, 22 and 25 to 28 set false. Types 12, 19 and 23 flip the
 * current value, and 0 clears it to null. Each call returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class BooleanStateAction implements Function0 {
    public final MutableState state;
    public final int type;

    public BooleanStateAction(MutableState state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch(type) {
            case 0:
                // After this, types 12, 19 and 23 need a Boolean written first, because their cast
                // and unboxing throw on null.
                state.setValue((Object)null);
                break;
            case 1:
                state.setValue(false);
                break;
            case 2:
                state.setValue(false);
                break;
            case 3:
                state.setValue(false);
                break;
            case 4:
                state.setValue(true);
                break;
            case 5:
                state.setValue(true);
                break;
            case 6:
                state.setValue(false);
                break;
            case 7:
                state.setValue(false);
                break;
            case 8:
                state.setValue(false);
                break;
            case 9:
                state.setValue(true);
                break;
            case 10:
                state.setValue(false);
                break;
            case 11:
                state.setValue(true);
                break;
            case 12:
                // Reads, casts to Boolean and negates, so true becomes false and false becomes
                // true; the state must already hold a Boolean.
                state.setValue(!(Boolean)state.getValue());
                break;
            case 13:
                state.setValue(false);
                break;
            case 14:
                state.setValue(false);
                break;
            case 15:
                state.setValue(true);
                break;
            case 16:
                state.setValue(true);
                break;
            case 17:
                state.setValue(true);
                break;
            case 18:
                state.setValue(true);
                break;
            case 19:
                state.setValue(!(Boolean)state.getValue());
                break;
            case 20:
                state.setValue(true);
                break;
            case 21:
                state.setValue(true);
                break;
            case 22:
                state.setValue(false);
                break;
            case 23:
                state.setValue(!(Boolean)state.getValue());
                break;
            case 24:
                state.setValue(true);
                break;
            case 25:
                state.setValue(false);
                break;
            case 26:
                state.setValue(false);
                break;
            case 27:
                state.setValue(false);
                break;
            case 28:
                state.setValue(false);
                break;
            // Negative types and types above 28 land here and store Boolean.TRUE.
            default:
                state.setValue(Boolean.TRUE);
        }

        return UnitValue.INSTANCE;
    }
}
