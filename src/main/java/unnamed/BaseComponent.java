// LiveKit's member-less sealed event base (io.livekit.android.events.Event), whose constructor Java cannot call.
package unnamed;

public abstract class BaseComponent {
}
