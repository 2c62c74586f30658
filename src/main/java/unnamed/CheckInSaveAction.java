/*
 * Records one daily check-in inside a DataStore preferences edit and reports the outcome back to
 * the caller. invoke loads the JSON check-in history, looks for an earlier save with the same
 * date, replaces that day's entry and writes the history back. It then compares today's factors
 * with up to seven earlier days to build a feedback message. It also stores the check-in date,
 * energy, optional sleep quality and the day's symptoms, and grants reward points on the first
 * save of a date. Results go back through the holder fields the caller passed in, and the points
 * awarded are the return value.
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
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInSaveAction implements Function1 {

    /**
     * isFirstToday, changed, message, streak and bonusPoints are output holders that invoke writes
     * into, so the caller reads them after the edit has run; bonusPoints is written only on the
     * first save of a date.
     */
    public final BooleanFlag isFirstToday;
    public final BooleanFlag changed;
    public final CheckIn2 checkIn;
    public final DisplayNameHolder message;
    public final IntBox streak;
    public final String date;
    public final String sleepQuality;
    public final Set symptoms;
    public final AppState appState;
    public final IntBox bonusPoints;

    public CheckInSaveAction(final BooleanFlag isFirstToday, final BooleanFlag changed, final CheckIn2 checkIn, final DisplayNameHolder message, final IntBox streak, final String date, final String sleepQuality, final Set symptoms, final AppState appState, final IntBox bonusPoints) {
        this.isFirstToday = isFirstToday;
        this.changed = changed;
        this.checkIn = checkIn;
        this.message = message;
        this.streak = streak;
        this.date = date;
        this.sleepQuality = sleepQuality;
        this.symptoms = symptoms;
        this.appState = appState;
        this.bonusPoints = bonusPoints;
    }

    @Override
    public final Object invoke(final Object obj) {
        // The argument must be the MutablePreferences of a DataStore edit; every read and write
        // below goes to this one object, so all the changes land in the same edit.
        final MutablePreferences mutablePreferences = (MutablePreferences) obj;
        String s = mutablePreferences.get(PrefKeys.INSTANCE.getCHECKIN_HISTORY());
        // A missing history is read as an empty JSON array, so a first-ever check-in parses to an
        // empty list rather than failing.
        if (s == null) {
            s = "[]";
        }
        final List<CheckIn2> entries = JournalUtils.parseEntries(s);
        final ListIterator<CheckIn2> iterator = entries.listIterator(entries.size());
        final String date = this.date;
        // Latest stored entry for the same date, if any.
        CheckIn2 existing;
        // Walks backwards from the end of the list, so when several stored entries share the date
        // the last one is found; an empty list leaves existing null.
        do {
            existing = null;
            if (!iterator.hasPrevious()) {
                break;
            }
            final CheckIn2 candidate = iterator.previous();
            if (Intrinsics.areEqual(candidate.date, date)) {
                existing = candidate;
                break;
            }
        } while (true);
        this.isFirstToday.value = (existing == null);
        final CheckIn2 checkIn = this.checkIn;
        final int energy = checkIn.energy;
        // changed is true for a new day, or when energy, details or rating differ from the stored
        // entry; no other fields are compared.
        this.changed.value = (existing == null || existing.energy != energy || !Intrinsics.areEqual(existing.details, checkIn.details) || existing.rating != checkIn.rating);
        final List updated = JournalUtils.replaceEntry(entries, checkIn);
        mutablePreferences.set(PrefKeys.INSTANCE.getCHECKIN_HISTORY(), JournalUtils.entriesToJson(updated));
        final ArrayList<CheckIn2> earlier = new ArrayList<>();
        for (final CheckIn2 next : entries) {
            // Dates are compared as strings, so this keeps only strictly earlier days when the
            // date format sorts lexically; the filter runs on the entries as loaded, and the
            // strict comparison leaves out today's own entry.
            if (next.date.compareTo(checkIn.date) < 0) {
                earlier.add(next);
            }
        }
        // recent holds at most the seven last earlier entries, in list order.
        final List recent = ListUtils.takeLast(7, earlier);
        final String s2 = "";
        String g;
        // With fewer than three earlier days a countdown replaces the trend: for example, one
        // earlier day gives n = 2.
        if (recent.size() < 3) {
            final int n = 3 - recent.size();
            g = EncoderBuilder.join(n, "Saved. Check in ", " more day", n == 1 ? "" : "",
                    " and your personal trends start to appear.");
        }
        else {
            final CheckInFactor[] values = CheckInFactor.values();
            final ArrayList<Pair> deltas = new ArrayList<>(values.length);
            for (final CheckInFactor phase : values) {
                // Each delta is today's value minus the recent average for that factor; an average
                // of 3.0 and a value today of 4.2 give 1.2.
                final Double delta = JournalUtils.factorValue(checkIn, phase) - JournalUtils.averageFactor(recent, phase);
                deltas.add(new Pair(phase, delta));
            }
            // Pick the factor that deviates most from the recent average.
            final Iterator<Pair> iterator3 = deltas.iterator();
            // Keeps the largest absolute delta, and only a strictly larger value replaces it, so
            // on a tie the earlier factor in values() order wins.
            Pair pair2;
            if (!iterator3.hasNext()) {
                pair2 = null;
            }
            else {
                pair2 = iterator3.next();
                if (iterator3.hasNext()) {
                    double abs = Math.abs(((Number) pair2.getSecond()).doubleValue());
                    do {
                        final Pair next2 = iterator3.next();
                        final double abs2 = Math.abs(((Number) next2.getSecond()).doubleValue());
                        if (Double.compare(abs, abs2) < 0) {
                            pair2 = next2;
                            abs = abs2;
                        }
                    } while (iterator3.hasNext());
                }
            }
            final CheckInFactor factor = (CheckInFactor) pair2.getFirst();
            final double abs3 = ((Number) pair2.getSecond()).doubleValue();
            // A deviation below 0.5 in either direction counts as steady, so a delta of -0.4 gives
            // the steady message.
            if (Math.abs(abs3) < 0.5) {
                g = "Right in line with your week — steady is good.";
            }
            else if (abs3 > 0.0) {
                g = ComposeUtils.joinFour(UiHelpers.newBuilderOf(factor.icon, " "), factor.label, "", JournalUtils.formatOneDecimal(abs3), " on your 7-day average. Notice what's different today.");
            }
            else {
                // The delta is negated here so the text shows a magnitude: a delta of -1.3 is
                // formatted from 1.3.
                g = ComposeUtils.joinFour(UiHelpers.newBuilderOf(factor.icon, " "), factor.label, "", JournalUtils.formatOneDecimal(-abs3), " below your 7-day average — today's plan is adjusted to go easier.");
            }
        }
        this.message.value = g;
        // The streak is computed from the updated list, so today's saved entry counts toward it.
        final int length = JournalUtils.streakLength(date, updated);
        this.streak.value = length;
        final String sleepQuality = this.sleepQuality;
        // A blank sleep quality leaves the stored sleep date and sleep quality as they were.
        if (!StringUtils.isBlank(sleepQuality)) {
            mutablePreferences.set(PrefKeys.INSTANCE.getSLEEP_DATE(), date);
            mutablePreferences.set(PrefKeys.INSTANCE.getSLEEP_QUALITY(), sleepQuality);
        }
        mutablePreferences.set(PrefKeys.INSTANCE.getCHECKIN_DATE(),   date);
        mutablePreferences.set(PrefKeys.INSTANCE.getCHECKIN_ENERGY(), energy);
        final Set symptoms = this.symptoms;
        // Symptoms are written when present, or cleared when today's were saved before.
        saveSymptoms:
        {
            // With no symptoms the block runs only when symptoms were already stored for this
            // date, so clearing them still replaces today's record; otherwise nothing about
            // symptoms is written.
            if (symptoms.isEmpty()) {
                final String s3 = mutablePreferences.get(PrefKeys.INSTANCE.getSYMPTOM_DATE());
                if (!((s3 != null) ? s3 : s2).equals(date)) {
                    break saveSymptoms;
                }
            }
            mutablePreferences.set(PrefKeys.INSTANCE.getSYMPTOMS_TODAY(), ListUtils.joinToString(symptoms, "|", null, null, null, 62));
            mutablePreferences.set(PrefKeys.INSTANCE.getSYMPTOM_DATE(), date);
            final AppState appState = this.appState;
            // The cycle day is stored as 0 when cycle tracking is off.
            final int cycleDay = WellnessContent.isCycleTracked(appState) ? appState.currentCycleDay : 0;
            final String s4 = mutablePreferences.get(PrefKeys.INSTANCE.getSYMPTOM_HISTORY());
            final ArrayList<SymptomDay> parseJourneys = StreakRewards.parseSymptomDays(s4 != null ? s4 : s2);
            List<SymptomDay> kept = new ArrayList<>();
            for (final SymptomDay next3 : parseJourneys) {
                // Drops any stored record for this date, so saving twice never duplicates a day;
                // with an empty symptom set this removal is the whole change.
                if (!Intrinsics.areEqual(next3.date, date)) {
                    kept.add(next3);
                }
            }
            final Preferences.Key<String> symptomHistory = PrefKeys.INSTANCE.getSYMPTOM_HISTORY();
            if (!symptoms.isEmpty()) {
                final Iterable<String> iterable2 = (Iterable<String>) symptoms;
                final ArrayList<String> cleaned = new ArrayList<>(ListUtils.collectionSizeOrDefault(iterable2, 10));
                for (final String symptom : iterable2) {
                    // Each symptom is passed through NumberParser.replace with "," and " " before
                    // it goes into the history.
                    cleaned.add(NumberParser.replace(symptom, ",", " "));
                }
                kept = ListUtils.plus(kept, new SymptomDay(date, cycleDay, ListUtils.toSet(cleaned)));
            }
            mutablePreferences.set(symptomHistory, StreakRewards.serializeSymptomDays(new ArrayList<>(kept)));
        }
        int n2;
        // Only the first save of a date earns points; later saves return 0 and leave bonusPoints
        // untouched.
        if (this.isFirstToday.value) {
            // Milestone streak lengths earn a bonus on top of the base points.
            final int a2 = this.streak.value;
            // Milestone bonuses: a streak of 7 gives 25, 30 gives 100, 100 gives 300, 365 gives
            // 1000, and any other length gives 0.
            if (a2 != 7) {
                if (a2 != 30) {
                    if (a2 != 100) {
                        if (a2 != 365) {
                            n2 = 0;
                        }
                        else {
                            n2 = 1000;
                        }
                    }
                    else {
                        n2 = 300;
                    }
                }
                else {
                    n2 = 100;
                }
            }
            else {
                n2 = 25;
            }
            this.bonusPoints.value = n2;
            // bonusPoints keeps only the milestone bonus, while 5 base points are added to what is
            // awarded and returned: a 30-day streak stores 100 and awards and returns 105.
            n2 += 5;
            StreakRewards.addRewardPoints(mutablePreferences, n2);
        }
        else {
            n2 = 0;
        }
        return n2;
    }
}
