/*
 * A grab bag of static helpers with no shared state. It holds lookups from 1-based int codes to
 * labels or signs, fragments that append commands to a Compose PathBuilder, and hash and string
 * concatenation steps. It also holds two Compose helpers, one for a spacer and one for a
 * remembered coroutine-scope canceller. Apart from createPathNodes, the path fragments start from
 * the builder's current point and mix absolute and relative commands, so the same arguments draw
 * differently depending on where the pen already is.
 */
package unnamed;

import unnamed.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public abstract class ButtonFactory {

    public static java.lang.String directionName(int x) {
        switch (x) {
            case 1: return "INBOUND";
            case 2: return "OUTBOUND";
            // Unlike the other lookups, an unknown code yields the text "null" instead of
            // throwing.
            default: return "null";
        }
    }

    public static java.lang.String fontFamilyName(int x) {
        switch (x) {
            case 1: return "SANS";
            case 2: return "SERIF";
            // Any code other than 1 or 2 throws a NullPointerException through throw null.
            default: throw null;
        }
    }

    /**
     * Draws a relative vertical move, an absolute x, an absolute y and a relative horizontal run.
     * For example, from (4,4) with -2, 10, 8, 3 the pen visits (4,2), (10,2), (10,8) and (13,8).
     */
    public static void addBracketPath(PathBuilder pathBuilder, float minus, float dx, float dx2, float dx3) {
        pathBuilder.verticalLineToRelative(minus);
        pathBuilder.horizontalLineTo(dx);
        pathBuilder.verticalLineTo(dx2);
        pathBuilder.horizontalLineToRelative(dx3);
    }

    public static void addWedgePath(PathBuilder builder, float x, float y, float dx, float dy) {
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(dy);
    }

    public static void addSlantPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
    }

    public static java.lang.String stageLabel(int x) {
        switch (x) {
            case 1: return "Sprout";
            case 2: return "Growing";
            case 3: return "Bud";
            case 4: return "In bloom";
            default: throw null;
        }
    }

    /**
     * Maps code 1 to +1 and code 2 to -1; other codes throw NullPointerException.
     */
    public static int signOf(int i) {
        switch (i) {
            case 1: return 1;
            case 2: return -1;
            default: throw null;
        }
    }

    public static void addStepPath(PathBuilder pathBuilder, float minus, float dx, float dx2, float dx3) {
        pathBuilder.verticalLineToRelative(minus);
        pathBuilder.lineTo(dx, dx2);
        pathBuilder.horizontalLineTo(dx3);
    }

    /**
     * Closes the subpath and returns the builder's whole node list, including nodes added before
     * this call.
     */
    public static List appendRelativePath(PathBuilder pathBuilder, float dx, float minus, float dx2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(minus);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Builds one closed subpath in a fresh builder. For instance, (0, 0, 10, 5, -10) goes through
     * (0,0), (10,0), (10,5) and (0,5), then back to the start.
     */
    public static List createPathNodes(float x, float y, float dx, float minus, float dx2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(minus);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void addNotchPath(PathBuilder pathBuilder, float minus, float dx, float dx2, float dx3) {
        pathBuilder.verticalLineToRelative(minus);
        pathBuilder.horizontalLineTo(dx);
        // The current subpath is closed before moveTo starts a new one at (dx2, dx3), so later
        // fragments draw from that point.
        pathBuilder.close();
        pathBuilder.moveTo(dx2, dx3);
    }

    /**
     * Throws when value is 0; any non-zero value passes. A null message gives the exception the
     * text "null".
     */
    public static void requireNonNull(int value, java.lang.String errorMessage) {
        if (value == 0) {
            throw new NullPointerException(java.lang.String.valueOf(errorMessage));
        }
    }

    public static void appendColor(long color, java.lang.String str, StringBuilder sb) {
        sb.append(Color.toString_impl(color));
        sb.append(str);
    }

    public static void addZigzagPath(PathBuilder pathBuilder, float minus, float dx, float dx2, float dx3) {
        pathBuilder.horizontalLineToRelative(minus);
        pathBuilder.verticalLineTo(dx);
        pathBuilder.horizontalLineTo(dx2);
        pathBuilder.verticalLineTo(dx3);
        pathBuilder.close();
    }

    public static java.lang.String joinFour(StringBuilder sb, java.lang.String str, java.lang.String str2, java.lang.String str3, java.lang.String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * Adds the long's hash to h, then multiplies. For h=1, mult=31, l=2 the result is (1+2)*31 =
     * 93. Int overflow wraps silently.
     */
    public static int hashCombineLong(int h, int mult, long l) {
        return (h + java.lang.Long.hashCode(l)) * mult;
    }

    public static int hashCombineSet(Set set, int h, int mult) {
        return (h + set.hashCode()) * mult;
    }

    /**
     * A null obj is appended as the text "null".
     */
    public static java.lang.String concatWithObject(java.lang.Object obj, java.lang.String prefix) {
        return new StringBuilder(prefix).append(obj).toString().toString();
    }

    public static java.lang.String concatWithLong(long l, java.lang.String prefix, java.lang.String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(l);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Emits a Spacer of heightDp dp on the given modifier, passing size through as the Spacer's
     * third argument. It then returns the composer's current remembered value for the caller's
     * remember step.
     */
    public static Object rememberSpacer(float heightDp, int size, Composer composer, Modifier.Companion classModifier) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(classModifier, Dp.constructor_impl(heightDp)), composer, size);
        return composer.rememberedValue();
    }

    public static CompositionScopedCoroutineScopeCanceller rememberScopeCanceller(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(scope);
        // Storing the canceller in the composer's remembered slot ties it to this position in the
        // composition.
        composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
        return compositionScopedCoroutineScopeCanceller;
    }
}
