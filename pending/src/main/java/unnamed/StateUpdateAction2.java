/*
 * Zero-argument action whose behaviour is chosen by kind. Kinds 0 and 1 append a (today's date,
 * tag) pair to the stored "tests" list and increment the integer state. Kinds 2 and 3 send a
 * removal edit for the tag through SiteBlockScreen.updateStatusMessage. Any other kind puts the
 * tag into the state when ClipboardHelper accepts it, and otherwise records it through
 * PeriodReminders. The two constructors differ only in parameter order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Pair;

public final class StateUpdateAction2 implements Function0 {
    public final int kind;
    public final Context context;
    public final String tag;
    public final MutableState state;

    public StateUpdateAction2(String str, Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.tag = str;
        this.context = context;
        this.state = mutableState;
    }

    public StateUpdateAction2(Context context, String str, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.tag = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        MutableState mutableState = this.state;
        String str = this.tag;
        switch (this.kind) {
            case 0:
                // This is a read-append-write step: the whole list is read, extended by one pair
                // and written back. The date is LocalDate's ISO text for the device's current day.
                ArrayList readList = PreferenceStore2.readList(context, "tests");
                String localDate = LocalDate.now().toString();
                PreferenceStore2.writeList(context, "tests", ListUtils.append(readList, new Pair(localDate, str)));
                // The state must hold a Number here; for example, 4 becomes 5. Any other value
                // throws ClassCastException.
                mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                return unit;
            // Same steps as kind 0.
            case 1:
                ArrayList readList2 = PreferenceStore2.readList(context, "tests");
                String localDate2 = LocalDate.now().toString();
                PreferenceStore2.writeList(context, "tests", ListUtils.append(readList2, new Pair(localDate2, str)));
                mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                return unit;
            case 2:
                SiteBlockScreen.updateStatusMessage(context, mutableState, new RemoveAllowedEdit(str));
                return unit;
            case 3:
                SiteBlockScreen.updateStatusMessage(context, mutableState, new RemoveCustom(str));
                return unit;
            default:
                // In this branch a valid tag replaces the state's value, so the state holds a
                // String here, unlike kinds 0 and 1.
                if (ClipboardHelper.isValid(str)) {
                    mutableState.setValue(str);
                } else {
                    PeriodReminders.recordEntry(context, str, "");
                }
                return unit;
        }
    }
}
