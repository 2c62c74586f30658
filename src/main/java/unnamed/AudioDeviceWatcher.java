package unnamed;

// For the bundled copy of the audio device switcher library (LiveKit's audio routing).

/**
 * Watches the platform's audio outputs for a route manager, and answers whether an output of a
 * given kind is connected.
 */
public interface AudioDeviceWatcher {
    boolean hasDevice(CallResult device);

    void start(AudioRouteManager listener);

    void stop();
}
