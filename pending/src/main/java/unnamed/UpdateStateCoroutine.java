/*
 * Suspend lambda that maps a SessionData to a copy whose second field comes from the repository's
 * provider. Mask 5 marks the first and third arguments as defaults, so copy$default keeps those
 * fields' current values despite the nulls passed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final NotesRepository repository;

    public UpdateStateCoroutine(NotesRepository notesRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = notesRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateStateCoroutine coroutine = new UpdateStateCoroutine(this.repository, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance holding the session and runs it at once; nothing suspends, so
        // the copy itself is returned.
        return ((UpdateStateCoroutine) create((SessionData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        return SessionData.copy$default((SessionData) this.value, null, this.repository.provider.get(), null, 5);
    }
}
