/*
 * Zero-argument callback that performs one fixed update on a MutableState, chosen by kind. The
 * update writes a Boolean, flips the current Boolean, appends to a list of pairs, writes a
 * PanelMode constant or writes null. Every branch returns the unit value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;

public final class StateSetter implements Function0<Unit> {
    /**
     * Set once at construction, so the stored state must hold the type that this kind's branch
     * reads or writes.
     */
    public final int kind;
    public final MutableState state;

    public StateSetter(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        // Kinds 0, 7 to 9 and 22 to 26 write FALSE, and 1, 5, 6, 21, 27 and 28 write TRUE. Kinds 2
        // and 4 flip the value, 10, 11 and 13 write PanelMode.THIRD, and 12 writes FIRST. Kinds 14
        // to 17, and every kind not listed, write null.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 2:
                MutableState mutableState = this.state;
                // Unboxing fails with NullPointerException when the state holds null, and a
                // non-Boolean value fails the cast with ClassCastException.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return UnitValue.INSTANCE;
            case 3:
                // Appends a copy of the selected pair to the list.
                MutableState mutableState2 = this.state;
                Collection<Pair> collection = (List) mutableState2.getValue();
                // Both parts come from the element CollectionUtils.lastElement returns and go into
                // a new Pair. The added entry therefore equals that element by content but is a
                // separate object; if that element is (b, 2), a new (b, 2) is added.
                Object obj = ((Pair) CollectionUtils.lastElement((List) mutableState2.getValue())).getFirst();
                Object obj2 = ((Pair) CollectionUtils.lastElement((List) mutableState2.getValue())).getSecond();
                mutableState2.setValue(CollectionUtils.plusElement(collection, new Pair(obj, obj2)));
                return UnitValue.INSTANCE;
            case 4:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(!((Boolean) mutableState3.getValue()).booleanValue());
                return UnitValue.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 10:
                // Kinds 10 to 13 need a state that accepts PanelMode values rather than Booleans.
                this.state.setValue(PanelMode.THIRD);
                return UnitValue.INSTANCE;
            case 11:
                this.state.setValue(PanelMode.THIRD);
                return UnitValue.INSTANCE;
            case 12:
                this.state.setValue(PanelMode.FIRST);
                return UnitValue.INSTANCE;
            case 13:
                this.state.setValue(PanelMode.THIRD);
                return UnitValue.INSTANCE;
            case 14:
                // Kinds 14 to 17 need a state whose type allows null.
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 15:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 16:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 17:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            // Kinds 18 to 20, and any kind below 0 or above 28, land here and write null instead
            // of failing.
            default:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
        }
    }
}
