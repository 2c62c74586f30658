/*
 * Updates stored period and cycle preferences inside one DataStore edit. invoke binds the
 * MutablePreferences through create, and invokeSuspend merges new period starts with stored ones,
 * keeps the latest 24, writes them back, recomputes cycle length and median period length, and
 * records the last start. Results also leave through shared holders: counter receives how many
 * starts were not stored before, and lastPeriod the newest start.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PeriodPreferencesUpdater extends SuspendLambda implements TwoArgSuspendFunction {
    public final List periods;
    public final CounterBox counter;
    public final List cycles;
    /**
     * Set by create to the preferences being edited and read by invokeSuspend.
     */
    public Object prefs;
    public final DisplayNameHolder lastPeriod;

    public PeriodPreferencesUpdater(List list, CounterBox counterHolder, List list2, DisplayNameHolder displayNameHolder, Continuation continuation2) {
        super(2, continuation2);
        this.periods = list;
        this.counter = counterHolder;
        this.cycles = list2;
        this.lastPeriod = displayNameHolder;
    }

    @Override 
    public final Continuation create(java.lang.Object obj, Continuation continuation2) {
        List list = this.cycles;
        DisplayNameHolder displayNameHolder = this.lastPeriod;
        PeriodPreferencesUpdater periodPreferencesUpdater = new PeriodPreferencesUpdater(this.periods, this.counter, list, displayNameHolder, continuation2);
        periodPreferencesUpdater.prefs = obj;
        return periodPreferencesUpdater;
    }

    @Override 
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // Each call builds a new instance through create, so prefs is never shared between calls.
        return ((PeriodPreferencesUpdater) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        MutablePreferences edit = (MutablePreferences) this.prefs;
        // A failure carried in the resume value is rethrown before any preference is read.
        ResultKt.throwOnFailure(obj);
        String storedStarts = edit.get(PrefKeys.INSTANCE.getPERIOD_STARTS());
        String str = "";
        // A missing value counts as empty; its single empty part is then dropped by the length
        // filter.
        if (storedStarts == null) {
            storedStarts = str;
        }
        String startsText = storedStarts;
        int i = 0;
        Iterable startParts = (Iterable) StringUtils.split(startsText, new String[]{"|"}, 0, 6);
        ArrayList arrayList = new ArrayList();
        // Keep only entries of date length (10 characters)
        for (java.lang.Object part : startParts) {
            if (((String) part).length() == 10) {
                arrayList.add(part);
            }
        }
        String storedLast = edit.get(PrefKeys.INSTANCE.getLAST_PERIOD());
        if (storedLast != null) {
            str = storedLast;
        }
        String lastText = str;
        // The stored last start goes first when it is 10 characters long, then duplicates are
        // removed: last X with stored [W, X] gives [X, W].
        List knownStarts = ListUtils.distinct(ListUtils.plus((Iterable) ListUtils.listOfNotNull(lastText.length() != 10 ? null : lastText), arrayList));
        // New periods and known starts are merged, deduplicated, sorted and cut to the last 24, so
        // of 30 distinct starts only the 24 that sort highest remain.
        List recentStarts = ListUtils.takeLast(24, ListUtils.sorted((Iterable) ListUtils.distinct(ListUtils.plus((Iterable) this.periods, (Collection) knownStarts))));
        Iterable recentIterable = (Iterable) recentStarts;
        // Count the starts that were not stored before
        if (!(recentIterable instanceof Collection) || !((Collection) recentIterable).isEmpty()) {
            for (java.lang.Object start : recentIterable) {
                // The count rises only for starts missing from knownStarts; the negative test
                // trips only if it wraps past Integer.MAX_VALUE.
                if ((!knownStarts.contains(start)) && (i = i + 1) < 0) {
                    ListUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        this.counter.count = i;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        // The trimmed list replaces the stored one, joined with "|", so starts cut by the 24 limit
        // leave storage.
        edit.set(prefKeys.getPERIOD_STARTS(), ListUtils.joinToString(recentIterable, "|", null, null, null, 62));

        Preferences.Key<Integer> cycleLengthKey = prefKeys.getCYCLE_LENGTH();
        Integer storedCycleLength = edit.get(prefKeys.getCYCLE_LENGTH());
        // A missing cycle length defaults to 28 before the prediction uses it with the recent
        // starts; the result goes back under the same key.
        ComposeNodeUpdater.setInt(CycleCalculator.predictCycleLength(storedCycleLength != null ? storedCycleLength.intValue() : 28, recentStarts), edit, cycleLengthKey);
        Iterable iterable = (Iterable) this.cycles;
        ArrayList arrayList2 = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        for (DayRange dayRange : (Iterable<DayRange>) iterable) {
            arrayList2.add(new Integer(dayRange.days));
        }
        ArrayList arrayList3 = new ArrayList();
        // Keep values from 2 to 10
        for (java.lang.Object length : arrayList2) {
            int i2 = ((Number) length).intValue();
            if (2 <= i2 && i2 < 11) {
                arrayList3.add(length);
            }
        }
        List sortedLengths = ListUtils.sorted(arrayList3);
        // With fewer than two valid lengths the stored period length is left as it was.
        if (sortedLengths.size() >= 2) {
            // Store the median value
            int size = sortedLengths.size() / 2;
            PrefKeys prefKeys3 = PrefKeys.INSTANCE;
            edit.set(prefKeys3.getPERIOD_LENGTH(), Integer.valueOf(((Number) sortedLengths.get(size)).intValue()));
        }
        // lastOrNull gives null when recentStarts is empty; otherwise the start that sorts last.
        this.lastPeriod.value = ListUtils.lastOrNull(recentStarts);
        PrefKeys prefKeys4 = PrefKeys.INSTANCE;
        edit.set(prefKeys4.getLAST_PERIOD(), (String) this.lastPeriod.value);
        return Unit.INSTANCE;
    }
}
