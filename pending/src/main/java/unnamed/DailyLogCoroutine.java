/*
 * Takes one noise reading inside a coroutine and, on success, folds it into today's daily
 * statistics and the current-conditions snapshot. create makes a fresh instance that shares the
 * captured context, and invoke runs that instance's body at once with Unit. The body replaces
 * today's entry in the shared dailyState map with a copy whose maxNoise is the larger of the
 * stored and new readings. It then saves the whole map, encrypted, to the "env_log" preferences
 * and writes the reading into currentState. The result is the reading, or null when measuring
 * threw.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DailyLogCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
    public Object scope;
    public final Context $appContext;

    public DailyLogCoroutine(Context context, Continuation completion) {
        super(2, completion);
        this.$appContext = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each run gets its own instance, so the scope field of one run is never seen by another;
        // obj is the CoroutineScope passed in by invoke.
        DailyLogCoroutine coroutine = new DailyLogCoroutine(this.$appContext, continuation2);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((DailyLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.$appContext;
        Integer result = null;
        Object measured;
        try {
            // Any Throwable from measuring is caught and wrapped in Failure, so a failure yields a
            // null result here instead of propagating out of the coroutine.
            measured = WeatherRepository.measureNoiseDb(context.getApplicationContext(), true);
        } catch (Throwable th) {
            measured = new Failure(th);
        }
        // A failed measurement leaves the stored values untouched.
        Integer level = (Integer) (measured instanceof Failure ? null : measured);
        if (level != null) {
            int intValue = level;
            WeatherRepository.loadDays(context);
            // The map key is today's local date as an ISO-8601 string, so every reading on the
            // same day updates the same entry.
            String json = LocalDate.now().toString();
            MutableStateFlow mutableStateFlow = WeatherRepository.dailyState;
            Map map = (Map) mutableStateFlow.getValue();
            // The map is copied so that a new value, not the mutated old one, is set on the flow.
            LinkedHashMap linkedHashMap = new LinkedHashMap(map);
            DayStats dayStats = (DayStats) linkedHashMap.get(json);
            if (dayStats == null) {
                dayStats = new DayStats(json);
            }
            Integer num = dayStats.maxNoise;
            // The mask 255 makes copy$default take its first eight arguments from dayStats and
            // replace only maxNoise. Example: stored 62 and reading 55 keeps 62; no stored value
            // counts as 0, so a reading of 55 stores 55.
            linkedHashMap.put(json, DayStats.copy$default(dayStats, null, null, null, null, null, null, null, null, new Integer(Math.max(num != null ? num.intValue() : 0, intValue)), 255));
            mutableStateFlow.setValue(linkedHashMap);
            // The full map is turned into JSON, encrypted, and stored under "days"; apply writes
            // it in the background.
            context.getApplicationContext().getSharedPreferences("env_log", 0).edit().putString("days", KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(WeatherRepository.toJson(linkedHashMap))).apply();
            MutableStateFlow mutableStateFlow2 = WeatherRepository.currentState;
            WeatherNow weatherNow = (WeatherNow) mutableStateFlow2.getValue();
            if (weatherNow == null) {
                // A missing snapshot is replaced by an empty one, so only the noise field ends up
                // filled.
                weatherNow = new WeatherNow(null, null, null, null, null, null, null, false, false, 0L);
            }
            // Every field is copied from the old snapshot except the seventh, which takes the new
            // reading.
            mutableStateFlow2.setValue(new WeatherNow(weatherNow.temperature, weatherNow.humidity, weatherNow.pressure, weatherNow.windSpeed, weatherNow.airQuality, weatherNow.uvIndex, new Integer(intValue), weatherNow.loading, weatherNow.failed, weatherNow.updatedAt));
            result = new Integer(intValue);
        }
        return result;
    }
}
