// For the bundled copy of LiveKit's Track (TrackHandle): the set-enabled task that the track submits
// to the RTC thread (the library's is an inlined private lambda).
package unnamed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SetEnabledTask implements Callable<Object> {
    public final FlagHolder2 token;
    public final TrackHandle track;
    public final TrackHandle owner;
    public final boolean enabled;

    public SetEnabledTask(FlagHolder2 token, TrackHandle track, TrackHandle owner, boolean enabled) {
        this.token = token;
        this.track = track;
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final Object call() {
        if (this.token.isEnabled()) {
            return null;
        }
        if (this.track.isIdle()) {
            return Unit.INSTANCE;
        }
        return this.owner.getTrack().setEnabled(this.enabled);
    }
}
