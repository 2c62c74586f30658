package unnamed;

// For the bundled copy of the audio device switcher library (LiveKit's audio routing).

/**
 * The switch that routes a call's audio; a device watcher tells it of each output added or removed.
 */
public interface AudioRouteManager extends AudioDeviceListener {
}
