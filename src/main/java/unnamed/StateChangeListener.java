// For the bundled copy of LiveKit's Track (TrackHandle): its stream state's change listener.
// LiveKit's posts a TrackEvent.StreamStateChanged, which only a served Track can carry, so this one
// posts the new state on the track's own event bus; kind 3 is the one the copy asks for.
package unnamed;

import kotlin.Unit;

public final class StateChangeListener implements TwoArgSuspendFunction {
    public final TrackHandle track;
    public final int kind;

    public StateChangeListener(TrackHandle track, int kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object newValue, Object oldValue) {
        if (newValue != oldValue) {
            this.track.operations.tryPostEvent(newValue);
        }
        return Unit.INSTANCE;
    }
}
