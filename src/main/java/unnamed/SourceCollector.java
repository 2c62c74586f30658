/*
 * Coroutine lambda of arity two that yields the SessionConfigs it was built with. create makes a
 * fresh instance with the same source and ignores its first argument. invoke runs invokeSuspend
 * directly on that instance and returns the source without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SourceCollector extends SuspendLambda implements TwoArgSuspendFunction {
    public final SessionConfigs source;

    public SourceCollector(SessionConfigs source, Continuation continuation2) {
        super(2, continuation2);
        this.source = source;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SourceCollector(this.source, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SourceCollector sourceCollector = (SourceCollector) create((SessionConfigs) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        sourceCollector.invokeSuspend(unit2);
        return this.source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed on resume is rethrown here instead of being swallowed.
        ResultKt.throwOnFailure(obj);
        return this.source;
    }
}
