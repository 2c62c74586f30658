/*
 * Holds a zoom ratio range and resets the current ratio to 1.0, deriving linearZoom as the
 * position of 1.0 between the inverse min and max ratios.
 */
package unnamed;

public final class ZoomState {
    public float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public float zoomRatio;

    /**
     * max comes before min; zoomRatio and linearZoom stay 0 until resetZoom runs.
     */
    public ZoomState(float maxZoomRatio, float minZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
    }

    public final float getLinearZoom() {
        return this.linearZoom;
    }

    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    public final void resetZoom() {
        float max = this.maxZoomRatio;
        float min = this.minZoomRatio;
        // Throws when 1.0 falls outside [min, max], leaving both fields unchanged.
        if (1.0f > max || 1.0f < min) {
            StringBuilder sb = new StringBuilder();
            sb.append("Requested zoomRatio 1.0 is not within valid range [");
            sb.append(min);
            sb.append(" , ");
            sb.append(max);
            sb.append("]");
            throw new IllegalArgumentException(sb.toString());
        }
        this.zoomRatio = 1.0f;
        // Equal bounds would make the formula below divide by zero, so linearZoom is set to 0.
        if (max == min) {
            this.linearZoom = 0.0f;
            return;
        }
        if (1.0f == max) {
            this.linearZoom = 1.0f;
            return;
        }
        if (1.0f == min) {
            this.linearZoom = 0.0f;
        } else {
            // linear position of the ratio between the inverse min and max ratios
            float inverseMin = 1.0f / min;
            // Example: min 0.5 and max 4 give (1 - 2) / (0.25 - 2) = 0.571.
            this.linearZoom = (1.0f - inverseMin) / ((1.0f / max) - inverseMin);
        }
    }
}
