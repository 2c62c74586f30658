/*
 * Takes two Float touch coordinates, turns them into a latitude/longitude pair by inverse Web
 * Mercator math relative to the stored base position, zoom and tile size, and writes that Pair
 * into the shared Compose state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.Pair;

/**
 * Converts a touch offset on the tile view into a (lat, lng) camera centre:
 * latitude is clamped to ±85°, longitude is wrapped into [-180°, 180°].
 */
public final class CameraStateEffect implements TwoArgSuspendFunction {
    public final double baseX;
    public final int expZoom;
    public final double tileSize;
    public final double baseY;
    public final MutableState cameraState;

    /**
     * The first double becomes baseY and the last becomes baseX, so callers must pass them in that
     * order.
     */
    public CameraStateEffect(double d, int i, double d2, double d3, MutableState mutableState) {
        this.baseY = d;
        this.expZoom = i;
        this.tileSize = d2;
        this.baseX = d3;
        this.cameraState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float touchX = (Float) obj;
        float touchY = (Float) obj2;
        // Multiplying by 2π lets the division on the next line yield the Mercator angle over a
        // world 2^expZoom·tileSize pixels tall.
        double ty = (TileMath.latToY(this.baseY, this.expZoom, this.tileSize) - ((double) touchY)) * 6.283185307179586d;
        double centerLat = MathUtils.clamp(Math.toDegrees(Math.atan(Math.sinh(3.141592653589793d - (ty / (Math.pow(2.0d, (double) this.expZoom) * this.tileSize))))), -85.0d, 85.0d);
        // The x offset over the world width gives a fraction scaled to degrees, so a fraction of
        // 0.5 gives 0°.
        double centerLng = ((TileMath.lonToX(this.baseX, this.expZoom, this.tileSize) - (((double) touchX) * 1.0d)) / (Math.pow(2.0d, (double) this.expZoom) * this.tileSize)) * 360.0d - 180.0d;
        // Only one 360° step is applied.
        if (centerLng > 180.0d) {
            centerLng -= 360.0d;
        } else if (centerLng < -180.0d) {
            centerLng += 360.0d;
        }
        Double d = centerLat;
        Double d2 = centerLng;
        this.cameraState.setValue(new Pair(d, d2));
        return Unit.INSTANCE;
    }
}
