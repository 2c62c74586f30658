// Stand-in for the pose detector, which the registry does not serve: it finds no pose in any image.
package unnamed;

import android.graphics.PointF;

/** One landmark of a pose: its position in the image and how confident the detector is of it. */
public final class Landmark {
    public PointF point;
    public float confidence;
}
