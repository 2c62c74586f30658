/*
 * Static helpers that append fixed runs of Compose vector-path commands to a PathBuilder, or start
 * a new builder with a moveTo and a few segments. Relative commands move from the current pen
 * point, absolute ones go to the given coordinates, and close joins back to the subpath's start.
 * Callers chain these helpers on one builder in the order the outline is drawn. A few unrelated
 * helpers for hash mixing, Firestore references and collection mutation live alongside them.
 */
package unnamed;

import com.google.firebase.firestore.DocumentReference;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;

public abstract class PathShapes {
    /**
     * The two vertical runs are relative to wherever the lineTo left the pen, and the path is then
     * closed back to its start.
     */
    public static void appendZigzagClose(PathBuilder b, float dy, float x, float y, float dy2) {
        b.verticalLineToRelative(dy);
        b.lineTo(x, y);
        b.verticalLineToRelative(dy2);
        b.close();
    }

    public static void appendRelativeLineClose(PathBuilder b, float x, float y, float dx, float dy) {
        b.lineTo(x, y);
        b.lineToRelative(dx, dy);
        b.close();
    }

    /**
     * Adds the float's hash to the running value, then multiplies by prime. For example, result 1,
     * prime 31 and value 0f give (0 + 1) * 31 = 31.
     */
    public static int hashCombine(int result, int prime, float value) {
        return (Float.hashCode(value) + result) * prime;
    }

    /**
     * Same mixing step as hashCombine, using the list's content hash. An empty list hashes to 1,
     * so result 0 and prime 31 give 31.
     */
    public static int hashListCombine(List list, int result, int prime) {
        return (list.hashCode() + result) * prime;
    }

    public static IllegalStateError createUnimplementedFlow() {
        FlowKt.noImpl();
        return new IllegalStateError(2);
    }

    public static DocumentReference documentOf(Object result, String collectionPath, String documentPath) {
        // Rethrows the stored exception when result is a failed Kotlin Result, so no reference is
        // built after a failed step.
        ResultKt.throwOnFailure(result);
        // Uses the default FirebaseFirestore instance and resolves collectionPath, then
        // documentPath under it.
        return FirebaseFirestore.getInstance().collection(collectionPath).document(documentPath);
    }

