package com.google.android.material.shape;

/**
 * The library's package-private shape helpers that the bundled copy of ShapeAppearanceModel
 * (ShapeAppearanceBuilder) calls: MaterialShapeUtils.createCornerTreatment and the builder's
 * private compatCornerTreatmentSize.
 */
public final class ShapeUtils {
    private ShapeUtils() {
    }

    // 0 is a rounded corner, 1 a cut corner, anything else the default rounded corner.
    public static CornerTreatment createCorner(int cornerFamily) {
        return MaterialShapeUtils.createCornerTreatment(cornerFamily);
    }

    // The size a rounded or cut corner treatment carries, or -1 for any other treatment.
    public static float resolveCornerSize(CornerTreatment treatment) {
        if (treatment instanceof RoundedCornerTreatment) {
            return ((RoundedCornerTreatment) treatment).radius;
        }
        if (treatment instanceof CutCornerTreatment) {
            return ((CutCornerTreatment) treatment).size;
        }
        return -1.0F;
    }
}
