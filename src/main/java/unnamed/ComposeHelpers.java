/*
 * Static helpers for the UI layer: short PathBuilder command sequences, mappings from small
 * integer kinds to labels and codes, StringBuilder finishers, and wrappers that emit a Compose
 * call and then return a composer or tracing flag. The path helpers change the builder passed in,
 * so the caller's next command starts from wherever a helper leaves the pen. Helpers that close
 * the path and call getNodes() return the builder's accumulated node list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.node.LayoutNode;

import java.util.List;

public abstract class ComposeHelpers {
    /**
     * Closes the current subpath and opens a new one at (moveX, moveY). It then drops vertically
     * to absolute y and moves dx to the right, so (1,2,9,3) leaves the pen at (4,9).
     */
    public static void appendCornerPath(PathBuilder pathBuilder, float moveX, float moveY, float y, float dx) {
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * Maps kinds 1..4 to WET, DIRTY, BOTH and DRY. Any other value returns the four-letter text
     * "null", not a null reference.
     */
    public static String wetnessLabel(int kind) {
        if (kind == 1) {
            return "WET";
        }
        if (kind == 2) {
            return "DIRTY";
        }
        if (kind != 3) {
            return kind != 4 ? "null" : "DRY";
        }
        return "BOTH";
    }

    /**
     * Maps a flag name to 1..5 by exact, case-sensitive match. A null name throws
     * NullPointerException, and an unmatched name throws IllegalArgumentException that includes
     * the name.
     */
    public static int parseBlockFlag(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("ADULT")) {
            return 1;
        }
        if (str.equals("GAMBLING")) {
            return 2;
        }
        if (str.equals("SAFE_SEARCH")) {
            return 3;
        }
        if (str.equals("YOUTUBE")) {
            return 4;
        }
        if (str.equals("LOOPHOLES")) {
            return 5;
        }
        throw new IllegalArgumentException("No enum constant com.alvalio.app.blocker.BlockFlag.".concat(str));
    }

    /**
     * One-letter codes for kinds 1..4, in the same order as wetnessLabel. Any other kind throws
     * NullPointerException.
     */
    public static String wetnessCode(int kind) {
        if (kind == 1) {
            return "w";
        }
        if (kind == 2) {
            return "d";
        }
        if (kind == 3) {
            return "b";
        }
        if (kind == 4) {
            return "x";
        }
        throw null;
    }

    /**
     * Display names for kinds 1..4, in wetnessLabel's order. Any other kind throws
     * NullPointerException.
     */
    public static String wetnessName(int kind) {
        if (kind == 1) {
            return "Wet";
        }
        if (kind == 2) {
            return "Dirty";
        }
        if (kind == 3) {
            return "Both";
        }
        if (kind == 4) {
            return "Dry";
        }
        throw null;
    }

    /**
     * Clears the selection state's cached x, then returns the text length, which is the offset
     * just past the last character.
     */
    public static int resetSelectionX(BaseTextPreparedSelection baseTextPreparedSelection) {
        baseTextPreparedSelection.getState().resetCachedX();
        return baseTextPreparedSelection.getText$foundation_release().length();
    }

    /**
     * Reads the aggregate child kind set stored on the head of the node chain.
     */
    public static int aggregateChildKinds(LayoutNode layoutNode) {
        return layoutNode.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release();
    }

    /**
     * Reads the theme's green text color inside a replace group keyed by key. Start and end must
     * stay paired, so nothing between them may return early or throw.
     */
    public static long getGreenTextGroup(Composer groupComposer, int key, Composer colorComposer, int changed) {
        groupComposer.startReplaceGroup(key);
        long greenText = ThemeKt.getGreenText(colorComposer, changed);
        groupComposer.endReplaceGroup();
        return greenText;
    }

    /**
     * Gets the preferences through the application context and opens an editor on them. Edits
     * persist only once the caller calls apply() or commit().
     */
    public static SharedPreferences.Editor editSharedPreferences(int mode, Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, mode).edit();
    }

    /**
     * Starts a fresh path. For example, (2,3,10,4) visits (2,3), then (2,10), then (6,10).
     */
    public static PathBuilder createVerticalPath(float startX, float startY, float y, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }

    /**
     * Both dy values are relative and x is absolute. For example, (2,3,5,8,-1) visits (2,3),
     * (2,8), (8,8) and (8,7).
     */
    public static PathBuilder createVerticalRelativePath(float startX, float startY, float dy, float x, float dy2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy2);
        return pathBuilder;
    }

    /**
     * Appends to the caller's builder, so the appended text also stays in sb. For example, "n="
     * with 5 and ')' returns "n=5)".
     */
    public static String appendIntChar(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Adds a relative diagonal and a relative horizontal, closes back to the subpath start, and
     * returns the node list.
     */
    public static List closedRelativeNodes(PathBuilder pathBuilder, float dx, float dy, float dx2) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Horizontal moves are relative and vertical targets are absolute. From (0,0), (3,5,2,0)
     * visits (3,0), (3,5), (5,5) and (5,0), then closes.
     */
    public static List closedZigzagNodes(PathBuilder pathBuilder, float dx, float y, float dx2, float y2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Uses absolute x, relative dy and absolute x2, then closes. From (1,1), (4,3,1) outlines
     * (1,1), (4,1), (4,4) and (1,4).
     */
    public static void closeTriangle(PathBuilder pathBuilder, float x, float dy, float x2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.close();
    }

    /**
     * Relative vertical, absolute horizontal, then a relative diagonal of (dx, dy2).
     */
    public static void relativeVerticalThenLine(PathBuilder pathBuilder, float dy, float x, float dx, float dy2) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.lineToRelative(dx, dy2);
    }

    /**
     * Emits a Spacer of the given height in dp on the companion modifier. It then returns whether
     * composition tracing is active.
     */
    public static boolean addSpacer(float height, int changed, Composer composer, Modifier.Companion companion) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(height)), composer, changed);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Emits the same Spacer, but returns changedInstance(context). That is true when the context
     * differs from the one the composer last recorded at this slot.
     */
    public static boolean addSpacerWithContext(float height, Modifier.Companion companion, Composer composer, int changed, Context context) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(height)), composer, changed);
        return composer.changedInstance(context);
    }

    /**
     * Runs the composable lambda with the composer and changed flags, then reports the tracing
     * state.
     */
    public static boolean invokeComposable(TwoArgSuspendFunction twoArgSuspendFunction, Composer composer, int changed) {
        twoArgSuspendFunction.invoke(composer, changed);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * For example, (0,0,4,6,2) visits (0,0), (4,0), (4,6) and (6,6).
     */
    public static PathBuilder createStepPath(float startX, float startY, float dx, float y, float dx2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
        return pathBuilder;
    }

    /**
     * From (0,0), (5,2,-5,0) visits (0,5), (2,5), (2,0) and (0,0). It then closes the path and
     * returns the node list.
     */
    public static List closedStepNodes(PathBuilder pathBuilder, float y, float dx, float dy, float x) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Relative diagonal, relative horizontal, then an absolute vertical target.
     */
    public static void lineRelativeThenVertical(PathBuilder pathBuilder, float dx, float dy, float dx2, float y) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y);
    }

    /**
     * endNode must match a node the caller started before invoking the lambda. Calling this
     * without one unbalances the composer.
     */
    public static boolean invokeAndEndNode(TwoArgSuspendFunction twoArgSuspendFunction, Composer composer, int changed) {
        twoArgSuspendFunction.invoke(composer, changed);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Absolute line target, then relative horizontal and relative vertical moves.
     */
    public static void lineThenHorizontalRelative(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * Closes the subpath after two relative sides and starts the next one at (moveX, moveY), so
     * later commands belong to a new subpath.
     */
    public static void closeAndMove(PathBuilder pathBuilder, float dx, float dy, float moveX, float moveY) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
    }

    /**
     * From (0,0), (2,3,-2,0) visits (0,2), (3,2), (3,0) and (0,0), then closes.
     */
    public static void closeStepPath(PathBuilder pathBuilder, float dy, float dx, float dy2, float x) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
    }

    /**
     * Absolute x, a relative diagonal (dx, dy), then absolute x2.
     */
    public static void horizontalToLineRelative(PathBuilder pathBuilder, float x, float dx, float dy, float x2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineTo(x2);
    }
}
