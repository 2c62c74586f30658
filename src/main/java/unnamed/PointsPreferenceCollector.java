/*
 * Two-argument suspend lambda that reads a MutablePreferences and writes results into captured
 * holders. create copies the captured holders into a fresh instance and stores the preferences on
 * it. invoke builds that instance and runs invokeSuspend with Unit. invokeSuspend finishes without
 * suspending: it sets pointsState.value first and then uses it as the JourneyMode for both level
 * lookups, so that assignment must stay ahead of them.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PointsPreferenceCollector extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;
    public final Function1 pointsCalculator;
    public final DisplayNameHolder pointsState;
    public final IntBox lifetimePoints;
    public final IntBox points;
    public final IntBox rewardStep;
    public PointsPreferenceCollector(DisplayNameHolder pointsState,
                                             IntBox points,
                                             IntBox rewardStep,
                                             Function1 pointsCalculator,
                                             IntBox lifetimePoints,
                                             Continuation completion) {
        super(2, completion);
        this.pointsState = pointsState;
        this.points = points;
        this.rewardStep = rewardStep;
        this.pointsCalculator = pointsCalculator;
        this.lifetimePoints = lifetimePoints;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PointsPreferenceCollector collector = new PointsPreferenceCollector(pointsState, points, rewardStep, pointsCalculator, lifetimePoints, completion);
        collector.preferences = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call works on a new collector, so preferences stored by one call never leak into
        // another.
        return ((PointsPreferenceCollector) create((MutablePreferences) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        // Rethrows the exception if the coroutine was resumed with a failure result, before any
        // holder is changed.
        ResultKt.throwOnFailure(obj);
        this.pointsState.value = MetricsMapper.fromPreferences(prefs);
        PrefKeys keys = PrefKeys.INSTANCE;
        Integer num = prefs.get(keys.getLIFETIME_POINTS());
        // Lifetime points win when present. Reward points are used only when lifetime points are
        // missing, and 0 when both are missing.
        if (num == null && (num = prefs.get(keys.getREWARD_POINTS())) == null) {
            num = 0;
        }
        LevelInfo levelFor = DateUtil.levelFor(num, (JourneyMode) this.pointsState.value);
        this.points.value = levelFor.level;
        // rewardStep takes the caller-supplied function's result on the same preferences, narrowed
        // to int.
        int intValue = ((Number) this.pointsCalculator.invoke(prefs)).intValue();
        this.rewardStep.value = intValue;
        Integer num2 = prefs.get(keys.getLIFETIME_POINTS());
        // This lookup uses lifetime points alone. If lifetime is missing and reward is 40,
        // points.value comes from 40 but lifetimePoints.value comes from 0.
        LevelInfo levelFor2 = DateUtil.levelFor(num2 != null ? num2.intValue() : 0, (JourneyMode) this.pointsState.value);
        this.lifetimePoints.value = levelFor2.level;
        return Unit.INSTANCE;
    }
}
