/*
 * Runs as a coroutine body. create builds a fresh instance with the same preferences and stores
 * the scope, invoke creates one and runs invokeSuspend at once, and invokeSuspend does the whole
 * job in one pass with no suspension point. That pass opens an HTTP connection, reads the whole
 * body as UTF-8 text and takes the voicePace number from the JSON. An in-range value updates the
 * shared voice-pace scale and the preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.io.TextStreamsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Fetches the server voice-pace multiplier; a value within 0.7–1.3 is applied and persisted
 *  under key "server". Any failure keeps the current value silently. */
public final class VoicePaceFetcher extends SuspendLambda implements TwoArgSuspendFunction {
    public final SharedPreferences $prefs;
    public Object L$0;

    public VoicePaceFetcher(SharedPreferences sharedPreferences, Continuation completion) {
        super(2, completion);
        this.$prefs = sharedPreferences;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        VoicePaceFetcher fetcher = new VoicePaceFetcher(this.$prefs, completion);
        fetcher.L$0 = value;
        return fetcher;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((VoicePaceFetcher) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        try {
            HttpURLConnection con = (HttpURLConnection) new URL("https://app.example/api/app-version").openConnection();
            // Connect and read each time out after 8 seconds, and these blocking calls hold
            // whatever thread the coroutine runs on.
            con.setConnectTimeout(8000);
            con.setReadTimeout(8000);
            double d = 1.0d;
            try {
                InputStream body = con.getInputStream();
                // A body without a numeric voicePace falls back to 1.0, which passes the range
                // check and sets the scale to 1.0. An error status makes getInputStream throw, and
                // nothing changes.
                d = new JSONObject(TextStreamsKt.readText(new BufferedReader(new InputStreamReader(body, Charsets.UTF_8), 8192))).optDouble("voicePace", 1.0d);
            } finally {
                con.disconnect();
            }
            float pace = (float) d;
            // Both bounds are inclusive, and NaN fails both comparisons, so it is skipped.
            if (0.7f <= pace && pace <= 1.3f) {
                AlvaLioVoicePace.INSTANCE.setScale(pace);
                this.$prefs.edit().putFloat("server", pace).apply();
            }
        } catch (Throwable th) {
        }
        return Unit.INSTANCE;
    }
}
