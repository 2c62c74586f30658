// For the bundled copy of LiveKit's Track (TrackHandle): the dispose task that the track submits to
// the RTC thread (the library's is an inlined private lambda). Kind 0, the dispose, is the one the
// copy asks for.
package unnamed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AwaitCompletionTask implements Callable<Object> {
    public final FlagHolder2 token;
    public final TrackHandle track;
    public final TrackHandle owner;
    public final int kind;

    public AwaitCompletionTask(FlagHolder2 token, TrackHandle track, TrackHandle owner, int kind) {
        this.token = token;
        this.track = track;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        if (this.token.isEnabled()) {
            return null;
        }
        if (this.track.isIdle()) {
            return Unit.INSTANCE;
        }
        this.owner.getTrack().dispose();
        return Unit.INSTANCE;
    }
}
