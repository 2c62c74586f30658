/*
 * Static helpers of three kinds: Compose vector-path builders, Compose composition and drawing
 * helpers, and lookups plus string concatenation. Path helpers that take a PathBuilder append a
 * fixed run of commands to it in place. Those that create a builder start with moveTo. Several end
 * with close and return the builder's full node list. Relative commands are measured from the
 * point the previous command left, so the current point on entry shapes the result. The RPC
 * helpers share one numbering, 1 to 11, for code and message.
 */
package unnamed;

import io.livekit.android.rpc.RpcError;
import unnamed.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import unnamed.Size;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.Dp;

import java.util.List;

public abstract class VectorPathHelpers {
    /**
     * This goes to an absolute y, closes the current subpath, then starts a new one at (moveX,
     * moveY) with a relative vertical line. For example, moveX 10, moveY 20 and relativeDy 5 end
     * at (10, 25).
     */
    public static void buildClosedVerticalPath(
            PathBuilder pathBuilder,
            float verticalY,
            float moveX,
            float moveY,
            float relativeDy
    ) {
        pathBuilder.verticalLineTo(verticalY);
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.verticalLineToRelative(relativeDy);
    }

    /**
     * From (2, 3) with 4, 9 and 2, the path goes to (6, 3), then (6, 9), then (2, 9), and the
     * close returns it to the subpath's start.
     */
    public static void buildHorizontalClosedPath(
            PathBuilder pb,
            float relativeHLine,
            float verticalY,
            float horizontalX
    ) {
        pb.horizontalLineToRelative(relativeHLine);
        pb.verticalLineTo(verticalY);
        pb.horizontalLineTo(horizontalX);
        pb.close();
    }

