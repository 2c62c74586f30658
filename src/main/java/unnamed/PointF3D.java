/*
 * Immutable point of three floats whose equals and hashCode both use raw bit patterns from
 * Float.floatToIntBits, so the two stay consistent with each other.
 */
package unnamed;

public final class PointF3D {
    public final float x;
    public final float y;
    public final float z;

    public PointF3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PointF3D) {
            PointF3D pointF3D = (PointF3D) obj;
            // Comparing bit patterns rather than using == makes NaN equal NaN and makes 0.0f
            // unequal to -0.0f.
            if (Float.floatToIntBits(this.x) == Float.floatToIntBits(pointF3D.x) && Float.floatToIntBits(this.y) == Float.floatToIntBits(pointF3D.y) && Float.floatToIntBits(this.z) == Float.floatToIntBits(pointF3D.z)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // x is mixed with 1000003 first, then y, then z, so the same values in another order
        // usually hash differently.
        return Float.floatToIntBits(this.z) ^ ((((Float.floatToIntBits(this.x) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.y)) * 1000003);
    }

    @Override
    public final String toString() {
        return "PointF3D{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
    }
}
