/*
 * A DataStore edit block that records one audio item as completed for a given date and, the first
 * time that item is seen for the date, awards reward points and adds an entry to the sanctuary
 * log. The completed ids are kept as one "|"-joined string tied to a single stored date, so a new
 * date replaces the whole list. `create` makes a fresh copy bound to the `MutablePreferences`
 * being edited, and `invoke` runs it straight away. After the edit, the caller can read
 * `addedPoints` to learn whether points were granted.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;

public final class AudioCompletionLogger extends SuspendLambda implements TwoArgSuspendFunction {
    public final BooleanFlag addedPoints;
    public final String dateStr;
    public final String id;
    /**
     * Holds the `MutablePreferences` receiver that `create` stores; `invokeSuspend` casts it back
     * before reading or writing any key.
     */
    public Object preferences;

    public AudioCompletionLogger(String str, String str2, BooleanFlag booleanFlag, Continuation continuation) {
        super(2, continuation);
        this.dateStr = str;
        this.id = str2;
        this.addedPoints = booleanFlag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance carrying the same date, id and flag, so one template can be
        // reused for several edits.
        AudioCompletionLogger audioCompletionLogger = new AudioCompletionLogger(this.dateStr, this.id, this.addedPoints, continuation);
        audioCompletionLogger.preferences = obj;
        return audioCompletionLogger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Rethrows if the coroutine was resumed with a failure, before any preference is touched.
        ResultKt.throwOnFailure(obj);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        String str = (String) mutablePreferences.get(prefKeys.getAUDIO_COMPLETED_DATE());
        if (str == null) {
            str = "";
        }
        // Completed ids only count for the stored date; any other date starts from an empty list.
        String str2;
        if (!str.equals(this.dateStr) || (str2 = (String) mutablePreferences.get(prefKeys.getAUDIO_COMPLETED_IDS())) == null) {
            str2 = "";
        }
        // With stored ids "a|b" for the same date: id "c" gives "a|b|c", id "b" leaves "a|b". If
        // the stored date differs, `str2` is "" and the result is just the id.
        String str3 = StringUtils.isEmpty(str2) ? this.id : StringUtils.split(str2, new String[]{"|"}, 0, 6).contains(this.id) ? str2 : ShapeModifiers.appendSegment(str2, "|", this.id);
        // The date is always rewritten, so the id list stays tied to the latest date passed in.
        mutablePreferences.set(prefKeys.getAUDIO_COMPLETED_DATE(), this.dateStr);
        mutablePreferences.set(prefKeys.getAUDIO_COMPLETED_IDS(), str3);
        // The test runs against the old list `str2`, not the new `str3`, so an id already present
        // for the date earns nothing a second time.
        if (!StringUtils.split(str2, new String[]{"|"}, 0, 6).contains(this.id)) {
            this.addedPoints.value = true;
            // Each new completion adds 15 points through the shared reward helper.
            StreakRewards.addRewardPoints(mutablePreferences, 15);
            String str4 = (String) mutablePreferences.get(prefKeys.getSANCTUARY_LOG());
            // A missing log is parsed as an empty string, so the first entry starts a new list.
            ArrayList mutableList = JournalUtils.parseLabelPairs(str4 != null ? str4 : "");
            // Only the newest 240 log entries are kept.
            mutablePreferences.set(prefKeys.getSANCTUARY_LOG(), ListUtils.joinToString$default((Iterable) ListUtils.takeLast(240, ListUtils.appendPair(mutableList, new Pair(this.dateStr, this.id))), "|", null, null, new CauseRule(0), 30));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a copy bound to the given preferences and runs its body at once with `Unit` as
        // the resume value.
        return ((AudioCompletionLogger) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
