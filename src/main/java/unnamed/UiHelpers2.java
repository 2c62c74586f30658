/*
 * Static helpers for a Compose UI: lookups between small codes and fixed strings, hash-combining
 * steps, a text-selection step, a color read wrapped in a composer group, and short runs of
 * PathBuilder commands. The integer lookups start at code 1 and, depending on the method, either
 * throw for an unknown code or return the four-letter text "null". The path helpers either create
 * a new PathBuilder or append to one the caller passes in, always in the written order, so the
 * caller keeps the builder and its current point.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

public abstract class UiHelpers2 {
    /**
     * Null input throws NullPointerException with "Name is null"; a string matching no case throws
     * IllegalArgumentException whose message ends with that string.
     */
    public static int parseCodecMimeType(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("")) {
            return 1;
        }
        if (str.equals("")) {
            return 2;
        }
        if (str.equals("")) {
            return 3;
        }
        if (str.equals("")) {
            return 4;
        }
        if (str.equals("")) {
            return 5;
        }
        throw new IllegalArgumentException("No enum constant livekit.org.webrtc.VideoCodecMimeType.".concat(str));
    }

    /**
     * Codes 1 to 6 select a description and any other code reaches throw null, which throws
     * NullPointerException. getWorkoutDayName and toCategoryName use the same six codes in the
     * same order, so code 2 gives the "Heart day" text, "Heart" and "CARDIO".
     */
    public static String getWorkoutDayDescription(int i) {
        switch (i) {
            case 1:
                return "Strength day \u2014 muscle and bone respond to regular, progressive loading.";
            case 2:
                return "Heart day \u2014 a steady brisk walk or ride counts toward your 150 weekly minutes.";
            case 3:
                return "Balance day \u2014 short balance drills are one of the best ways to prevent falls.";
            case 4:
                return "Interval day \u2014 short bursts of brisk effort with easy recovery between.";
            case 5:
                return "Outdoor day \u2014 a longer, easy walk in daylight helps sleep, mood and bones.";
            case 6:
                return "Rest day \u2014 gentle stretching and real rest so you recover and come back stronger.";
            default:
                throw null;
        }
    }

    public static String getWorkoutDayName(int i) {
        switch (i) {
            case 1:
                return "Strength";
            case 2:
                return "Heart";
            case 3:
                return "Balance";
            case 4:
                return "Intervals";
            case 5:
                return "Outdoors";
            case 6:
                return "Restore";
            default:
                throw null;
        }
    }

    /**
     * Unknown codes return the text "null", not a null reference: 4 gives "REACTION", 5 gives
     * "null".
     */
    public static String toActionName(int i) {
        if (i == 1) {
            return "CREATE";
        }
        if (i == 2) {
            return "UPDATE";
        }
        if (i != 3) {
            return i != 4 ? "null" : "REACTION";
        }
        return "DELETE";
    }

    public static String toCategoryName(int i) {
        switch (i) {
            case 1:
                return "STRENGTH";
            case 2:
                return "CARDIO";
            case 3:
                return "BALANCE";
            case 4:
                return "INTERVALS";
            case 5:
                return "NATURE";
            case 6:
                return "RESTORE";
            default:
                throw null;
        }
    }

    /**
     * Each nested test falls through to the next code; codes 1 to 5 return their literal and any
     * other code returns the text "null".
     */
    public static String toEmptyLabel(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "" : "" : "" : "" : "";
    }

    /**
     * Only codes 1 to 3 are accepted; any other throws NullPointerException, as in toOutcomeName
     * and toSubtitleLabel.
     */
    public static String toLocationLabel(int i) {
        if (i == 1) {
            return "Indoor";
        }
        if (i == 2) {
            return "Outdoor";
        }
        if (i == 3) {
            return "Indoor or outdoor";
        }
        throw null;
    }

    public static String toOutcomeName(int i) {
        if (i == 1) {
            return "RODE_IT_OUT";
        }
        if (i == 2) {
            return "REACHED_OUT";
        }
        if (i == 3) {
            return "SLIPPED";
        }
        throw null;
    }

    /**
     * Accepts codes 1 to 5, toSecondaryLabel 1 to 6; other codes throw NullPointerException.
     */
    public static String toPlaceholderLabel(int i) {
        if (i == 1) {
            return "";
        }
        if (i == 2) {
            return "";
        }
        if (i == 3) {
            return "";
        }
        if (i == 4) {
            return "";
        }
        if (i == 5) {
            return "";
        }
        throw null;
    }

    public static String toSecondaryLabel(int i) {
        switch (i) {
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return "";
            case 6:
                return "";
            default:
                throw null;
        }
    }

    public static String toSubtitleLabel(int i) {
        if (i == 1) {
            return "";
        }
        if (i == 2) {
            return "";
        }
        if (i != 3) {
            throw null;
        }
        return "";
    }

    /**
     * Code 16 maps to VALUETYPE_NOT_SET and 1 to 15 to the value kinds; any other code, including
     * 0, returns the text "null".
     */
    public static String toValueTypeName(int i) {
        switch (i) {
            case 16:
                return "VALUETYPE_NOT_SET";
            case 1:
                return "NULL_VALUE";
            case 2:
                return "BOOLEAN_VALUE";
            case 3:
                return "INTEGER_VALUE";
            case 4:
                return "DOUBLE_VALUE";
            case 5:
                return "TIMESTAMP_VALUE";
            case 6:
                return "STRING_VALUE";
            case 7:
                return "BYTES_VALUE";
            case 8:
                return "REFERENCE_VALUE";
            case 9:
                return "GEO_POINT_VALUE";
            case 10:
                return "ARRAY_VALUE";
            case 11:
                return "MAP_VALUE";
            case 12:
                return "FIELD_REFERENCE_VALUE";
            case 13:
                return "VARIABLE_REFERENCE_VALUE";
            case 14:
                return "FUNCTION_VALUE";
            case 15:
                return "PIPELINE_VALUE";
            default:
                return "null";
        }
    }

    /**
     * Codes 3 to 5 return the standard MIME types for AVC, AV1 and HEVC video; codes outside 1 to
     * 5 throw NullPointerException.
     */
    public static String toVideoMimeType(int i) {
        if (i == 1) {
            return "";
        }
        if (i == 2) {
            return "";
        }
        if (i == 3) {
            return "video/avc";
        }
        if (i == 4) {
            return "video/av01";
        }
        if (i == 5) {
            return "video/hevc";
        }
        throw null;
    }

    // Hash-combining steps: (hash of value + running hash) * multiplier.
    public static int hashDouble(int i, int i1, double d) {
        return (Double.hashCode(d) + i) * i1;
    }

    public static int hashString(int i, int i1, String s) {
        // Example: hashString(0, 31, "a") is (97 + 0) * 31 = 3007; int overflow wraps silently,
        // and a null string throws NullPointerException.
        return (s.hashCode() + i) * i1;
    }

    public static int hashBoolean(int i, int i1, boolean z) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so hashBoolean(0, 31, true) is
        // 1231 * 31 = 38161.
        return (Boolean.hashCode(z) + i) * i1;
    }

    public static int resetCachedXAndGetLength(TextFieldPreparedSelection selection, TextFieldPreparedSelection other) {
        // The cached x is reset on the first selection's state, while the returned length comes
        // from the second selection's text.
        selection.getState().resetCachedX();
        return other.getText$foundation_release().length();
    }

    /**
     * The color is read through colorComposer between startReplaceGroup and endReplaceGroup on
     * composer, so the group is always closed before the value is returned.
     */
    public static long textSecondaryInGroup(Composer composer, int key, Composer colorComposer, int changed) {
        composer.startReplaceGroup(key);
        long textSecondary = AppColors.getTextSecondary(colorComposer, changed);
        composer.endReplaceGroup();
        return textSecondary;
    }

    /**
     * Example: moveLineVertical(0, 0, 10, 0, 5) moves to (0, 0), draws to (10, 0), then draws
     * vertically to (10, 5).
     */
    public static PathBuilder moveLineVertical(float f, float f1, float f2, float f3, float f4) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f1);
        builder.lineTo(f2, f3);
        builder.verticalLineTo(f4);
        return builder;
    }

    /**
     * Appends to the caller's builder, so its earlier contents stay in front and it remains
     * changed after return; appendBooleanAndChar works the same way, true and 'x' adding "truex".
     */
    public static String appendLongAndString(long l, String s, StringBuilder builder) {
        builder.append(l);
        builder.append(s);
        return builder.toString();
    }

    public static String concat4(String s, String s1, String s2, String s3) {
        return s + s1 + s2 + s3;
    }

    public static String appendBooleanAndChar(StringBuilder builder, boolean z, char c) {
        builder.append(z);
        builder.append(c);
        return builder.toString();
    }

    public static StringBuilder newBuilderWith(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Relative steps start from the current point: from (2, 3), f = 4 and f1 = 5 reach (6, 3) then
     * (6, 8), f2 sets x absolutely, and close() returns to the subpath start.
     */
    public static void horizontalRelVerticalRelHorizontalClose(PathBuilder builder, float f, float f1, float f2) {
        builder.horizontalLineToRelative(f);
        builder.verticalLineToRelative(f1);
        builder.horizontalLineTo(f2);
        builder.close();
    }

    /**
     * Closes the current subpath, then opens a new one at (f1, f2) and extends it by f3
     * horizontally, leaving it open; horizontalCloseMoveHorizontal does the same with absolute x
     * for f and f3.
     */
    public static void horizontalRelCloseMoveHorizontalRel(PathBuilder builder, float f, float f1, float f2, float f3) {
        builder.horizontalLineToRelative(f);
        builder.close();
        builder.moveTo(f1, f2);
        builder.horizontalLineToRelative(f3);
    }

    /**
     * From (1, 1) with f2 = 4 and f3 = 2 the points are (1, 5) then (3, 5), then an absolute
     * vertical line to y = f4.
     */
    public static PathBuilder moveVerticalRelHorizontalRelVertical(float f, float f1, float f2, float f3, float f4) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f1);
        builder.verticalLineToRelative(f2);
        builder.horizontalLineToRelative(f3);
        builder.verticalLineTo(f4);
        return builder;
    }

    public static void horizontalVerticalHorizontalClose(PathBuilder builder, float f, float f1, float f2) {
        builder.horizontalLineTo(f);
        builder.verticalLineTo(f1);
        builder.horizontalLineTo(f2);
        builder.close();
    }

    public static void horizontalCloseMoveHorizontal(PathBuilder builder, float f, float f1, float f2, float f3) {
        builder.horizontalLineTo(f);
        builder.close();
        builder.moveTo(f1, f2);
        builder.horizontalLineTo(f3);
    }

    /**
     * Unlike moveVerticalRelHorizontalRelVertical, the horizontal step here goes to absolute x =
     * f3; only f2 is relative.
     */
    public static PathBuilder moveVerticalRelHorizontalVertical(float f, float f1, float f2, float f3, float f4) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f1);
        builder.verticalLineToRelative(f2);
        builder.horizontalLineTo(f3);
        builder.verticalLineTo(f4);
        return builder;
    }

    public static void verticalHorizontalRelVerticalClose(PathBuilder builder, float f, float f1, float f2) {
        builder.verticalLineTo(f);
        builder.horizontalLineToRelative(f1);
        builder.verticalLineTo(f2);
        builder.close();
    }

    /**
     * Starts a new subpath in the given builder and leaves it open for further commands.
     */
    public static void moveVerticalHorizontal(PathBuilder builder, float f, float f1, float f2, float f3) {
        builder.moveTo(f, f1);
        builder.verticalLineTo(f2);
        builder.horizontalLineTo(f3);
    }

    /**
     * After closing, the new subpath at (f1, f2) gets a relative vertical edge of length f3;
     * horizontalCloseMoveHorizontalRel instead extends it horizontally.
     */
    public static void horizontalCloseMoveVerticalRel(PathBuilder builder, float f, float f1, float f2, float f3) {
        builder.horizontalLineTo(f);
        builder.close();
        builder.moveTo(f1, f2);
        builder.verticalLineToRelative(f3);
    }

    public static void horizontalCloseMoveHorizontalRel(PathBuilder builder, float f, float f1, float f2, float f3) {
        builder.horizontalLineTo(f);
        builder.close();
        builder.moveTo(f1, f2);
        builder.horizontalLineToRelative(f3);
    }
}
