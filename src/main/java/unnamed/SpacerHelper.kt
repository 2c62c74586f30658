package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.util.Date

/**
 * Small helpers the screens and texts share: gaps, the status bar's height, theme text colours,
 * and the joining of texts (each joins its parts in the order given, except where noted).
 */
object SpacerHelper {

    @Composable
    fun verticalSpacer(height: Float) {
        Spacer(Modifier.height(height.dp))
    }

    /** The height of the status bar, to keep content below it. */
    @Composable
    fun statusBarTopPadding(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    /** Text colour of an unselected item. */
    @Composable
    fun unselectedTextColor(): Color = TextSecondary

    /** Text colour where the caller gives none. */
    @Composable
    fun defaultTextColor(): Color = TextPrimary

    /** Colour of a prayer's action before it is prayed today. */
    @Composable
    fun notPrayedColor(): Color = PurpleText

    /** The day of the time, written by the format (e.g. 2026-12-16). */
    /** Appends the text and the closing (or opening) character and builds the string. */
    @JvmStatic
    fun appendTo(builder: StringBuilder, text: String, end: Char): String = builder.append(text).append(end).toString()

    @JvmStatic
    fun dateKey(millis: Long, format: DateFormat): String = format.format(Date(millis))

    @JvmStatic
    fun concat(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    /** prefix, index, middle, size: e.g. "Index:3, Size:2". */
    @JvmStatic
    fun concat(prefix: String, index: Int, size: Int, middle: String): String = "$prefix$index$middle$size"

    @JvmStatic
    fun concatArgs(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    @JvmStatic
    fun concatThree(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    @JvmStatic
    fun join(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    @JvmStatic
    fun format(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    @JvmStatic
    fun fileName(prefix: String, name: String, extension: String): String = prefix + name + extension

    /** A builder holding prefix, value and suffix, for the caller to go on with. */
    @JvmStatic
    fun builderOf(value: Int, prefix: String, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)

    @JvmStatic
    fun appendFour(sb: StringBuilder, a: Any?, b: Any?, c: Any?, d: Any?): StringBuilder =
        sb.append(a).append(b).append(c).append(d)

    @JvmStatic
    fun appendParts(sb: StringBuilder, a: Any?, b: Any?, c: Any?, d: Any?): StringBuilder =
        sb.append(a).append(b).append(c).append(d)

    /** The builder's text with value and the closing character added. */
    @JvmStatic
    fun appendTo(sb: StringBuilder, value: Any?, end: Char): String = sb.append(value).append(end).toString()

    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, end: Char): String = sb.append(value).append(end).toString()

    @JvmStatic
    fun appendStringAndChar(sb: StringBuilder, value: Any?, end: Char): String =
        sb.append(value).append(end).toString()

    @JvmStatic
    fun appendStringChar(sb: StringBuilder, value: Any?, end: Char): String = sb.append(value).append(end).toString()

    @JvmStatic
    fun appendAndFinish(sb: StringBuilder, value: Any?, end: Char): String = sb.append(value).append(end).toString()
}
