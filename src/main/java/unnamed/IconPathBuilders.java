/*
 * Static helpers that pull repeated call sequences out of Compose UI code. Two emit a fixed-height
 * Spacer and return a follow-on value, three join strings, and two build and freeze a one-entry
 * map keyed by class. The rest work on a vector PathBuilder. Starters create a builder and set the
 * pen with moveTo, middle pieces append segments to a builder passed in, and every method
 * returning a List first closes the subpath and then returns builder.getNodes().
 */
package unnamed;

import unnamed.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class IconPathBuilders {
    public static float spacerThenDp(float height, Modifier.Companion modifier, Composer composer, int changed, float dp) {
        // The spacer height and the returned dp are separate: spacerThenDp(8f, …, 16f) emits an 8
        // dp spacer and returns 16 dp.
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(height)), composer, changed);
        return Dp.constructor_impl(dp);
    }

    public static long spacerThenWhite(float height, Modifier.Companion modifier, Composer composer, int changed, Color.Companion colors) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(height)), composer, changed);
        // The spacer is emitted first; the return value is white as Compose's packed long color.
        return colors.getWhite_0d7_KjU();
    }

    public static String numberThenText(int number, String text, String suffix) {
        // Plain string concatenation: numberThenText(3, " of ", "5") gives "3 of 5".
        return number + text + suffix;
    }

    public static String joinNumbers(String separator, int first, int second, String suffix) {
        // joinNumbers(":", 4, 7, "") gives "4:7", with the separator placed between the two
        // numbers.
        return first + separator + second + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static HashMap mapOf(Class type, ProtobufTag binding) {
        // The map is a mutable HashMap; immutableCopy can freeze it.
        HashMap map = new HashMap<>();
        map.put(type, binding);
        return map;
    }

    public static Map immutableCopy(HashMap map) {
        // Copying before wrapping means later changes to map do not show through the unmodifiable
        // view.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static PathBuilder startRectPath(float moveX, float moveY, float horizontalX, float deltaY, float deltaX) {
        PathBuilder builder = new PathBuilder();
        // horizontalX is absolute, while deltaY and deltaX move from the pen. For example, (2, 3,
        // 10, 4, -8) traces (2,3) → (10,3) → (10,7) → (2,7).
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(horizontalX);
        builder.verticalLineToRelative(deltaY);
        builder.horizontalLineToRelative(deltaX);
        return builder;
    }

    public static void closeMoveHorizontal(PathBuilder builder, float moveX, float moveY, float horizontalX) {
        // close() ends the current subpath before moveTo starts a new one at (moveX, moveY).
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(horizontalX);
    }

    public static void closeAndMove(PathBuilder builder, float deltaY, float moveX, float moveY) {
        builder.verticalLineToRelative(deltaY);
        // The vertical edge is drawn before close(), so it belongs to the old subpath and not the
        // new one.
        builder.close();
        builder.moveTo(moveX, moveY);
    }

    public static List verticalEndPath(PathBuilder builder, float deltaX, float deltaY, float y) {
        builder.lineToRelative(deltaX, deltaY);
        builder.verticalLineTo(y);
        builder.close();
        // getNodes returns every node added so far, including those of earlier subpaths.
        return builder.getNodes();
    }

    public static void linePathVertical(PathBuilder builder, float x0, float y0, float x1, float deltaY) {
        builder.lineTo(x0, y0);
        builder.horizontalLineTo(x1);
        builder.verticalLineToRelative(deltaY);
    }

    public static List verticalClosePath(PathBuilder builder, float deltaY) {
        builder.verticalLineToRelative(deltaY);
        builder.close();
        return builder.getNodes();
    }

    public static List relativeVerticalClosePath(PathBuilder builder, float deltaX, float deltaY, float deltaY2) {
        builder.lineToRelative(deltaX, deltaY);
        builder.verticalLineToRelative(deltaY2);
        builder.close();
        return builder.getNodes();
    }

    public static PathBuilder startPath(float moveX, float moveY, float horizontalX, float deltaX, float deltaY) {
        PathBuilder builder = new PathBuilder();
        // For example, (4, 4, 12, -2, 3) traces (4,4) → (12,4) → (10,7).
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(horizontalX);
        builder.lineToRelative(deltaX, deltaY);
        return builder;
    }

    public static void rectangleClosePath(PathBuilder builder, float deltaY, float deltaX, float deltaY2) {
        // With deltaY2 equal to -deltaY, the three edges plus close() finish a rectangle.
        builder.verticalLineToRelative(deltaY);
        builder.horizontalLineToRelative(deltaX);
        builder.verticalLineToRelative(deltaY2);
        builder.close();
    }

    public static void closeAndMoveHorizontal(PathBuilder builder, float moveX, float moveY, float deltaX, float deltaY) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(deltaX);
        builder.verticalLineToRelative(deltaY);
    }

    public static void relativeLineVertical(PathBuilder builder, float deltaX, float deltaY, float deltaY2, float deltaX2) {
        builder.lineToRelative(deltaX, deltaY);
        builder.verticalLineToRelative(deltaY2);
        builder.horizontalLineToRelative(deltaX2);
    }

    public static void horizontalDiagonal(PathBuilder builder, float deltaX, float deltaX2, float deltaY, float x) {
        builder.horizontalLineToRelative(deltaX);
        builder.lineToRelative(deltaX2, deltaY);
        builder.horizontalLineTo(x);
    }

    public static void triangle(PathBuilder builder, float x1, float y1, float x2, float y2) {
        // Draws two edges from the current point; close() adds the third edge back to the subpath
        // start.
        builder.lineTo(x1, y1);
        builder.lineTo(x2, y2);
        builder.close();
    }

    public static void horizontalMoveHorizontal(PathBuilder builder, float x, float moveX, float moveY, float x2) {
        builder.horizontalLineTo(x);
        // The moveTo leaves a gap, so the second horizontal line starts its own subpath.
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(x2);
    }

    public static void rectangleRelative(PathBuilder builder, float deltaY, float deltaX, float deltaY2, float deltaX2) {
        // With deltaY2 = -deltaY and deltaX2 = -deltaX, the pen returns to its start without
        // calling close().
        builder.verticalLineToRelative(deltaY);
        builder.horizontalLineToRelative(deltaX);
        builder.verticalLineToRelative(deltaY2);
        builder.horizontalLineToRelative(deltaX2);
    }

    public static void verticalHorizontalVertical(PathBuilder builder, float deltaY, float x, float deltaY2) {
        builder.verticalLineToRelative(deltaY);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(deltaY2);
    }

    public static void horizontalZigzag(PathBuilder builder, float x, float deltaY, float x2) {
        // x and x2 are absolute, while deltaY is relative to the pen.
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(deltaY);
        builder.horizontalLineTo(x2);
    }

    public static List relativeDiagonalPath(PathBuilder builder, float deltaX, float deltaY, float x) {
        builder.lineToRelative(deltaX, deltaY);
        builder.horizontalLineTo(x);
        builder.close();
        return builder.getNodes();
    }

    public static void verticalAbsoluteHorizontal(PathBuilder builder, float y, float x, float deltaY) {
        // y and x are absolute; only the last vertical step is relative.
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(deltaY);
    }

    public static List linePathClose(PathBuilder builder, float x, float y, float x2, float deltaY) {
        builder.lineTo(x, y);
        builder.horizontalLineTo(x2);
        builder.verticalLineToRelative(deltaY);
        builder.close();
        return builder.getNodes();
    }

    public static List lineRelativeClosePath(PathBuilder builder, float x, float y, float deltaX, float deltaY) {
        builder.lineTo(x, y);
        builder.lineToRelative(deltaX, deltaY);
        builder.close();
        return builder.getNodes();
    }

    public static List linePathHorizontalClose(PathBuilder builder, float x, float y, float deltaX, float deltaY) {
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(deltaX);
        builder.verticalLineToRelative(deltaY);
        builder.close();
        return builder.getNodes();
    }

    public static List diagonalClosePath(PathBuilder builder, float deltaX, float deltaY, float deltaX2, float deltaY2) {
        builder.lineToRelative(deltaX, deltaY);
        builder.lineToRelative(deltaX2, deltaY2);
        builder.close();
        return builder.getNodes();
    }
}
