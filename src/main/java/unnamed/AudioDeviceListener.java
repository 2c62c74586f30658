package unnamed;

// For the bundled copy of the audio device switcher library (LiveKit's audio routing).

/**
 * Hears audio outputs come and go, one route kind at a time.
 */
public interface AudioDeviceListener {
    void onDeviceAdded(CallResult device);

    void onDeviceRemoved(CallResult device);
}
