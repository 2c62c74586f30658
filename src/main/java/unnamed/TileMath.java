package unnamed;

import kotlin.Pair;

/** Pure conversions for an XYZ slippy grid: lon/lat → world-pixel column/row
 *  at a discrete zoom level, plus the zoom/offset fit so the bounds fill the
 *  frame. */
public abstract class TileMath {

    public TileMath() {}

    public static double lonToX(double lon, int zoom, double tile
           ) {

        // The world is tile·2^zoom pixels wide. With tile 256 and zoom 1, it is 512 px wide: lon
        // -180 maps to 0 and lon 0 maps to 256.
        return tile * Math.pow(2.0, zoom) * ((lon + 180.0) / 360.0);
    }

    public static double latToY(double lat, int zoom, double tile
           ) {

        // ±85.0511 is the Web Mercator latitude limit where the projected world is square. Without
        // the clamp, the poles would reach infinity.
        double latClamp = MathUtils.clampDouble(lat, -85.0511, 85.0511);
        double s = Math.sin(Math.toRadians(latClamp));
        // y grows southward: the north edge is 0 and the equator is 0.5.
        double yFraction = 0.5
                - Math.log((1.0 + s) / (1.0 - s)) / (4.0 * Math.PI);
        return tile * Math.pow(2.0, zoom) * yFraction;
    }

    /** Largest zoom, counting down from [startZoom] to 3, at which the bounds
     *  fit inside the padded frame; 3 when none does. */
    public static int fitZoom(
            double minLat, double maxLat,
            double minLon, double maxLon,
            double widthPx, double heightPx, double pad, double tile, int startZoom
        ) {
        // Padding is taken from both sides, with at least 1 px kept so the fit test never runs
        // against zero or negative space.
        double w = Math.max(1.0, widthPx - 2.0 * pad);
        double h = Math.max(1.0, heightPx - 2.0 * pad);
        // If startZoom is below 3, the loop does not run and 3 is returned.
        for (int z = startZoom; z > 2; --z) {
            // The absolute value lets the min and max arguments come in either order.
            double pw =
                    Math.abs(lonToX(maxLon, z, tile) - lonToX(minLon, z, tile));
            double ph =
                    Math.abs(latToY(minLat, z, tile) - latToY(maxLat, z, tile));
            if (pw <= w && ph <= h) {
                return z;
            }
        }
        return 3;
    }

    /** Pixel position of a point relative to the center point at [zoom],
     *  measured from the middle of the frame. */
    public static Pair tileOffset(
            double pointLat, double pointLon,
            double centerLat, double centerLon,
            int zoom, double widthPx, double heightPx, double tile
        ) {
        double dx = lonToX(pointLon, zoom, tile) - lonToX(centerLon, zoom, tile);
        Double x = widthPx / 2.0 + dx;
        // Points north of the center get a smaller y, which places them above the middle of the
        // frame.
        Double y = heightPx / 2.0 + (latToY(pointLat, zoom, tile) - latToY(centerLat, zoom, tile));
        return new Pair(x, y);
    }
}
