/*
 * Coroutine body that builds a weekly report from the current AppState and the stored list of
 * sleep nights, then saves it through SundayReflectionScheduler.saveLine with the captured
 * Context. create stores the coroutine-scope receiver in scope on a fresh copy, and invoke runs
 * that copy's body at once without suspending.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.State;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.EmptyList;

public final class WidgetStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;
    public final State state;

    public WidgetStateSync(Continuation continuation, Context context, State state) {
        super(2, continuation);
        this.context = context;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Context context = this.context;
        State state = this.state;
        WidgetStateSync widgetStateSync = new WidgetStateSync(continuation, context, state);
        widgetStateSync.scope = value;
        return widgetStateSync;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // invokeSuspend is called directly and its result ignored; invoke always returns Unit.
        WidgetStateSync widgetStateSync = (WidgetStateSync) create((CoroutineScope) receiver, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        widgetStateSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        State state = this.state;
        // Any Throwable from reading state, building the report or saving it is caught and
        // ignored, so the coroutine always completes with Unit and nothing is saved on failure.
        try {
            MutableStateFlow mutableStateFlow = SundayReflectionScheduler.enabledFlow;
            AppState appState = (AppState) state.getValue();
            List value = (List) SleepSoundsStore.nights.getValue();
            // A null nights value is replaced by an empty list, so a report is still built before
            // any nights are stored.
            SundayReflectionScheduler.saveLine(context, WeeklyReportBuilder.buildReport(appState, value == null ? EmptyList.INSTANCE : value));
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