    /**
     * All three segments are relative and the path is left open. From (0, 0) with 3, 4 and -3, it
     * passes through (3, 0) and (3, 4) and ends at (0, 4).
     */
    public static void buildRelativeHvPath(
            PathBuilder pathBuilder,
            float v1,
            float v2,
            float v3
    ) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.horizontalLineToRelative(v3);
    }

    /**
     * Ordinals are 1-based. Any other value throws NullPointerException through throw null.
     */
    public static String dayTypeName(int dayTypeOrdinal) {
        switch (dayTypeOrdinal) {
            case 1: return "EVERY_DAY";
            case 2: return "WEEKDAYS";
            case 3: return "WEEKENDS";
            default: throw null;
        }
    }

    /**
     * This uses the same mapping, but an unknown ordinal yields the text "null" rather than a null
     * reference or an exception.
     */
    public static String dayTypeNameOrNull(int dayTypeOrdinal) {
        switch (dayTypeOrdinal) {
            case 1: return "EVERY_DAY";
            case 2: return "WEEKDAYS";
            case 3: return "WEEKENDS";
            default: return "null";
        }
    }

    /**
     * Mask bit value 1 discards reason, and bit value 2 drops cause to null; mask 3 does both. The
     * message is looked up before the code, so an errorType outside 1 to 11 throws from
     * rpcErrorMessage.
     */
    public static RpcError createRpcException(int errorType, String reason, Throwable cause, int mask) {
        String normalizedExceptionMessage = (mask & 1) != 0 ? "" : reason;
        String message = rpcErrorMessage(errorType);
        int errorCode = rpcErrorCode(errorType);
        return new RpcError(errorCode, message, normalizedExceptionMessage, (mask & 2) != 0 ? null : cause);
    }

    /**
     * Types 1 to 6 map to 1500 to 1505 and types 7 to 11 map to 1400 to 1404; for example, 8 gives
     * 1401. Any other value throws NullPointerException.
     */
    public static int rpcErrorCode(int errorType) {
        switch (errorType) {
            case 1: return 1500;
            case 2: return 1501;
            case 3: return 1502;
            case 4: return 1503;
            case 5: return 1504;
            case 6: return 1505;
            case 7: return 1400;
            case 8: return 1401;
            case 9: return 1402;
            case 10: return 1403;
            case 11: return 1404;
            default: throw null;
        }
    }

    /**
     * This is indexed like rpcErrorCode, so type 8 pairs "Recipient not found" with code 1401.
     */
    public static String rpcErrorMessage(int errorType) {
        switch (errorType) {
            case 1: return "Application error in method handler";
            case 2: return "Connection timeout";
            case 3: return "Response timeout";
            case 4: return "Recipient disconnected";
            case 5: return "Response payload too large";
            case 6: return "Failed to send";
            case 7: return "Method not supported at destination";
            case 8: return "Recipient not found";
            case 9: return "Request payload too large";
            case 10: return "RPC not supported by server";
            case 11: return "Unsupported RPC version";
            default: throw null;
        }
    }

    /**
     * The theme colour is read between starting and ending a replace group keyed by key, using
     * composer2 and i for the read itself. The packed colour is returned as a long.
     */
    public static long purpleTextColor(Composer composer, int key, Composer composer2, int i) {
        composer.startReplaceGroup(key);
        long j = ThemeKt.getPurpleText(composer2, i);
        composer.endReplaceGroup();
        return j;
    }

    /**
     * y is the draw area's height times fraction, and x is taken as given. With height 200,
     * fraction 0.25 and xOffset 10, the result is Offset(10, 50).
     */
    public static long offsetFromSizeFraction(DrawScope drawScope, float fraction, float xOffset) {
        long size = ComposeBridgeMembersKt.getSize_NH_jbRc(drawScope);
        float y = Size.getHeight_impl(size) * fraction;
        return OffsetKt.Offset(xOffset, y);
    }

    // Opens a replace group that the caller is expected to end.
    public static Modifier heightModifier(float height, int key, Composer composer, Modifier.Companion companion) {
        composer.startReplaceGroup(key);
        // The modifier is built inside the group just opened, and the group is still open on
        // return.
        Modifier h = SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(height));
        return h;
    }

    // The same height modifier for a caller outside a replace group (Kotlin: Spacer(heightModifier(8f))).
    public static Modifier heightModifier(float height) {
        return SizeKt.height_3ABfNKs(Modifier.Companion, height); // a Dp is its float on the JVM
    }

    /**
     * The builder starts at (x, y), draws a relative line, then a relative horizontal line, and
     * stays open. From (1, 1) with dx 2, dy 3 and relativeX 5, it reaches (3, 4) and then (8, 4).
     */
    public static PathBuilder buildMoveLinePath(float x, float y, float dx, float dy, float relativeX) {
        PathBuilder mb = new PathBuilder();
        mb.moveTo(x, y);
        mb.lineToRelative(dx, dy);
        mb.horizontalLineToRelative(relativeX);
        return mb;
    }

    /**
     * The Spacer of the given dp height is emitted before the state is read. The value comes back
     * untyped, so the caller must cast it.
     */
    public static Object spacerAndGetValue(float height, Modifier.Companion companion, Composer composer, int changed, MutableState value) {
        Modifier m = SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(height));
        SpacerKt.Spacer(m, composer, changed);
        return value.getValue();
    }

    /**
     * The returned text includes whatever sb already held. With sb "a", true and "b", the result
     * is "atrueb".
     */
    public static String appendFlagAndText(StringBuilder sb, boolean flag, String str) {
        sb.append(flag);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Ints are appended in decimal. ("w=", 3, ", h=", 4, "") builds "w=3, h=4", and the builder is
     * returned so callers can keep appending.
     */
    public static StringBuilder concatStringIntMix(String str1, int int1, String str2, int int2, String str3) {
        StringBuilder sb = new StringBuilder(str1);
        sb.append(int1);
        sb.append(str2);
        sb.append(int2);
        sb.append(str3);
        return sb;
    }

    public static StringBuilder concatFiveStrings(String e1, String e2, String e3, String e4, String e5) {
        // Seeding through the constructor makes a null e1 throw NullPointerException, whereas
        // appendFiveStrings appends "null" for any null argument.
        StringBuilder sb = new StringBuilder(e1);
        sb.append(e2);
        sb.append(e3);
        sb.append(e4);
        sb.append(e5);
        return sb;
    }

    public static List<PathNode> buildLineClosedPath(PathBuilder builder, float relDx, float lineY, float closeX) {
        builder.horizontalLineToRelative(relDx);
        // lineTo receives lineY as its x and closeX as its y.
        PathBuilder pb = builder.lineTo(lineY, closeX);
        pb.close();
        // getNodes returns every node the builder holds, including those added before this call.
        List<PathNode> nodes = builder.getNodes();
        return nodes;
    }

    public static List<PathNode> buildReflectiveCurvePath(PathBuilder pb, float cx1, float cy1, float cx2, float cy2) {
        // Under the SVG-style smooth curve rule, the first control point is the reflection of the
        // previous curve's second control point. The arguments here give the second control point
        // and then the end point.
        pb.reflectiveCurveTo(cx1, cy1, cx2, cy2);
    pb.close();
    List nodes = pb.getNodes();
    return nodes;
    }

    public static void restoreCanvasSize(DrawContext drawCtx, long size) {
        // restore pops the canvas state saved earlier, so a matching save must precede this call.
        // The draw context's size is set back only afterwards.
        drawCtx.getCanvas().restore();
        ComposeBridgeMembersKt.setSize_uvyYCjk(drawCtx, size);
    }

    public static void buildLineHorizontalClosed(PathBuilder pb, float x, float y, float endX) {
        pb.lineTo(x, y);
        // The horizontal segment keeps the y reached by lineTo, and close then joins back to the
        // subpath's start.
        pb.horizontalLineTo(endX);
        pb.close();
    }

    public static void buildHorizontalLinePath(
            PathBuilder pb,
            float relHLine,
            float lineEndX,
            float lineEndY,
            float endX
    ) {
        // One relative segment is followed by two absolute ones, and the path is left open.
        pb.horizontalLineToRelative(relHLine);
        pb.lineTo(lineEndX, lineEndY);
        pb.horizontalLineTo(endX);
    }

    /**
     * From (0, 0), deltas (4, 2) lead to (4, 2), and endY 10 then leads to (4, 10). The returned
     * builder still has the subpath open.
     */
    public static PathBuilder buildLineVerticalPath(float startX, float startY, float deltaX, float deltaY, float endY) {
        PathBuilder mb = new PathBuilder();
        mb.moveTo(startX, startY);
        PathBuilder lb = mb.lineToRelative(deltaX, deltaY);
        PathBuilder vb = lb.verticalLineTo(endY);
        return vb;
    }

    public static StringBuilder appendFiveStrings(String str1, String str2, String str3, String str4, String str5) {
        StringBuilder sb = new StringBuilder();
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        sb.append(str5);
        return sb;
    }

    public static List<PathNode> buildVerticalLineClosePath(
            PathBuilder mb,
            float verticalY,
            float lineToX,
            float lineToY
    ) {
        // After the absolute vertical and the line, close draws the final edge back to where the
        // subpath began.
        mb.verticalLineTo(verticalY);
        mb.lineTo(lineToX, lineToY);
        mb.close();
        List<PathNode> nodes = mb.getNodes();
        return nodes;
    }

    public static List<PathNode> buildZigzagPath(
            PathBuilder mb,
            float hFirst,
            float vMid,
            float hSecond,
            float vEnd
    ) {
        // Only the first segment is relative. From (0, 0) with 5, 5, 10 and 10, the path visits
        // (5, 0), (5, 5), (10, 5) and (10, 10), then closes back to (0, 0).
        mb.horizontalLineToRelative(hFirst);
        mb.verticalLineTo(vMid);
        mb.horizontalLineTo(hSecond);
        mb.verticalLineTo(vEnd);
        mb.close();
        return mb.getNodes();
    }

    public static void buildHorizontalLineToPath(PathBuilder pb, float endX, float lineX, float lineY) {
        // The horizontal segment keeps the current y, then the path goes to (lineX, lineY) and
        // closes.
        pb.horizontalLineTo(endX);
        pb.lineTo(lineX, lineY);
        pb.close();
    }

    public static void buildRelativeLinePath(
            PathBuilder builder,
            float hFirst,
            float dx,
            float dy,
            float hSecond
    ) {
        // All segments are relative and the path stays open. From (0, 0) with 2, (1, 1) and 3, it
        // ends at (6, 1).
        builder.horizontalLineToRelative(hFirst);
        builder.lineToRelative(dx, dy);
        builder.horizontalLineToRelative(hSecond);
    }

    /**
     * The builder starts at (startX, startY), moves relatively along x, then draws an absolute
     * line, and stays open for further commands.
     */
    public static PathBuilder buildMixedLinePath(float startX, float startY, float hRelative, float lineAbsX, float lineAbsY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        PathBuilder hb = pathBuilder.horizontalLineToRelative(hRelative);
        PathBuilder lb = hb.lineTo(lineAbsX, lineAbsY);
        return lb;
    }

    public static void buildVerticalRelativePath(
            PathBuilder pathBuilder,
            float verticalY,
            float relativeHorizontal,
            float relativeVertical
    ) {
        // From (1, 1) with 6, 2 and 3, the path goes to (1, 6), then (3, 6), then (3, 9).
        pathBuilder.verticalLineTo(verticalY);
        pathBuilder.horizontalLineToRelative(relativeHorizontal);
        pathBuilder.verticalLineToRelative(relativeVertical);
    }

    public static void buildRelativeClosePath(
            PathBuilder builder,
            float dy,
            float dx,
            float moveX,
            float moveY
    ) {
        // The two relative segments are drawn and then closed. The final moveTo starts a new
        // subpath, so later commands draw from (moveX, moveY).
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.close();
        builder.moveTo(moveX, moveY);
    }

    public static void buildVerticalRelativeClosePath(PathBuilder builder, float dy, float lineX, float lineY) {
        // A relative vertical segment and an absolute line are added, then close joins the subpath
        // back to its start.
        builder.verticalLineToRelative(dy);
        builder.lineTo(lineX, lineY);
        builder.close();
    }
}
