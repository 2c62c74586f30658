// Stand-in for the pose detector, which the registry does not serve: it finds no pose in any image.
package unnamed;

import java.util.Map;

/** A detected pose: its landmarks by landmark type. */
public final class DetectorHandle {
    public final Map<Integer, Landmark> landmarks;

    public DetectorHandle(Map<Integer, Landmark> landmarks) {
        this.landmarks = landmarks;
    }

    /** The landmark of the given type, or null when the pose has none. */
    public Landmark landmarkAt(int type) {
        return landmarks.get(type);
    }
}
