/*
 * Value type for one path segment: its androidx path segment type, its control points and a
 * weight. Segments are compared and hashed by content rather than by array identity.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Arrays;

public final class PathSegment {
    public final androidx.graphics.path.PathSegment.Type type;
    public final PointF[] points;
    public final float weight;

    public PathSegment(androidx.graphics.path.PathSegment.Type gestureState, PointF[] pointFArr, float f) {
        this.type = gestureState;
        this.points = pointFArr;
        this.weight = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class through getClass, not instanceof.
        if (!PathSegment.class.equals(obj != null ? obj.getClass() : null)) {
            return false;
        }
        PathSegment pathSegment = (PathSegment) obj;
        if (this.type != pathSegment.type) {
            return false;
        }
        // Arrays.equals compares the points pairwise with PointF.equals, so segments built from
        // separate arrays with equal coordinates match.
        if (!Arrays.equals(this.points, pathSegment.points)) {
            return false;
        }
        // Plain == on the weight means a NaN weight never equals itself.
        return this.weight == pathSegment.weight;
    }

    public final int hashCode() {
        int hashCode = (this.type.hashCode() * 31) + Arrays.hashCode(this.points);
        return Float.hashCode(this.weight) + (hashCode * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PathSegment(type=");
        sb.append(this.type);
        sb.append(", points=");
        sb.append(Arrays.toString(this.points));
        sb.append(", weight=");
        return StringFormats.appendWith(sb, this.weight, ')');
    }
}
