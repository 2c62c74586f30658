/*
 * Runs a coroutine that gathers today's inputs for one item and passes them to
 * HeadacheRepository.computeRiskScore. The inputs are the current weather, the item's day stats,
 * its stored history value, today's check-in note, a food log's hydration count, a throttle flag,
 * a list state, and today's daily record. Each Compose state is read once, so the result reflects
 * the values at that moment. Any throwable raised while gathering or scoring gives null.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.State;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StatusFetchCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context $compileContext;
    public final AppState $profileContentItemNonce;
    /**
     * The key into the day-stats map, the stored history map and the throttle function.
     */
    public final String $packageName;
    /**
     * The key into the food-log map.
     */
    public final String $headingId;
    public final Function1 $isThrottled;
    public final State $compiler;
    public final State $risk;
    public final State $today;

    /**
     * Set by create, so each run holds its own scope.
     */
    public Object scope;

    public StatusFetchCoroutine(Context context, String str, AppState headacheState, String str2, Function1 function1, State state, State state2, State state3, Continuation continuation) {
        super(2, continuation);
        this.$compileContext = context;
        this.$packageName = str;
        this.$profileContentItemNonce = headacheState;
        this.$headingId = str2;
        this.$isThrottled = function1;
        this.$compiler = state;
        this.$risk = state2;
        this.$today = state3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StatusFetchCoroutine jVar = new StatusFetchCoroutine(this.$compileContext, this.$packageName, this.$profileContentItemNonce, this.$headingId, this.$isThrottled, this.$compiler, this.$risk, this.$today, continuation);
        jVar.scope = obj;
        return jVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts a fresh copy at once, resuming it with Unit.
        return ((StatusFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Rethrows if the coroutine was resumed with a failure, before any data is read.
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            // This runs inside the try, so a failure while loading also ends in null.
            BodyBasicsStore.loadAll(this.$compileContext);
            List locations = HeadacheRepository.locations;
            int defaultValue = RiskDefaults.value;
            WeatherNow weather = (WeatherNow) this.$compiler.getValue();
            DayStats dayStats = (DayStats) ((Map) this.$risk.getValue()).get(this.$packageName);
            Integer storedValue = (Integer) ((Map) InsightGenerator.loadStoredHistory(this.$compileContext).entries).get(this.$packageName);
            CheckIn2 checkIn = this.$profileContentItemNonce.findTodayCheckIn();
            // A missing check-in gives a null note.
            String note = checkIn != null ? checkIn.note : null;
            FoodLog countRecord = (FoodLog) ((Map) BodyBasicsStore.foodFlow.getValue()).get(this.$headingId);
            Integer count;
            // When no food log exists for $headingId, the count is null rather than zero.
            if (countRecord != null) {
                count = new Integer(countRecord.hydration);
            } else {
                count = null;
            }
            Boolean throttled = (Boolean) this.$isThrottled.invoke(this.$packageName);
            List today = (List) this.$today.getValue();
            WeatherRepository weatherRepository = WeatherRepository.INSTANCE;
            // Today's record is looked up by LocalDate.now() in ISO year-month-day form.
            result = HeadacheRepository.computeRiskScore(weather, dayStats, storedValue, note, count, throttled, today, (DailyRecord) WeatherRepository.loadHistoryMap(this.$compileContext).get(LocalDate.now().toString()));
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // An error and a null score both come back as null.
        return !(result instanceof Failure) ? result : null;
    }
}
