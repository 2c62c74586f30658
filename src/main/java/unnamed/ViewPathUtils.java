/*
 * Static helpers that emit short, fixed runs of PathBuilder commands, plus a few string and
 * arithmetic utilities. Start helpers create a new builder with moveTo and a couple of segments.
 * Middle helpers append segments to a builder the caller holds. Closing helpers end the subpath
 * and mostly return getNodes(). Relative commands move by offsets from the current point while the
 * others go to absolute coordinates, so the order of calls and arguments shapes the result.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class ViewPathUtils {

    /**
     * Computes (value × scale + offset) × factor; for example value 2, scale 3, offset 1 and
     * factor 0.5 give (6 + 1) × 0.5 = 3.5.
     */
    public static float computeScaledValue(float value, float scale, float offset, float factor) {
        return (value * scale + offset) * factor;
    }


    /**
     * Example: (2, 3, 4, 5, 6) moves to (2, 3), draws a line to (6, 8), then a vertical line to
     * (6, 14). The builder is returned open for further segments.
     */
    public static PathBuilder startVerticalPath(float x, float y, float dx, float dy, float dyAfter) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineToRelative(dyAfter);
        return pathBuilder;
    }

    /**
     * Joins the five strings in order. A null first argument throws from the StringBuilder
     * constructor, while a null later argument is appended as "null".
     */
    public static String concatStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Appends to the caller's builder, so the returned text includes whatever sb already held.
     */
    public static String appendAll(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Goes down by dy, across to absolute x, then to absolute y, and closes back to the subpath
     * start. It returns the nodes of the whole builder, not just this segment.
     */
    public static List closeVerticalPath(PathBuilder pathBuilder, float dy, float x, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closeHorizontalPath(PathBuilder pathBuilder, float dx, float dy, float x, float y) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }


    /**
     * Does not close; the caller carries on from the new current point.
     */
    public static void zigzagVertical(PathBuilder pathBuilder, float dy, float dx, float dyAfter) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dyAfter);
    }

    public static void zigzagHorizontal(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * Passes only for null; any non-null value throws ClassCastException.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static PathBuilder startStairPath(float x, float y, float dy, float lineDx, float lineDy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(lineDx, lineDy);
        return pathBuilder;
    }

    /**
     * Closes with a relative horizontal step and a relative line, then returns all nodes of the
     * builder.
     */
    public static List closeRelativeSegment(PathBuilder pathBuilder, float dx, float lineDx, float lineDy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closeStepPath(PathBuilder pathBuilder, float x, float y, float dx, float endY) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(endY);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Closes the subpath but returns nothing, so the caller must call getNodes itself.
     */
    public static void closeLinePath(PathBuilder pathBuilder, float dx, float dy, float y, float x) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
    }

    public static PathBuilder startHookPath(float x, float y, float dy, float dx, float dyAfter) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dyAfter);
        return pathBuilder;
    }

    public static void drawHookSegment(PathBuilder pathBuilder, float dx, float lineDx, float lineDy, float y) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineTo(y);
    }

    /**
     * Starts a new subpath at (x, y) inside an existing builder rather than creating a builder.
     */
    public static void moveAndDrawHook(PathBuilder pathBuilder, float x, float y, float toY, float dx) {
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.horizontalLineToRelative(dx);
    }

    public static void drawStepSegment(PathBuilder pathBuilder, float dx, float dy, float x, float y) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
    }

    public static void closeLineTail(PathBuilder pathBuilder, float x, float y, float dy, float dx) {
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.close();
    }

    /**
     * After the close, a new subpath begins at (x, y) with a relative vertical segment, and the
     * builder is left open.
     */
    public static void closeAndMoveTail(PathBuilder pathBuilder, float dy, float x, float y, float dyAfter) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dyAfter);
    }
}
