/*
 * Suspend lambda that appends one CalmReading to the JSON list kept under the CALM_CHECKS
 * preference. It parses the stored text into events, appends the reading, and bounds the result
 * with ListUtils.limit at 200. It then builds a JSONObject for each reading inside a JSONArray and
 * writes the array text back. create binds the MutablePreferences argument to a fresh copy
 * carrying the same reading, and invoke runs that copy at once.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CalmChecksSaver extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;
    public final CalmReading reading;

    public CalmChecksSaver(CalmReading calmReading, Continuation continuation) {
        super(2, continuation);
        this.reading = calmReading;
    }

    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        CalmChecksSaver calmChecksSaver = new CalmChecksSaver(this.reading, continuation);
        calmChecksSaver.preferences = p0;
        return calmChecksSaver;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((CalmChecksSaver) create((MutablePreferences) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        try {
            MutablePreferences prefs = (MutablePreferences) this.preferences;
            // Rethrows if the value this lambda was resumed with is a failure, before any
            // preference is touched.
            ResultKt.throwOnFailure(p0);
            PrefKeys keys = PrefKeys.INSTANCE;
            ArrayList combined = ListUtils.append((Collection) ListUtils2.parseEvents(prefs.get(keys.getCALM_CHECKS())), this.reading);
            Preferences.Key<String> key = keys.getCALM_CHECKS();
            List recent = ListUtils.limit(200, combined);
            JSONArray array = new JSONArray();
            for (CalmReading calmReading : (List<CalmReading>) ListUtils.limit(200, recent)) {
                array.put(new JSONObject().put("", calmReading.atMs).put("", calmReading.calmScore).put("", calmReading.heartRate).put("", calmReading.tag).put("", calmReading.sessionId));
            }
            prefs.set(key, array.toString());
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies Java's rule that this
            // path must return or throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
