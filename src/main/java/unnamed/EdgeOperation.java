/*
 * Declares the pieces a shadow edge draw uses. An EdgeOperation owns its transform and draws onto
 * a canvas with a ShadowStyle, which holds one dithered fill paint and three colours; ShadowPoint
 * is a mutable x, y pair.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Material's ShapePath.ShadowCompatOperation, PathLineOperation and ShadowRenderer, which the copy
 * (ShadowEdgeOperation) reaches through their package-private and private members.
 */
public abstract class EdgeOperation {
    public final Matrix transform = new Matrix();

    public abstract void draw(Matrix matrix, ShadowStyle style, int offset, Canvas canvas);
}

final class ShadowPoint {
    public float x;
    public float y;
}

final class ShadowStyle {
    /**
     * These buffers are static, so every ShadowStyle shares them. The three colour slots line up
     * with the stops 0, 0.5 and 1.
     */
    public static final int[] colorBuffer = new int[3];
    public static final float[] positionBuffer = {0.0f, 0.5f, 1.0f};
    public final Paint paint = new Paint(Paint.DITHER_FLAG);
    public int colorStart;
    public int colorMid;
    public int colorEnd;

    ShadowStyle() {
        this.paint.setStyle(Paint.Style.FILL);
    }
}
