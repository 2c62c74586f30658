/*
 * Draws a straight shadow band along the edge from (startX, startY) to point, filled with a
 * three-colour gradient that runs across the band. draw lays a rectangle on the x-axis, rotates it
 * onto the edge by angleDegrees and paints it with the style's paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class ShadowEdgeOperation extends EdgeOperation {
    public final ShadowPoint point;
    public final float startX;
    public final float startY;

    public ShadowEdgeOperation(ShadowPoint point, float startX, float startY) {
        this.point = point;
        this.startX = startX;
        this.startY = startY;
    }

    public final float angleDegrees() {
        // Math.atan gives angles between -90 and 90 degrees; start (0, 0) and point (3, 4) give
        // about 53.13 degrees, and draw gets a length of 5.
        return (float) Math.toDegrees(Math.atan((double) ((this.point.y - this.startY) / (this.point.x - this.startX))));
    }

    @Override
    public final void draw(Matrix m, ShadowStyle style, int offset, Canvas canvas) {

        float length = (float) Math.hypot((double) (this.point.x - this.startX), (double) (this.point.y - this.startY));
        RectF rect = new RectF(0.0f, 0.0f, length, 0.0f);

        Matrix matrix = this.transform;
        matrix.set(m);
        matrix.preTranslate(this.startX, this.startY);
        matrix.preRotate(this.angleDegrees());


        style.getClass();
        rect.bottom += (float) offset;
        // With offset 8 the rectangle runs from y = -8 to y = 0, a band as tall as offset on the
        // negative-y side of the edge.
        rect.offset(0.0f, (float) (-offset));

        int[] iArr = ShadowStyle.colorBuffer;
        iArr[0] = style.colorStart;
        iArr[1] = style.colorMid;
        iArr[2] = style.colorEnd;


        Paint paint = style.paint;
        paint.setShader(new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, iArr, ShadowStyle.positionBuffer, Shader.TileMode.CLAMP));
        // save and restore keep the concatenated matrix from affecting later drawing on the
        // canvas.
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }
}
