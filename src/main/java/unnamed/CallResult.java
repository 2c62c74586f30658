package unnamed;

// For the bundled copy of the audio device switcher library (LiveKit's audio routing).

/**
 * An audio output a call can be routed to (earpiece, Bluetooth headset, ...), known by its name.
 */
public abstract class CallResult {
    public abstract String getName();
}
