/*
 * Kotlin suspend lambda that takes an app state and a continuation and computes a Boolean from
 * that state without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Emits whether the chat is visible for the given app state. */
public final class ChatVisibilityCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
    public Object state;

    public ChatVisibilityCoroutine(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // create copies the argument into a fresh instance of arity 2, so each invocation reads
        // its own state and no instance shares it.
        ChatVisibilityCoroutine chatVisibilityCoroutine = new ChatVisibilityCoroutine(2, continuation2);
        chatVisibilityCoroutine.state = obj;
        return chatVisibilityCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatVisibilityCoroutine) create((AppState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppState appState = (AppState) this.state;
        // A resumed value that carries a failure is rethrown before any state is read.
        ResultKt.throwOnFailure(obj);
        // The result is true only when the state is loaded, onboarding is completed, the user id
        // is not blank and the app is not offline. If any one check fails, the result is false.
        return Boolean.valueOf(appState.loaded && appState.hasCompletedOnboarding && !StringUtils.isBlank(appState.firebaseUid) && !appState.isOffline);
    }
}
