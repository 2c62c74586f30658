/*
 * DataStore edit step that flips one day in the stored list of LH-positive days. create stores the
 * MutablePreferences in preferences, and invoke builds a fresh instance through create before
 * calling invokeSuspend, which reads that field. On an instance not made by create, preferences is
 * null when invokeSuspend reads it.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Toggles the given day in the stored LH-positive days, keeping at most 60 entries.
public final class ToggleLhPositiveDayAction extends SuspendLambda implements TwoArgSuspendFunction {

    /**
     * Set only by create. It holds the MutablePreferences being edited.
     */
    public Object preferences;

    public final String day;

    public ToggleLhPositiveDayAction(
        final String day,
        final Continuation continuation2) {
        super(2, continuation2);
        this.day = day;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        final ToggleLhPositiveDayAction action = new ToggleLhPositiveDayAction(day, continuation2);
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final ToggleLhPositiveDayAction action = (ToggleLhPositiveDayAction) create((MutablePreferences) obj, (Continuation) obj2);
        final Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final MutablePreferences sharedPrefs = (MutablePreferences) preferences;
        ResultKt.throwOnFailure(obj);
        final String rawValue = sharedPrefs.get(PrefKeys.INSTANCE.getLH_POSITIVE_DAYS());
        // A missing stored value is treated as an empty string, which yields no non-blank parts.
        final Iterable parts = (Iterable) StringUtils.split(rawValue == null ? "" : rawValue, new String[]{"|"}, 0, 6);
        final ArrayList nonBlankParts = new ArrayList<>();
        for (Object part : parts) {
            if (!StringUtils.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }
        // Converting to a set drops duplicates, so a stored "a|a" becomes a single entry.
        final Set dayList = ListUtils.toMutableSet(nonBlankParts);
        // remove returns true when the day was present, so a present day is taken out and an
        // absent one is added. With stored "a|b", day "b" leaves {"a"}, and day "c" gives three
        // entries.
        if (!dayList.remove(day)) {
            dayList.add(day);
        }
        // Only the last 60 days in set order are kept, joined with "|". For example, {"a","b"} is
        // stored as "a|b".
        sharedPrefs.set(PrefKeys.INSTANCE.getLH_POSITIVE_DAYS(),
                ListUtils.join((Iterable) ListUtils.takeLast(60, ListUtils.toList(dayList)), "|", null, null, null, 62));
        return Unit.INSTANCE;
    }

}
