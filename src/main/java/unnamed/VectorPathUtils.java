/*
 * Shared helpers for Compose screens: path-building routines, draw and layout modifiers, colors
 * read inside composer groups, and int-to-name tables. Path helpers come in three kinds. Starters
 * make a new PathBuilder and move to a point, appenders add segments to a builder in place, and
 * finishers close the subpath and return its nodes, so they follow the segments they close.
 * Absolute commands such as verticalLineTo take target coordinates, while the Relative ones take
 * offsets from the current point.
 */
package unnamed;

import unnamed.BorderKt;
import unnamed.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import unnamed.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import unnamed.Size;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.PathBuilder;
import unnamed.Dp;

import java.util.List;

public abstract class VectorPathUtils {

    /**
     * Scales the draw area's width by v; for example, 0.5 gives the horizontal midpoint.
     */
    public static float widthFraction(DrawScope drawScope, float v) {
        return Size.getWidth_impl(ComposeBridgeMembersKt.getSize_NH_jbRc(drawScope))*v;
    }
    /**
     * Integer division turns a flat index into a row number: index 7, cols 3, cellSize 10 and
     * origin 5 give 2*10+5 = 25. A cols value of 0 throws ArithmeticException.
     */
    public static int gridOffset(int index, int cols, int cellSize, int origin) {
        return (index/cols)*cellSize+origin;
    }

    /**
     * The empty replace group keeps a group with this key in the composition even though nothing
     * is read inside it; the color itself is a plain conversion of argb.
     */
    public static long colorOf(long argb, Composer c, int key) {
        c.startReplaceGroup(key);
        c.endReplaceGroup();
        return ColorKt.Color(argb);
    }
    public static long neutralColor(Composer c, int key) {
        c.startReplaceGroup(key);
        c.endReplaceGroup();
        return AppColors.accentDark();
    }
    /**
     * Unlike the two helpers above, the theme lookup happens inside the group, and it runs on c2
     * with changed rather than on c.
     */
    public static long neutralOverlay(Composer c, int key, float alpha, Composer c2, int changed) {
        c.startReplaceGroup(key);
        long overlay = ThemeKt.NeutralOverlay(alpha, c2, changed);
        c.endReplaceGroup();
        return overlay;
    }
    /**
     * radius is taken as dp and wrapped via Dp.constructor_impl to build the rounded corner shape
     * the border follows.
     */
    public static Modifier borderWithRadius(float radius, Modifier modifier, float width, long color) {
            return BorderKt.border_xT4_qwU(modifier, width, color, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(radius)));
    }
    public static Modifier clipRounded(Modifier modifier, float radius) {
            return ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(radius)));
    }
    public static PathBuilder verticalPath(float sx, float sy, float x) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(sx, sy);
        pathBuilder.verticalLineTo(x);
        return pathBuilder;
    }

    /**
     * From (sx, sy), moves right by g and then vertically to absolute y = ly: start (2, 3), g 4
     * and ly 10 end at (6, 10).
     */
    public static PathBuilder horizontalVerticalPath(float sx, float sy, float g, float ly) {
        PathBuilder path = new PathBuilder();
        path.moveTo(sx, sy);
        path.horizontalLineToRelative(g);
        path.verticalLineTo(ly);
        return path;
    }

    /**
     * Goes vertically to absolute sz, horizontally to absolute lx, then vertically by lowerz
     * relative to that point.
     */
    public static PathBuilder verticalHorizontalPath(float sx, float sy, float sz, float lx, float lowerz) {
        PathBuilder path = new PathBuilder();
        path.moveTo(sx, sy);
        path.verticalLineTo(sz);
        path.horizontalLineTo(lx);
        path.verticalLineToRelative(lowerz);
        return path;
    }

    /**
     * Adds a line and a vertical segment and closes the subpath back to its start. It returns
     * every node of the builder, including those added by earlier calls.
     */
    public static List extendClosedVertical(PathBuilder path, float ex, float ey, float vz) {
        path.lineTo(ex, ey);
        path.verticalLineTo(vz);
        path.close();
        return path.getNodes();
    }

    public static List extendClosedRelative(PathBuilder path, float ex, float ey, float by, float i) {
        path.lineTo(ex, ey);
        path.verticalLineToRelative(by);
        path.horizontalLineToRelative(i);
        path.close();
return path.getNodes();
    }

    public static void addWidthSpacer(float width, int changed, Composer composer, Modifier.Companion companion) {
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(width)), composer, changed);
    }

    public static void appendRelativeVertical(PathBuilder path, float l1, float l2, float l3, float l4) {
        path.verticalLineToRelative(l1);
        path.lineToRelative(l2, l3);
        path.verticalLineToRelative(l4);
    }
    /**
     * Ends the node first and then the replace group around it, and reports whether composition
     * tracing is active.
     */
    public static boolean endNodeAndCheckTrace(Composer composer) {
        composer.endNode();
        composer.endReplaceGroup();
        return ComposerKt.isTraceInProgress();
    }

    public static PathBuilder horizontalPath(float sx, float sy, float t, float n) {
        PathBuilder path = new PathBuilder();
        path.moveTo(sx, sy);
        path.horizontalLineTo(t);
        path.verticalLineToRelative(n);
        return path;
    }

    public static List closeShapePath(PathBuilder path, float v1, float dx, float v2) {
        path.verticalLineTo(v1);
        path.horizontalLineToRelative(dx);
        path.verticalLineTo(v2);
        path.close();
        return path.getNodes();
    }

    /**
     * Same four segments as closeStep, but leaves the subpath open so more segments can follow.
     */
    public static void appendStep(PathBuilder path, float vertical, float dx1, float dy1, float horizontal) {
        path.verticalLineTo(vertical);
        path.horizontalLineToRelative(dx1);
        path.verticalLineToRelative(dy1);
        path.horizontalLineTo(horizontal);
    }

    public static void closeStep(PathBuilder path, float vertical, float dx1, float dy1, float horizontal) {
        path.verticalLineTo(vertical);
        path.horizontalLineToRelative(dx1);
        path.verticalLineToRelative(dy1);
        path.horizontalLineTo(horizontal);
        path.close();
    }

    /**
     * Alternates relative horizontal moves (sx, vx) with absolute vertical targets (sy, vy) before
     * closing. sx and vx are x offsets, and sy and vy are y coordinates.
     */
    public static void closeAlternatingPath(PathBuilder path, float sx, float sy, float vx, float vy) {
        path.horizontalLineToRelative(sx);
        path.verticalLineTo(sy);
        path.horizontalLineToRelative(vx);
        path.verticalLineTo(vy);
        path.close();
    }

    /**
     * Unknown values, including 0, return the four-letter string null rather than a null
     * reference; priorityName and encryptionName do the same.
     */
    public static String networkTypeName(int type) {
        switch (type) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    public static String priorityName(int priority) {
        switch (priority) {
            case 1:
                return "GOOD";
            case 2:
                return "WATCH";
            case 3:
                return "HIGH";
            case 4:
                return "URGENT";
            default:
                return "null";
        }
    }

    public static String encryptionName(int encryptionType) {
        switch (encryptionType) {
            case 1:
                return "TLS";
            case 2:
                return "PLAINTEXT";
            default:
                return "null";
        }
    }
}