    /**
     * Returns a builder that already has a pen position. For example, (0, 0) with dx 4 and dy 2
     * draws to (4, 0) and then to (4, 2).
     */
    public static PathBuilder buildHorizontalStart(float x, float y, float dx, float dy) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x, y);
        p.horizontalLineToRelative(dx);
        p.verticalLineToRelative(dy);
        return p;
    }

    public static PathBuilder buildHorizontalVerticalStart(float x, float y, float x2, float y2, float x3) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x, y);
        p.horizontalLineTo(x2);
        p.verticalLineTo(y2);
        p.horizontalLineTo(x3);
        return p;
    }

    /**
     * Offset counts back from the size: with size 5, offset 1 removes index 4, the last element,
     * and returns it. Offset 0 would point one past the end.
     */
    public static Object removeFromEnd(MutableVector vector, int offset) {
        return vector.removeAt(vector.getSize() - offset);
    }

    /**
     * Any list already stored under key is replaced, and the new empty list is returned so the
     * caller can fill the value held by the map.
     */
    public static ArrayList putNewList(LinkedHashMap map, String key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    public static List appendLineVerticalCloseNodes(PathBuilder b, float x, float y, float dy) {
        b.lineTo(x, y);
        b.verticalLineToRelative(dy);
        b.close();
        // getNodes returns every node recorded on this builder so far, not only the three appended
        // here.
        return b.getNodes();
    }

    public static void appendLineVerticalClose(PathBuilder b, float x, float y, float dy) {
        b.lineTo(x, y);
        b.verticalLineToRelative(dy);
        b.close();
    }

    public static void appendHorizontalSegments(PathBuilder p, float x, float x2, float y2, float x3) {
        p.horizontalLineTo(x);
        p.lineTo(x2, y2);
        p.horizontalLineTo(x3);
    }

    public static PathBuilder buildVerticalStart(float x, float y, float y2, float dx, float dy) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x, y);
        p.verticalLineTo(y2);
        p.lineToRelative(dx, dy);
        return p;
    }

    public static List appendVerticalLineCloseNodes(PathBuilder b, float dy, float x, float y) {
        b.verticalLineToRelative(dy);
        b.lineTo(x, y);
        b.close();
        return b.getNodes();
    }

    /**
     * Closing before moveTo ends the current subpath, so the move starts a new one rather than
     * drawing a line.
     */
    public static void appendVerticalThenMove(PathBuilder b, float y, float x2, float y2) {
        b.verticalLineTo(y);
        b.close();
        b.moveTo(x2, y2);
    }

    public static void appendHorizontalRelateSteps(PathBuilder b, float dx, float y, float dx2, float dy2) {
        b.horizontalLineToRelative(dx);
        b.verticalLineTo(y);
        b.lineToRelative(dx2, dy2);
    }

    public static void appendHorizontalVerticalRelative(PathBuilder b, float dx, float dy, float dx2, float dy2) {
        b.horizontalLineToRelative(dx);
        b.verticalLineToRelative(dy);
        b.lineToRelative(dx2, dy2);
    }

    public static void appendVerticalLineVertical(PathBuilder b, float dy, float x, float y, float dy2) {
        b.verticalLineToRelative(dy);
        b.lineTo(x, y);
        b.verticalLineToRelative(dy2);
    }

    public static void appendRelativeStepsHorizontal(PathBuilder b, float dx, float dy, float dy2, float x) {
        b.lineToRelative(dx, dy);
        b.verticalLineToRelative(dy2);
        b.horizontalLineTo(x);
    }

    /**
     * The leading close finishes the previous subpath, and the relative vertical line is measured
     * from the new move point.
     */
    public static void appendCloseMoveVertical(PathBuilder b, float x, float y, float dy) {
        b.close();
        b.moveTo(x, y);
        b.verticalLineToRelative(dy);
    }

    public static void appendMoveVerticalHorizontal(PathBuilder b, float x, float y, float dy, float dx) {
        b.moveTo(x, y);
        b.verticalLineToRelative(dy);
        b.horizontalLineToRelative(dx);
    }

    public static void appendVerticalCommaTurnRel(PathBuilder b, float dy, float dx, float y) {
        b.verticalLineToRelative(dy);
        b.horizontalLineToRelative(dx);
        b.verticalLineTo(y);
    }

    /**
     * Two absolute segments finish the current shape, close seals it, and moveTo only sets the
     * start of the next subpath.
     */
    public static void appendVerticalHorizontalCloseMove(PathBuilder b, float y, float x, float x2, float y2) {
        b.verticalLineTo(y);
        b.horizontalLineTo(x);
        b.close();
        b.moveTo(x2, y2);
    }

    public static void appendVerticalHorizontalSteps(PathBuilder b, float y, float x, float dy, float dx) {
        b.verticalLineTo(y);
        b.horizontalLineTo(x);
        b.verticalLineToRelative(dy);
        b.horizontalLineToRelative(dx);
    }

    public static void appendRelativeThenAbsoluteSteps(PathBuilder b, float dy, float dx, float y, float x) {
        b.verticalLineToRelative(dy);
        b.horizontalLineToRelative(dx);
        b.verticalLineTo(y);
        b.horizontalLineTo(x);
    }

    public static void appendRelativeStepsLine(PathBuilder b, float dx, float dy, float x, float y) {
        b.horizontalLineToRelative(dx);
        b.verticalLineToRelative(dy);
        b.lineTo(x, y);
    }

    public static void appendVerticalCloseMoveHorizontal(PathBuilder b, float dy, float x, float y, float dx) {
        b.verticalLineToRelative(dy);
        b.close();
        b.moveTo(x, y);
        b.horizontalLineToRelative(dx);
    }
}
