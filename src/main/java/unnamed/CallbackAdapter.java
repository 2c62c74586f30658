/*
 * Wraps a one-argument callback and, depending on classId, reshapes the argument before passing it
 * on: StringUtils.truncate at several limits, space removal, a walk_summary/ prefix, a
 * 30-character filter, or swapping an AppUiState's partner link. Most cases return Unit.
 */
package unnamed;

import java.util.Set;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CallbackAdapter implements Function1 {

    /**
     * Picks the case in invoke; values without a case of their own, such as 3, 4, 9 and 10, take
     * the default walk_summary/ prefix.
     */
    public final int classId;

    public final Function1 callback;

    public CallbackAdapter(Function1 function1, int i) {
        this.classId = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit2 = Unit.INSTANCE;
        Function1 function1 = this.callback;
        switch (this.classId) {
            case 0:
                // Spaces are removed after the truncate call, so the limit of 24 applies to the
                // text with its spaces.
                function1.invoke(NumberParser.replace(StringUtils.truncate(24, (String) obj), " ", ""));
                return unit2;
            case 1:
                function1.invoke(StringUtils.truncate(128, (String) obj));
                return unit2;
            case 2:
                function1.invoke(StringUtils.truncate(40, (String) obj));
                return unit2;
            case 5:
                function1.invoke(StringUtils.truncate(200, (String) obj));
                return unit2;
            case 6:
                function1.invoke((String) obj);
                return unit2;
            case 7:
                // Only this case returns the callback's own result, cast to Boolean. Most other
                // cases return Unit.
                return (Boolean) function1.invoke((String) obj);
            case 8:
                Set newConfig = (Set) obj;
                // The callback receives Boolean.TRUE whatever the set holds; a non-Set argument
                // throws ClassCastException.
                function1.invoke(Boolean.TRUE);
                return unit2;
            case 11:
                function1.invoke("walk_summary/".concat((String) obj));
                return unit2;
            case 12:
                String oldConfig2 = (String) obj;
                // Exactly 30 characters still passes; longer strings are dropped without calling
                // the callback.
                if (oldConfig2.length() <= 30) {
                    function1.invoke(oldConfig2);
                }
                return unit2;
            case 13:
                AppUiState state = (AppUiState) obj;
                PartnerLink currentPartner = state.partnerLink;
                // With no partner link the state comes back as is; otherwise a copy carries the
                // callback's result as the new link.
                return currentPartner != null ? AppUiState.copy$default(state, null, null, null, null, null, false, false, 0, false, (PartnerLink) function1.invoke(currentPartner), null, 1535) : state;
            case 14:
                Boolean oldConfig3 = (Boolean) obj;
                oldConfig3.booleanValue();
                function1.invoke(oldConfig3);
                return unit2;
            case 15:
                function1.invoke((String) obj);
                return unit2;
            default:
                function1.invoke("walk_summary/".concat((String) obj));
                return unit2;
        }
    }
}
