/*
 * An abstract handle over a WebRTC MediaStreamTrack, which a subclass supplies through getTrack.
 * It carries a label, a priority, an event bus and a stream state that starts at PAUSED.
 * awaitCompletion and setEnabled follow the same order. They return if the track is already
 * disposed or if the executor flag is enabled. Otherwise they act on the track directly when the
 * current thread passes the name check, or submit a task to RtcDispatcher.executor and block until
 * it finishes.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import io.livekit.android.events.BroadcastEventBus;
import livekit.org.webrtc.MediaStreamTrack;

public abstract class TrackHandle {
    /**
     * Holds the reflective reference for the delegated streamState property, built once in the
     * static block below.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    public String label;
    public final int priority;
    public final FlagHolder2 executor;

    public final BroadcastEventBus operations = new BroadcastEventBus();

    /**
     * Refers to the very same bus object as operations, not a copy.
     */
    public final BroadcastEventBus activeOperations = operations;

    public String trackSid;

    public final ObservableStateFlow stateDelegate;

    static {
        final kotlin.jvm.internal.MutablePropertyReference1Impl streamStateRef = new kotlin.jvm.internal.MutablePropertyReference1Impl(TrackHandle.class, "streamState", "getStreamState()Lio/livekit/android/room/track/Track$StreamState;", 0);
        kotlin.jvm.internal.Reflection.mutableProperty1(streamStateRef);
        delegatedProperties = new kotlin.reflect.KProperty[]{ streamStateRef };
    }

    public TrackHandle(String label, int priority, FlagHolder2 executor) 
    {
        this.executor = executor;
        this.label = label;
        this.priority = priority;
        // The state delegate starts at PAUSED and is given a StateChangeListener bound to this
        // handle.
        this.stateDelegate = StateFactory.create(io.livekit.android.room.track.Track.StreamState.PAUSED, new StateChangeListener(this, 3));
    }

    /** Runs the track's work directly on a matching thread, otherwise submits it and waits for it. */
    public void awaitCompletion() throws InterruptedException, ExecutionException {
        if (isIdle()) {
            return;
        }

        FlagHolder2 spawner = this.executor;
        if (spawner.isEnabled()) {
            return;
        }

        if (kotlin.text.StringsKt.contains(Thread.currentThread().getName(), "", false)) {
            // Disposal is checked again just before the direct path disposes the track.
            if (isIdle()) {
                return;
            }
            getTrack();
            getTrack().dispose();
        } else {
            // get() blocks the caller until the task ends; a failure inside the task arrives as
            // ExecutionException.
            RtcDispatcher.executor.submit(new AwaitCompletionTask(spawner, this, this, 0)).get();
        }
    }

    public final boolean isIdle() {
        return getTrack().isDisposed();
    }

    public final void setEnabled(final boolean enabled) {
        try {
            if (isIdle()) {
                return;
            }

            FlagHolder2 spawner = this.executor;
            if (spawner.isEnabled()) {
                return;
            }

            if (kotlin.text.StringsKt.contains(Thread.currentThread().getName(), "", false)) {
                if (isIdle()) {
                    return;
                }
                getTrack();
                getTrack().setEnabled(enabled);
            } else {
                RtcDispatcher.executor.submit(new SetEnabledTask(spawner, this, this, enabled)).get();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword only satisfies flow analysis.
            // Checked exceptions from get() therefore escape even though setEnabled declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shorthand for setEnabled(false), with the same guards and threading.
     */
    public void disable() {
        this.setEnabled(false);
    }

    public abstract MediaStreamTrack getTrack();

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable is
        // rethrown unchanged.
        throw (T) thrown;
    }
}
