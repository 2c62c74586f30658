/*
 * Sets the flag for one date in the stored pacing-day list. It decodes the PACING_DAYS preference,
 * finds the latest record for that date, removes every record for the date, and appends one new
 * record. The new record carries the found pain and fatigue levels with the new flag, and the list
 * is encoded back under the same key.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class PacingDayUpdate extends SuspendLambda implements TwoArgSuspendFunction {
    public final String date;
    public final boolean flag;
    public Object prefs;

    /**
     * The continuation comes between date and flag in this constructor's arguments, and create
     * copies them back in the same order.
     */
    public PacingDayUpdate(String date, Continuation continuation2, boolean flag) {
        super(2, continuation2);
        this.date = date;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        PacingDayUpdate pacingDayUpdate = new PacingDayUpdate(this.date, continuation2, this.flag);
        pacingDayUpdate.prefs = obj;
        return pacingDayUpdate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PacingDayUpdate pacingDayUpdate = (PacingDayUpdate) create((MutablePreferences) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        pacingDayUpdate.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        ResultKt.throwOnFailure(obj);
        List<DayRecord> list = PacingDayCodec.decode(mutablePreferences.get(PrefKeys.INSTANCE.getPACING_DAYS()));
        // Starts the iterator past the last element, so the backward scan prefers the most recent
        // record when a date appears more than once.
        ListIterator<DayRecord> listIterator = list.listIterator(list.size());
        DayRecord found = null;
        // Last stored record for this date, if any
        while (true) {
            // A candidate counts only when its date equals this.date; the scan stops at the first
            // such record from the end.
            boolean matches = true;
            if (!listIterator.hasPrevious()) {
                break;
            }
            DayRecord candidate = listIterator.previous();
            if (!Intrinsics.areEqual(candidate.date, this.date)) {
                matches = false;
            }
            if (matches) {
                found = candidate;
                break;
            }
        }
        DayRecord previous = found;
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList();
        // Drops every record for this date, duplicates included, so the appended one is the only
        // record left for it.
        for (Object element : iterable) {
            DayRecord record = (DayRecord) element;
            if (!(Intrinsics.areEqual(record.date, this.date))) {
                arrayList.add(element);
            }
        }
        // Keeps the previous pain and fatigue levels and replaces only the flag; with no earlier
        // record both levels are 0. For example, stored (d1, pain 3), (d2, pain 5) with date d2
        // gives (d1), then (pain 5, d2, flag). The updated day moves to the end of the list.
        List output = ListUtils.plusElement(arrayList, new DayRecord(previous != null ? previous.painLevel : 0, previous != null ? previous.fatigueLevel : 0, this.date, this.flag));
        Preferences.Key pacing_days = PrefKeys.INSTANCE.getPACING_DAYS();
        mutablePreferences.set(pacing_days, PacingDayCodec.encode(output));
        return Unit.INSTANCE;
    }
}
