/*
 * Runs as one preferences edit on a MutablePreferences snapshot and does two jobs. First it banks
 * steps: if a walk start date exists and the date 300 days back from today is later than both the
 * start and the last banked-to date, it adds the non-negative step counts dated in that window to
 * the stored bank and moves banked-to forward. Then, if the unlocked chapter count is above the
 * stored seen count, it walks the chapters in between looking for one that completes a book. It
 * writes the first matching message, or null, into resultHolder and stores the new seen count.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.collections.IntIterator;

public final class BibleWalkUpdater extends SuspendLambda implements TwoArgSuspendFunction {
    /**
     * Bound only by create. It is the preferences object that this run edits.
     */
    public Object prefs;
    public final AppState walkState;
    public final String today;
    public final BibleWalkProgress seenState;
    public final DisplayNameHolder resultHolder;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh copy through create, bound to the given preferences, and starts
        // it with Unit as the resume value.
        return ((BibleWalkUpdater) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public BibleWalkUpdater(AppState appState, String str, BibleWalkProgress bibleWalkProgress, DisplayNameHolder displayNameHolder, Continuation continuation) {
        super(2, continuation);
        this.walkState = appState;
        this.today = str;
        this.seenState = bibleWalkProgress;
        this.resultHolder = displayNameHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BibleWalkUpdater bibleWalkUpdater = new BibleWalkUpdater(this.walkState, this.today, this.seenState, this.resultHolder, continuation);
        bibleWalkUpdater.prefs = obj;
        return bibleWalkUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair banked;
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        // Rethrows if the resume value is a failure. No suspension point follows, so the body runs
        // straight through once.
        ResultKt.throwOnFailure(obj);
        List<BibleBook> list = BibleBooks.BOOKS;
        AppState appState = this.walkState;
        String stringValue = mutablePreferences.get(PrefKeys.INSTANCE.getBIBLE_WALK_BANKED_TO());
        // A missing banked-to key becomes an empty string, so the window below falls back to the
        // start date.
        if (stringValue == null) {
            stringValue = "";
        }
        Long longValue = (Long) mutablePreferences.get(PrefKeys.INSTANCE.getBIBLE_WALK_BANK());
        String message = null;
        // A missing bank counts as 0.
        long longValue2 = longValue != null ? longValue.longValue() : 0L;
        String str2 = appState.bibleWalkStart;
        // Without a start date nothing is banked and both bank keys stay as they are.
        if (!StringChecks.isEmpty(str2)) {
            List list2 = DateFormatUtil.MONTH_NAMES;
            String str3 = this.today;
            // Dates are compared as strings here and below. This works only while their format
            // sorts in date order.
            String shiftDate = DateFormatUtil.shiftDate(-300, str3);
            // The window starts at the later of banked-to and start. A banked-to at or before the
            // start is ignored.
            String str4 = !StringChecks.isEmpty(stringValue) && stringValue.compareTo(str2) > 0 ? stringValue : str2;
            // Banking runs only when the cutoff is strictly after the window start. Otherwise
            // banked stays null and nothing is written.
            if (shiftDate.compareTo(str4) > 0) {
                long j = 0;
                for (Map.Entry entry : (Set<Map.Entry>) (Set) appState.stepHistory.entrySet()) {
                    String str5 = (String) entry.getKey();
                    int steps = ((Number) entry.getValue()).intValue();
                    // The window is half-open, from window start up to but not including the
                    // cutoff. The next run starts at the old cutoff, so no day is counted twice.
                    if (str5.compareTo(str4) >= 0 && str5.compareTo(shiftDate) < 0) {
                        // Negative step counts add nothing.
                        if (steps < 0) {
                            steps = 0;
                        }
                        j += (long) steps;
                    }
                }
                // A negative stored bank is treated as 0 before the new steps are added. Example:
                // bank -5 plus window steps 1200 stores 1200.
                Long total = NumberRanges.max(longValue2, 0L) + j;
                banked = new Pair(shiftDate, total);
            } else {
                banked = null;
            }
        } else {
            banked = null;
        }
        if (banked != null) {
            String bankedTo = (String) banked.getFirst();
            long longValue4 = ((Number) banked.getSecond()).longValue();
            PrefKeys prefKeys = PrefKeys.INSTANCE;
            // Both keys are written together, so the bank always matches the cutoff it was summed
            // up to.
            mutablePreferences.set(prefKeys.getBIBLE_WALK_BANKED_TO(), bankedTo);
            mutablePreferences.set(prefKeys.getBIBLE_WALK_BANK(), new Long(longValue4));
        }
        Integer num = (Integer) mutablePreferences.get(PrefKeys.INSTANCE.getBIBLE_WALK_SEEN());
        // A missing seen key counts as 0, so a first run checks every unlocked chapter.
        int intValue = num != null ? num.intValue() : 0;
        int i = this.seenState.unlocked;
        // When unlocked is not above seen, nothing is written and resultHolder is left untouched.
        if (i > intValue) {
            // Look for the first milestone reached since the last seen position.
            IntIterator it = NumberRanges.range(i, intValue + 1).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                int nextInt = it.nextInt();
                List list3 = BibleBooks.BOOKS;
                String milestone;
                // Chapter numbers of 0 or below give no milestone.
                if (nextInt > 0) {
                    // Chapters below TOTAL_CHAPTERS are mapped to a book. At or above the total,
                    // the whole-Bible message is used.
                    if (nextInt < BibleBooks.TOTAL_CHAPTERS) {
                        Pair findBook = BibleBooks.bookForChapter(nextInt);
                        BibleBook bibleBook = (BibleBook) findBook.getFirst();
                        // Only the last chapter of a book counts as a milestone. Example: chapter
                        // 50 of a 50-chapter book qualifies, chapter 49 does not.
                        if (((Number) findBook.getSecond()).intValue() == bibleBook.chapters) {
                            String bookName = bibleBook.name;
                            // A few book endings get their own wording. Every other book uses the
                            // generic finished message.
                            switch (bookName) {
                                case "Psalms":
                                    milestone = "You walked through all 150 Psalms!";
                                    break;
                                case "Malachi":
                                    milestone = "You walked through the whole Old Testament!";
                                    break;
                                case "John":
                                    milestone = "You walked through all four Gospels!";
                                    break;
                                case "Deuteronomy":
                                    milestone = "You walked through the Law, Genesis to Deuteronomy!";
                                    break;
                                default:
                                    milestone = TextConcat.concat("You finished ", bookName, "!");
                                    break;
                            }
                        } else {
                            milestone = null;
                        }
                    } else {
                        milestone = "You walked through the whole Bible, Genesis to Revelation!";
                    }
                } else {
                    milestone = null;
                }
                if (milestone != null) {
                    message = milestone;
                    // The first milestone found in the range's order wins, and the rest are not
                    // checked.
                    break;
                }
            }
            // Set even when no milestone was found, so a stale message is replaced by null.
            this.resultHolder.value = message;
            // Seen moves up to unlocked whether or not a message was found, so these chapters are
            // not checked again.
            ComposeNodeUpdater.setInt(i, mutablePreferences, PrefKeys.INSTANCE.getBIBLE_WALK_SEEN());
        }
        return Unit.INSTANCE;
    }
}
