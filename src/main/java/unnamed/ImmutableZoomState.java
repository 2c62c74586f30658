/*
 * Immutable zoom snapshot of the current, maximum and minimum ratios plus a linear zoom value,
 * with value equality, a matching hash and a text form.
 */
package unnamed;

public final class ImmutableZoomState {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;
    
    public ImmutableZoomState(
            float zoomRatio, 
            float maxZoomRatio, 
            float minZoomRatio, 
            float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ImmutableZoomState) {
            ImmutableZoomState state = (ImmutableZoomState) other;
            // Comparing raw float bits instead of using == makes NaN equal to NaN and keeps 0.0f
            // and -0.0f apart, since their bits are 0 and 0x80000000. hashCode uses the same bits,
            // so the two stay consistent.
            return Float.floatToIntBits(zoomRatio) == Float.floatToIntBits(state.zoomRatio)
                    && Float.floatToIntBits(maxZoomRatio) == Float.floatToIntBits(state.maxZoomRatio)
                    && Float.floatToIntBits(minZoomRatio) == Float.floatToIntBits(state.minZoomRatio)
                    && Float.floatToIntBits(linearZoom) == Float.floatToIntBits(state.linearZoom);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Each step XORs in the next field's bits and multiplies by 1000003, so field order
        // affects the result.
        return (((Float.floatToIntBits(zoomRatio) ^ 1000003) * 1000003 ^ Float.floatToIntBits(maxZoomRatio)) * 1000003
                ^ Float.floatToIntBits(minZoomRatio)) * 1000003 ^ Float.floatToIntBits(linearZoom);
    }
    
    @Override
    public final String toString() {
        return "ImmutableZoomState{zoomRatio=" + zoomRatio + ", maxZoomRatio=" + maxZoomRatio + ", minZoomRatio="
                + minZoomRatio + ", linearZoom=" + linearZoom + "}";
    }
}
