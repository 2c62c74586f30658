/*
 * Preferences edit block that stores a rating and a mood for one day in the encoded PACING_DAYS
 * list. It decodes the stored list, finds the last record for the day so it can keep that record's
 * restDay flag, and drops every record for that day. It then appends one new record with clamped
 * values and encodes the list back. create binds the MutablePreferences to a fresh copy, and
 * invoke runs that copy to completion.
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

    public final class PacingDaysUpdate extends SuspendLambda implements TwoArgSuspendFunction {
        public final String $day;
        public final int $mood;
        public final int $rating;
        public Object preferences;

        public PacingDaysUpdate(String day, int rating, int mood, Continuation continuation) {
            super(2, continuation);
            this.$day = day;
            this.$rating = rating;
            this.$mood = mood;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            PacingDaysUpdate update = new PacingDaysUpdate(this.$day, this.$rating, this.$mood, continuation);
            update.preferences = value;
            return update;
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            PacingDaysUpdate update = (PacingDaysUpdate) create((MutablePreferences) value, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            update.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
            ResultKt.throwOnFailure(result);
            List records = PacingDayCodec.decode(mutablePreferences.get(PrefKeys.INSTANCE.getPACING_DAYS()));
            // Find the last stored record for this day
            ListIterator iterator = records.listIterator(records.size());
            Object previous;
            do {
                if (!iterator.hasPrevious()) {
                    previous = null;
                    break;
                }
                previous = iterator.previous();
            } while (!Intrinsics.areEqual(((DayRecord) previous).date, this.$day));
            DayRecord dayRecord = (DayRecord) previous;
            // A day with no earlier record gets restDay false; otherwise its existing flag carries
            // over, because only rating and mood are being set.
            boolean completed = dayRecord != null ? dayRecord.restDay : false;
            Preferences.Key pacingDays = PrefKeys.INSTANCE.getPACING_DAYS();
            Iterable iterable = (Iterable) records;
            String day = this.$day;
            ArrayList arrayList = new ArrayList();
            // Every record for the day is removed, not only the last one, so duplicates collapse;
            // for example [d1, d2, d1] for day d1 becomes [d2] before the new d1 is appended.
            for (Object next : iterable) {
                if (!Intrinsics.areEqual(((DayRecord) next).date, day)) {
                    arrayList.add(next);
                }
            }
            // Rating and mood are clamped to 0..5: 0 (not rated) stays 0 and 9 becomes 5. The new
            // record always goes at the end of the list.
            mutablePreferences.set(pacingDays, PacingDayCodec.encode(ListUtils.plus(arrayList, new DayRecord(MathUtils.coerceIn(this.$rating, 0, 5), MathUtils.coerceIn(this.$mood, 0, 5), this.$day, completed))));
            return Unit.INSTANCE;
        }
    }
