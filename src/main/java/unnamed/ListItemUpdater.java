/*
 * Callback that replaces one pair in a list held in state. Mode 0 puts the new string first and
 * selectorLan second; any other mode puts selectorLan first and the new string second.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ListItemUpdater implements Function1 {
    public final int mode;
    public final MutableState tempListState;
    public final int uname;
    public final String selectorLan;

    public ListItemUpdater(int uname, int mode, MutableState tempListState, String selectorLan) {
        this.mode = mode;
        this.tempListState = tempListState;
        this.uname = uname;
        this.selectorLan = selectorLan;
    }

    @Override
    public final Object invoke(Object o) {
        String n = (String) o;
        switch (this.mode) {
            case 0:
                {
                    MutableState mutableState = this.tempListState;
                    // The edit goes into a new ArrayList that is then stored, so the list
                    // previously held in state is left as it was.
                    ArrayList list = new ArrayList<>((List) mutableState.getValue());
                    // uname is the index; set throws IndexOutOfBoundsException when it is outside
                    // the list, and then the state is not written.
                    list.set(this.uname, new Pair(n, this.selectorLan));
                    mutableState.setValue(list);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    MutableState mutableState = this.tempListState;
                    ArrayList list = new ArrayList<>((List) mutableState.getValue());
                    list.set(this.uname, new Pair(this.selectorLan, n));
                    mutableState.setValue(list);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
