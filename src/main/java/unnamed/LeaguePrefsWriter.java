/*
 * DataStore edit block that writes a league's tier, id and week into preferences under
 * LEAGUE_TIER, LEAGUE_ID and LEAGUE_ID_WEEK. create copies the captured values into a new instance
 * and stores the MutablePreferences in L$0. invoke runs that instance once with Unit.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LeaguePrefsWriter extends SuspendLambda implements TwoArgSuspendFunction {
    public Object L$0;
    public final LeagueDoc $league;
    public final String $leagueId;
    public final String $leagueWeek;

    /**
     * The first parameter is the LeagueDoc, and only its tier is read later.
     */
    public LeaguePrefsWriter(LeagueDoc counterHolder, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.$league = counterHolder;
        this.$leagueId = str;
        this.$leagueWeek = str2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LeaguePrefsWriter leaguePrefsWriter = new LeaguePrefsWriter(this.$league, this.$leagueId, this.$leagueWeek, continuation);
        leaguePrefsWriter.L$0 = value;
        return leaguePrefsWriter;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((LeaguePrefsWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        // A failure result is rethrown before any key is set, so none of the three values is
        // written on that path.
        ResultKt.throwOnFailure(value);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        // The int tier is boxed into an Integer object to serve as the preference value.
        mutablePreferences.set(prefKeys.getLEAGUE_TIER(), new Integer(this.$league.getTier()));
        mutablePreferences.set(prefKeys.getLEAGUE_ID(), this.$leagueId);
        mutablePreferences.set(prefKeys.getLEAGUE_ID_WEEK(), this.$leagueWeek);
        return Unit.INSTANCE;
    }
}
