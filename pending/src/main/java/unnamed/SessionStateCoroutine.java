package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

/**
 * Moves the freedom screen out of SESSION once playback completes in a free session.
 */
public final class SessionStateCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
        public final boolean $isFree;
        public final State<PlayerState> $playerState$delegate;
        public final FreedomEntry $selectedEntry;
        public final MutableState<FreedomPhase> $stage$delegate;

        public SessionStateCoroutine(boolean isFree, FreedomEntry selectedEntry, MutableState<FreedomPhase> stage, State<PlayerState> playerState, Continuation2 continuation) {
            super(2, continuation);
            this.$isFree = isFree;
            this.$selectedEntry = selectedEntry;
            this.$stage$delegate = stage;
            this.$playerState$delegate = playerState;
        }

        @Override
        public final Continuation2 create(Object value, Continuation2 continuation) {
            // The scope value is ignored. Each run gets a fresh copy of the same captured state.
            return new SessionStateCoroutine(this.$isFree, this.$selectedEntry, this.$stage$delegate, this.$playerState$delegate, continuation);
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            SessionStateCoroutine coroutine = (SessionStateCoroutine) create((CoroutineScope) value, (Continuation2) continuation);
            Unit2 unit = Unit2.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            int stateIndex = FreedomScreen.stateIndex;
            // Leave the session stage once playback has completed
            if (((FreedomPhase) this.$stage$delegate.getValue()) == FreedomPhase.SESSION && this.$isFree && ((PlayerState) this.$playerState$delegate.getValue()).complete) {
                // With an entry selected, the stage goes to LOG; without one, it goes straight to
                // DONE. Any other stage, a non-free session or unfinished playback leaves the
                // stage unchanged.
                this.$stage$delegate.setValue(this.$selectedEntry != null ? FreedomPhase.LOG : FreedomPhase.DONE);
            }
            return Unit2.INSTANCE;
        }
    }
