/*
 * A coroutine body that edits stored preferences. It replaces the body log entry for the captured
 * entry's date with that entry. Under pacing conditions it also replaces that day's pacing record.
 * create copies the captured entry into a fresh instance that holds the preferences in L$0. invoke
 * builds that instance and runs invokeSuspend at once, which rewrites both serialized lists in the
 * same MutablePreferences.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveBodyDayUpdate extends SuspendLambda implements TwoArgSuspendFunction {
    public final DailyCheck $entry;
    /**
     * Holds the MutablePreferences handed to create, and it is read first in invokeSuspend.
     */
    public Object L$0;

    public RemoveBodyDayUpdate(DailyCheck dailyCheck, Continuation continuation) {
        super(2, continuation);
        this.$entry = dailyCheck;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RemoveBodyDayUpdate removeBodyDayUpdate = new RemoveBodyDayUpdate(this.$entry, completion);
        removeBodyDayUpdate.L$0 = value;
        return removeBodyDayUpdate;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((RemoveBodyDayUpdate)((SuspendLambda)this.create(((MutablePreferences)preferences), ((Continuation)continuation)))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences e = (MutablePreferences)this.L$0;
        // Rethrows any failure carried in result before any preference is read or written.
        ResultKt.throwOnFailure(result);
        List energyLabels = InsightEngine2.energyLabels;
        // Every logged entry sharing the captured entry's date is dropped. The entry is then
        // appended back with its note passed through sanitizeNote, so the date ends with exactly
        // one entry, at the end of the list.
        ArrayList iterable = InsightEngine2.parseLog(e.get(PrefKeys.INSTANCE.getBODY_DAYS()));
        List result2 = new ArrayList();
        Iterator iterator = iterable.iterator();
        while(iterator.hasNext()) {
            Object object = iterator.next();
            if(!Intrinsics.areEqual(((DailyCheck)object).date, this.$entry.date)) {
                result2.add(object);
            }
        }

        PrefKeys keys = PrefKeys.INSTANCE;
        Preferences.Key bodyDaysKey = keys.getBODY_DAYS();
        List labels = InsightEngine2.energyLabels;
        String note = InsightEngine2.sanitizeNote(this.$entry.note);
        List list = ListUtils.plus(result2, this.$entry.withNote(note));
        e.set(bodyDaysKey, InsightEngine2.serializeEntries(list));
        Set conditions = InsightEngine2.parseSymptoms(e.get(keys.getBODY_CONDITIONS()));
        // Pacing records change only when pacing mode is exactly TRUE, so null or false skips this
        // block. The stored conditions must also include CHRONIC_PAIN, pain must be above zero,
        // and energy must be above zero.
        if(Intrinsics.areEqual(e.get(keys.getPACING_MODE()), Boolean.TRUE) && conditions.contains(Condition.CHRONIC_PAIN) && this.$entry.pain > 0) {
            int i = this.$entry.energy;
            if(i > 0) {
                List iterable1 = PacingDayCodec.decode(e.get(keys.getPACING_DAYS()));
                // The search walks from the end, so the latest record for the date supplies the
                // previous rest flag.
                ListIterator listIterator = iterable1.listIterator(iterable1.size());
                Object found = null;
                // Latest pacing record for the same day
                while(listIterator.hasPrevious()) {
                    Object previous = listIterator.previous();
                    if(Intrinsics.areEqual(((DayRecord)previous).date, this.$entry.date)) {
                        found = previous;
                        break;
                    }
                }

                DayRecord dayRecord = (DayRecord)found;
                boolean wasFlagged = dayRecord != null ? dayRecord.restDay : false;
                Preferences.Key pACING_DAYS = PrefKeys.INSTANCE.getPACING_DAYS();
                Iterable iterable2 = (Iterable)iterable1;
                List cs = new ArrayList();
                for(Object element : iterable2) {
                    if(!Intrinsics.areEqual(((DayRecord)element).date, this.$entry.date)) {
                        cs.add(element);
                    }
                }

                // The stored value is 6 minus energy, so energy 2 gives 4 and energy 5 gives 1.
                // The rest flag is kept if either the old record or the entry is flagged. All
                // records for the date are replaced by this single appended record.
                e.set(pACING_DAYS, PacingDayCodec.encode(ListUtils.plus(cs, new DayRecord(this.$entry.pain, 6 - i, this.$entry.date, wasFlagged || this.$entry.flagged))));
            }
        }

        return Unit.INSTANCE;
    }
}
