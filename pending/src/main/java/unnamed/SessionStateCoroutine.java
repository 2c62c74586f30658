/*
 * A suspend block that checks once whether a free session has finished and then moves the stage
 * state on. create copies the captured flag, entry and state holders into a fresh instance. invoke
 * builds one and runs it straight to completion. The stage changes only while it is SESSION, the
 * session is free, and the player state reports complete. It then moves to LOG if an entry is
 * selected and to DONE otherwise.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SessionStateCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
        public final boolean $isFree;
        public final State<PlayerState> $playerState$delegate;
        public final FreedomEntry $selectedEntry;
        public final MutableState<FreedomPhase> $stage$delegate;

        public SessionStateCoroutine(boolean isFree, FreedomEntry selectedEntry, MutableState<FreedomPhase> stage, State<PlayerState> playerState, Continuation continuation) {
            super(2, continuation);
            this.$isFree = isFree;
            this.$selectedEntry = selectedEntry;
            this.$stage$delegate = stage;
            this.$playerState$delegate = playerState;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new SessionStateCoroutine(this.$isFree, this.$selectedEntry, this.$stage$delegate, this.$playerState$delegate, continuation);
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            SessionStateCoroutine coroutine = (SessionStateCoroutine) create((CoroutineScope) value, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            // invokeSuspend has no suspension point, so its return value is ignored and Unit is
            // returned directly.
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the block was resumed with a failure, before any state is read.
            ResultKt.throwOnFailure(result);
            int stateIndex = FreedomScreen.stateIndex;
            // Leave the session stage once playback has completed
            if (((FreedomPhase) this.$stage$delegate.getValue()) == FreedomPhase.SESSION && this.$isFree && ((PlayerState) this.$playerState$delegate.getValue()).complete) {
                // Example: with selectedEntry null the stage becomes DONE; with any entry it
                // becomes LOG.
                this.$stage$delegate.setValue(this.$selectedEntry != null ? FreedomPhase.LOG : FreedomPhase.DONE);
            }
            return Unit.INSTANCE;
        }
    }
