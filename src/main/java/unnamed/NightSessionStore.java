/*
 * Keeps process-wide state for a resumable night session and an auto-listen setting, exposed as
 * read-only StateFlows over private mutable ones. Until init runs, the flows hold no session and
 * auto-listen true, and getPreferences returns null. init stores the application context and loads
 * auto_listen and a saved resume entry from the night_session preferences. It then publishes the
 * restored route or null and registers a track callback with PlaybackController. While a context
 * is stored, later init calls return at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.LocalDate;
import java.util.List;

import kotlin.Result.Failure;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class NightSessionStore {
    public static Context appContext;

    public static volatile SanctuaryRoute session;

    public static final MutableStateFlow _sessionState = StateFlowKt.MutableStateFlow(null);

    public static final StateFlow sessionFlow = FlowKt.asStateFlow(NightSessionStore._sessionState);

    public static final MutableStateFlow _autoListenState = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    public static final StateFlow autoListenFlow = FlowKt.asStateFlow(NightSessionStore._autoListenState);

    public static final StateFlow getAutoListenFlow() {
        return NightSessionStore.autoListenFlow;
    }

    public static final StateFlow getSessionFlow() {
        return NightSessionStore.sessionFlow;
    }

    public static final void init(final Context context) {
        if (NightSessionStore.appContext != null) {
            return;
        }
        NightSessionStore.appContext = context.getApplicationContext();
        final SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return;
        }
        _autoListenState.setValue(preferences.getBoolean("auto_listen", true));
        final MutableStateFlow sessionState = _sessionState;
        SanctuaryRoute sanctuaryRoute = null;
        final String s = preferences.getString("resume", (String)null);
        if (s != null) {
            // The entry must split into exactly five parts on the | character: text, integer,
            // integer, ISO date, text. Any other count discards it.
            List parts = StringUtils.split(s, new String[] { "|" }, 5, 2);
            if (parts.size() != 5) {
                parts = null;
            }
            SanctuaryRoute sanctuaryRoute2;
            if (parts != null) {
                // Both integer fields and the date must parse, or the route is null. A date parse
                // error is caught and turned into a Failure instead of being thrown.
                final Integer p = StringsKt.toIntOrNull((String)parts.get(1));
                if (p != null) {
                    final int intValue = p;
                    final Integer p2 = StringsKt.toIntOrNull((String)parts.get(2));
                    if (p2 != null) {
                        final int intValue2 = p2;
                        Object parsed;
                        try {
                            parsed = LocalDate.parse((CharSequence)parts.get(3));
                        } catch (Throwable e) {
                            parsed = new Failure(e);
                        }
                        if ((LocalDate)(parsed instanceof Failure ? null : parsed) != null) {
                            // The parts go to the constructor in the order 0, 1, 4, 2, 3, so the
                            // date is passed last.
                            sanctuaryRoute2 = new SanctuaryRoute((String)parts.get(0), intValue, (String)parts.get(4), intValue2, (String)parts.get(3));
                        }
                        else {
                            sanctuaryRoute2 = null;
                        }
                    }
                    else {
                        sanctuaryRoute2 = null;
                    }
                }
                else {
                    sanctuaryRoute2 = null;
                }
            }
            else {
                sanctuaryRoute2 = null;
            }
            // sessions saved more than three days ago are not restored
            if (sanctuaryRoute2 != null) {
                final LocalDate now = LocalDate.now();
                // A route saved exactly three days ago is kept, because it is not before today
                // minus three days. One saved four days ago is dropped.
                if (!LocalDate.parse(sanctuaryRoute2.savedAt).isBefore(now.minusDays(3L))) {
                    sanctuaryRoute = sanctuaryRoute2;
                }
            }
        }
        // A missing key, a parse failure or a stale entry leaves the published session null.
        sessionState.setValue(sanctuaryRoute);
        final PlaybackController player = PlaybackController.INSTANCE;
        player.setTrackCallback(new PlayerCallbackLambda(1));
    }

    public static final SharedPreferences getPreferences() {
        final Context appContext = NightSessionStore.appContext;
        // Mode 0 gives a private preferences file. null is returned until init has stored a
        // context.
        return (SharedPreferences)((appContext == null) ? null : appContext.getSharedPreferences("night_session", 0));
    }
}
