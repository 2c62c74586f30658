/*
 * No-argument callback that applies a captured int to a Compose MutableState, with caseIndex
 * choosing how. Most cases store the int, the int plus one, or its decimal string. Case 0 first
 * writes the value as minutes, along with a deadline, into the shared BibleListeningController
 * flow and then stores false. Case 3 removes the list element at position value. Case 4 also
 * rewrites the shared UiStateStore flow. Both shared flows are changed through a compareAndSet
 * retry loop.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class StateUpdateAction3 implements kotlin.jvm.functions.Function0 {
    public final int value;
    /**
     * Supplied by the three-argument constructor; the two-argument constructor always sets it to
     * 3.
     */
    public final int caseIndex;
    public final MutableState state;

    public StateUpdateAction3(int value, int caseIndex, MutableState state) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int value = this.value;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.caseIndex) {
            case 0:
                MutableStateFlow flow = BibleListeningController.mutableState;
                MutableStateFlow stateFlow;
                Object cur;
                ReaderState next;
                // Read, copy and compareAndSet: each attempt builds a fresh copy from the value
                // just read. If another writer changed the flow in between, the attempt retries,
                // so neither update overwrites the other blindly.
                do {
                    stateFlow = BibleListeningController.mutableState;
                    cur = stateFlow.getValue();
                    int minutes = this.value;
                    // For positive minutes the deadline is the current time plus minutes × 60000
                    // ms. For example, 15 gives now + 900000. Zero or a negative value stores 0
                    // instead. Because the multiplier is a long literal, the product is computed
                    // as a long.
                    next = ReaderState.copy((ReaderState) cur, false, false, null, null, 0, 0, 0, 0, 0.0f, minutes, minutes > 0 ? minutes * 60000L + System.currentTimeMillis() : 0L, 0, null, false, null, 255999);
                } while (!stateFlow.compareAndSet(cur, next));
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Integer.valueOf(value));
                return unit;
            case 2:
                state.setValue(Integer.valueOf(value));
                return unit;
            case 3:
                // The state must hold a List whose elements are Numbers; a non-Number element
                // throws ClassCastException at the intValue cast below.
                Iterable iterable = (Iterable) (List) state.getValue();
                ArrayList arrayList = new ArrayList();
                int index = 0;
                for (Object element : iterable) {
                    int nextIndex = index + 1;
                    // A negative index means the counter has wrapped past Integer.MAX_VALUE
                    // elements, and that case is handed to ListUtils.throwIndexOverflow.
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    ((Number) element).intValue();
                    // Drops only the element at position value and keeps the order of the rest.
                    // For example, [5, 7, 9] with value 1 becomes [5, 9]. A value outside the
                    // list's range copies every element. Either way a new ArrayList is stored.
                    if (index != value) {
                        arrayList.add(element);
                    }
                    index = nextIndex;
                }
                state.setValue(arrayList);
                return unit;
            case 4:
                state.setValue(Integer.valueOf(value));
                kotlin.jvm.functions.Function0 listener = UiStateStore.listener;
                MutableStateFlow stateFlow2;
                Object current;
                HandCounts handCounts;
                do {
                    stateFlow2 = UiStateStore.state;
                    current = stateFlow2.getValue();
                    handCounts = (HandCounts) current;
                    int flags;
                    // Values 1, 2 and 3 each select a different flags mask for HandCounts.copy.
                    // For any other value, continue jumps straight to the compareAndSet with the
                    // unread, unchanged object, so the loop ends as soon as the flow has not
                    // moved.
                    if (value != 1) {
                        if (value != 2) {
                            if (value != 3) {
                                // Other values keep the current state unchanged.
                                continue;
                            }
                            flags = 1535;
                        } else {
                            flags = 1791;
                        }
                    } else {
                        flags = 1919;
                    }
                    handCounts = HandCounts.copy(handCounts, null, null, false, null, null, null, null, 0, 0, 0, false, flags);
                } while (!stateFlow2.compareAndSet(current, handCounts));
                return unit;
            case 5:
                state.setValue(Integer.valueOf(value));
                return unit;
            case 6:
                // Stores the value plus one; for example, a captured 0 is stored as 1. Case 12
                // does the same.
                state.setValue(Integer.valueOf(value + 1));
                return unit;
            case 7:
                state.setValue(String.valueOf(value));
                return unit;
            case 8:
                state.setValue(Integer.valueOf(value));
                return unit;
            case 9:
                state.setValue(Integer.valueOf(value));
                return unit;
            case 10:
                state.setValue(Integer.valueOf(value));
                return unit;
            case 11:
                state.setValue(Integer.valueOf(value));
                return unit;
            case 12:
                state.setValue(Integer.valueOf(value + 1));
                return unit;
            default:
                state.setValue(Integer.valueOf(value));
                return unit;
        }
    }

    /**
     * Always selects case 3, the list-removal case. Note that this constructor takes state first
     * and value second.
     */
    public StateUpdateAction3(MutableState state, int value) {
        this.caseIndex = 3;
        this.state = state;
        this.value = value;
    }
}
