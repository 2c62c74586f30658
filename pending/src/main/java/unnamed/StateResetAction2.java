/*
 * Toggles one playback mode and publishes it to PlaybackManager.state. Kind 0 flips shuffle and
 * any other kind flips repeat. The new value is the negation of the flag in the snapshot given at
 * construction, not of the flow's current value. Each update retries compareAndSet against freshly
 * read state, so changes made to the flow between the read and the write are not overwritten.
 * Shuffle also rebuilds the play order when the queue is not empty. Repeat calls onModeChanged
 * after publishing.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateResetAction2 implements Function0 {
    public final int kind;
    /**
     * A snapshot that supplies only the flag to negate; the state actually written is copied from
     * the flow's current value.
     */
    public final PlayerState2 state;

    public StateResetAction2(PlayerState2 updateState, int kind) {
        this.kind = kind;
        this.state = updateState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PlayerState2 playerState = this.state;
        switch (this.kind) {
            case 0: {
                boolean newShuffle = !playerState.shuffleEnabled;
                boolean empty = PlaybackManager.queue.isEmpty();
                MutableStateFlow stateFlow = PlaybackManager.state;
                // With an empty queue there is no order to rebuild, so only the shuffle flag
                // changes.
                if (empty) {
                    Object object;
                    do {
                        object = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(object, PlayerState2.copy((PlayerState2) object,
                            false, false, false, null, null, 0, 0, 0, 0, false, newShuffle, 0.0f, 0L, null, null, 31743)));
                } else {
                    // Rebuild the play order starting from the current item.
                    Integer playlistOrder = (Integer) ListUtils.getOrNull(PlaybackManager.orderIndex, (List) PlaybackManager.playOrder);
                    // Finds which queue item sits at the current order position; getOrNull yields
                    // null when orderIndex is out of range, and 0 is used then. The new order
                    // starts from that item, and orderIndex is reset to 0 so it points at the same
                    // item in the rebuilt order.
                    int startPosition = playlistOrder != null ? (Integer) playlistOrder : 0;
                    PlaybackManager.playOrder = PlaybackManager.buildOrder(PlaybackManager.queue.size(), startPosition, newShuffle);
                    PlaybackManager.orderIndex = 0;
                    Object object;
                    do {
                        object = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(object, PlayerState2.copy((PlayerState2) object,
                            false, false, false, null, null, 0, 0, 0, 0, false, newShuffle, 0.0f, 0L, null, null, 31743)));
                }
                return unit;
            }
            default: {
                boolean newRepeat = !playerState.repeatEnabled;
                MutableStateFlow stateFlow;
                Object object;
                // The flow is re-read on every attempt, so a failed compareAndSet retries against
                // the newer value instead of writing stale state.
                do {
                    stateFlow = PlaybackManager.state;
                    object = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(object, PlayerState2.copy((PlayerState2) object,
                        false, false, false, null, null, 0, 0, 0, 0, newRepeat, false, 0.0f, 0L, null, null, 32255)));
                // Runs only after the repeat flag has been published, so it sees the new value in
                // the flow.
                PlaybackManager.onModeChanged();
                return unit;
            }
        }
    }
}
