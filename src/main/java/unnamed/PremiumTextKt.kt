/*
 * Wraps Material 3 Text so that text drawn through it is first run through prepareDisplayText, can
 * lose its emoji or be swapped for an outlined icon, gets a font family and weight when the caller
 * gives none, and has its color passed through lightSafe. lightSafe and darkSafe change a color's
 * HSL lightness in 0.02 steps until its contrast reaches 4.5:1 against a fixed background
 * luminance, measured by contrastRatio, and then set a floor on alpha. Composition locals switch
 * this behaviour: LocalStripEmoji turns on stripping, and LocalKeepLightColors and
 * LocalKeepDarkColors make the color passes return colors unchanged. emojiVector maps single emoji
 * strings to icons, and stripEmojiVaporced removes emoji code points from plain text.
 */
@file:JvmName("PremiumTextKt")

package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.automirrored.outlined.DirectionsBike
import androidx.compose.material.icons.automirrored.outlined.DirectionsWalk
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.automirrored.outlined.TrendingUp
import androidx.compose.material.icons.automirrored.outlined.VolumeOff
import androidx.compose.material.icons.outlined.Air
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material.icons.outlined.Badge
import androidx.compose.material.icons.outlined.BatteryAlert
import androidx.compose.material.icons.outlined.Bedtime
import androidx.compose.material.icons.outlined.Bolt
import androidx.compose.material.icons.outlined.Cake
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.CardGiftcard
import androidx.compose.material.icons.outlined.Celebration
import androidx.compose.material.icons.outlined.Chair
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ChildCare
import androidx.compose.material.icons.outlined.Church
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.icons.outlined.Cloud
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.outlined.Diamond
import androidx.compose.material.icons.outlined.DirectionsCar
import androidx.compose.material.icons.outlined.EditNote
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.FitnessCenter
import androidx.compose.material.icons.outlined.Flight
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Gesture
import androidx.compose.material.icons.outlined.Handshake
import androidx.compose.material.icons.outlined.Headphones
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.Landscape
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.Layers
import androidx.compose.material.icons.outlined.Lightbulb
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.LocalFireDepartment
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.MedicalServices
import androidx.compose.material.icons.outlined.NightsStay
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.material.icons.outlined.NotificationsOff
import androidx.compose.material.icons.outlined.PauseCircle
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PregnantWoman
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.School
import androidx.compose.material.icons.outlined.SelfImprovement
import androidx.compose.material.icons.outlined.Sensors
import androidx.compose.material.icons.outlined.SentimentDissatisfied
import androidx.compose.material.icons.outlined.SentimentNeutral
import androidx.compose.material.icons.outlined.SentimentSatisfied
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.outlined.Spa
import androidx.compose.material.icons.outlined.Straighten
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material.icons.outlined.TrackChanges
import androidx.compose.material.icons.outlined.VolunteerActivism
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material.icons.outlined.Watch
import androidx.compose.material.icons.outlined.WaterDrop
import androidx.compose.material.icons.outlined.Waves
import androidx.compose.material.icons.outlined.WbSunny
import androidx.compose.material.icons.outlined.Work
import androidx.compose.material.icons.outlined.WorkspacePremium
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import kotlin.math.max
import kotlin.math.min

// When true, emoji are stripped from plain String text
val LocalStripEmoji: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

// When true, lightSafe keeps the color as given in the light theme
val LocalKeepLightColors: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

// When true, darkSafe keeps the color as given in the dark theme
val LocalKeepDarkColors: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/**
 * Removes emoji code points (pictographs, symbols, dingbats except the check
 * marks U+2713..U+2717, arrows, variation selector, ZWJ, keycap and tags),
 * then collapses doubled spaces and trims spaces per line. Text without any
 * char at or above U+2190 is returned unchanged.
 */
internal fun stripEmojiVaporced(input: String): String {
    // The test runs over UTF-16 chars, not code points, so any surrogate (U+D800 and up) passes it
    // and supplementary-plane emoji still reach the loop. Text whose chars are all below U+2190
    // skips both the loop and the regex cleanup, and so keeps its own spacing.
    if (input.none { it >= '\u2190' }) return input
    val sb = StringBuilder(input.length)
    var i = 0
    while (i < input.length) {
        // codePointAt joins a surrogate pair into one value, so the ranges below can test
        // supplementary code points. A lone surrogate comes back as itself, and charCount is then
        // 1, so the loop always moves forward.
        val cp = input.codePointAt(i)
        // These ranges leave U+2190..U+2193 and U+2713..U+2717 in place, so those chars pass
        // through even though they can trigger the scan above.
        val drop =
            (cp in 0x1F000 until 0x1FB00) || // supplementary-plane pictographs
            (cp in 0x2600 until 0x2713) ||   // misc symbols, dingbats up to the check marks
            (cp in 0x2718 until 0x27C0) ||   // remaining dingbats
            cp == 0x2B50 ||                  // star
            cp == 0x2B06 ||                  // up arrow
            (cp in 0x2194 until 0x2200) ||   // arrows
            cp == 0xFE0F ||                  // variation selector
            cp == 0x200D ||                  // ZWJ
            cp == 0x20E3 ||                  // combining enclosing keycap
            (cp in 0xE0020 until 0xE0080)    // tags block
        // Example: "Go 🔥 now" loses the pair and becomes "Go  now", and the cleanup after the loop
        // turns the double space into one. The first regex also shortens runs of spaces or tabs
        // that were already in the input, and the second trims only spaces, not tabs, at line
        // starts and ends.
        if (!drop) sb.appendCodePoint(cp)
        // Dropping a code point above U+FFFF skips both of its chars, because i advances by
        // charCount(cp), which is 2 there.
        i += Character.charCount(cp)
    }
    // collapse doubled spaces left behind and trim leading/trailing per line
    return sb.toString()
        .replace(Regex("[ \\t]{2,}"), " ")
        .replace(Regex("(?m)^ +| +$"), "")
}

/**
 * Renders a known emoji as a tinted vector, sized to match the surrounding
 * text size; unknown emoji fall back to a circle.
 */
@Composable
private fun EmojiIcon(
    text: String,
    color: Color,
    fontSize: TextUnit,
    style: TextStyle,
    modifier: Modifier
) {
    // Size precedence is the explicit fontSize first, then the style's size, then 16.sp.
    val sizeSp = if (!fontSize.isUnspecified) fontSize else if (!style.fontSize.isUnspecified) style.fontSize else 16.sp
    // Density turns the scaled sp value into dp, so the icon follows the font scale. Example:
    // 14.sp becomes 16.1.sp, which is about 16.1dp at font scale 1 and about 20.1dp at 1.25.
    val density = LocalDensity.current
    // icon slightly larger than the text size
    val sizeDp = with(density) { (sizeSp.value * 1.15f).sp.toDp() }

    // An unspecified color falls back to TextSecondary, and either one goes through lightSafe, so
    // the icon gets the same theme contrast handling as text.
    val resolvedColor = lightSafe(
        if (color != Color.Unspecified) color
        else TextSecondary
    )

    // The text is trimmed so that surrounding whitespace doesn't break the exact string match in
    // emojiVector.
    val vector = emojiVector(text.trim())

    // A null contentDescription marks the icon as decorative for accessibility services. A null
    // vector is drawn as the outlined circle.
    Icon(
        imageVector = vector ?: Icons.Outlined.Circle,
        contentDescription = null,
        modifier = modifier.size(sizeDp),
        tint = resolvedColor
    )
}

/**
 * Drop-in replacement for [androidx.compose.material3.Text]. Optionally strips
 * emoji, picks the font family and weight via [harmonyAndLinenType] when the
 * caller leaves [fontFamily] null, and adjusts the color via [lightSafe].
 * Text that consists only of a known emoji is shown as its vector icon.
 */
@Composable
@JvmName("Text__4IGK_g")
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current
) {
    // prepareDisplayText runs on each String before anything else, so stripping and the emoji-only
    // check below work on its output.
    var displayText = prepareDisplayText(text)
    // LocalStripEmoji defaults to false, so without a provider the text keeps its emoji and this
    // block is skipped.
    if (LocalStripEmoji.current) {
        displayText = stripEmojiVaporced(displayText)
        // Emoji-only text: show the matching icon (if any) instead of the text
        if (displayText.isBlank() && !text.isBlank()) {
            // The icon lookup uses the caller's original text, not the stripped one. Example: a
            // lone emoji that has a table entry is drawn as its icon, while two emoji side by side
            // strip to blank but find no entry, so nothing is drawn at all.
            if (emojiVector(text.trim()) != null) {
                // The icon path drops textAlign, maxLines, fontFamily and the other text
                // parameters. Only text, color, fontSize, style and modifier reach EmojiIcon.
                EmojiIcon(text, color, fontSize, style, modifier)
            }
            // This return covers both outcomes, so a stripped result that came out blank never
            // reaches material3 Text. A text that was blank from the start skips this branch and
            // is drawn as it is.
            return
        }
    }
    // The caller's weight may be replaced here. Example: in the light theme, 24.sp Bold with no
    // fontFamily gives DisplayFontFamily at SemiBold.
    val (branded, weight) = harmonyAndLinenType(fontFamily, fontSize, fontStyle, fontWeight)
    // The color goes through lightSafe even when it is Unspecified. lightSafe returns Unspecified
    // unchanged, so material3 Text still takes the color from style or LocalContentColor.
    androidx.compose.material3.Text(
        text = displayText,
        modifier = modifier,
        color = lightSafe(color),
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = weight,
        fontFamily = branded,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style
    )
}

/**
 * AnnotatedString overload with the same font and color resolution. Text
 * without span or paragraph styles is passed through [prepareDisplayText].
 */
@Composable
@JvmName("Text_IbK3jfQ")
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    // Only text with no span or paragraph styles is rebuilt from prepareDisplayText's output.
    // Styled text is passed through as it is, because an AnnotatedString built from a plain String
    // carries none of the original style ranges. This overload never reads LocalStripEmoji.
    val displayText =
        if (text.spanStyles.isEmpty() && text.paragraphStyles.isEmpty()) {
            AnnotatedString(prepareDisplayText(text.text))
        } else {
            text
        }
    // The font and color are resolved the same way as in the String overload, after the text has
    // been chosen.
    val (branded, weight) = harmonyAndLinenType(fontFamily, fontSize, fontStyle, fontWeight)
    androidx.compose.material3.Text(
        text = displayText,
        modifier = modifier,
        color = lightSafe(color),
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = weight,
        fontFamily = branded,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = style
    )
}

/**
 * Contrast ratio of [color] drawn with [alpha] over a background of
 * luminance [background].
 */
fun contrastRatio(background: Float, alpha: Float, color: Color): Float {
    // The composited luminance is approximated by mixing the two luminances by alpha. Example:
    // background 0.01, alpha 0.5 and color luminance 0.4 give 0.005 + 0.2 = 0.205.
    val blended = (1.0f - alpha) * background + color.luminance() * alpha
    // Taking max over min keeps the ratio at 1 or above, whichever side is lighter, and the +0.05
    // terms keep the division away from zero. Continuing the example: 0.255 / 0.06 ≈ 4.25, which
    // is below the 4.5 that darkSafe asks for.
    return (max(blended, background) + 0.05f) / (min(blended, background) + 0.05f)
}

/** Maps a single emoji (variation selectors ignored) to an outlined icon, or null. */
fun emojiVector(text: String): ImageVector? =
    when (text.replace("\ufe0f", "")) {
        "\u2139" -> Icons.Outlined.Info
        "\u21a9" -> Icons.Outlined.Refresh
        "\u231a" -> Icons.Outlined.Watch
        "\u23f0" -> Icons.Outlined.Timer
        "\u23f1" -> Icons.Outlined.Timer
        "\u23f8" -> Icons.Outlined.PauseCircle
        "\u2600" -> Icons.Outlined.WbSunny
        "\u2601" -> Icons.Outlined.Cloud
        "\u2626" -> Icons.Outlined.Church
        "\u2694" -> Icons.Outlined.Shield
        "\u26a0" -> Icons.Outlined.WarningAmber
        "\u26a1" -> Icons.Outlined.Bolt
        "\u26d3" -> Icons.Outlined.Link
        "\u26ea" -> Icons.Outlined.Church
        "\u26f0" -> Icons.Outlined.Landscape
        "\u2705" -> Icons.Outlined.CheckCircle
        "\u2708" -> Icons.Outlined.Flight
        "\u270d" -> Icons.Outlined.EditNote
        "\u270f" -> Icons.Outlined.EditNote
        "\u271d" -> Icons.AutoMirrored.Outlined.MenuBook
        "\u2728" -> Icons.Outlined.WbSunny
        "\u2764" -> Icons.Outlined.FavoriteBorder
        "\u27a4" -> Icons.AutoMirrored.Outlined.ArrowForward
        "\u2b06" -> Icons.Outlined.ArrowUpward
        "\u2b50" -> Icons.Outlined.WbSunny
        "\ud83d\udc4d" -> Icons.Outlined.ThumbUp
        "\ud83d\udc4f" -> Icons.Outlined.ThumbUp
        "\ud83d\udc51" -> Icons.Outlined.WorkspacePremium
        "\ud83d\udc5f" -> Icons.AutoMirrored.Outlined.DirectionsWalk
        "\ud83d\udc63" -> Icons.AutoMirrored.Outlined.DirectionsWalk
        "\ud83d\udc64" -> Icons.Outlined.Person
        "\ud83d\udc68" -> Icons.Outlined.Person
        "\ud83d\udc69" -> Icons.Outlined.Person
        "\ud83d\udc6a" -> Icons.Outlined.People
        "\ud83d\udc76" -> Icons.Outlined.ChildCare
        "\ud83d\udc8d" -> Icons.Outlined.Diamond
        "\ud83d\udc8e" -> Icons.Outlined.Diamond
        "\ud83d\udc93" -> Icons.Outlined.FavoriteBorder
        "\ud83d\udc94" -> Icons.Outlined.FavoriteBorder
        "\ud83d\udc97" -> Icons.Outlined.FavoriteBorder
        "\ud83d\udc9a" -> Icons.Outlined.FavoriteBorder
        "\ud83d\udc9b" -> Icons.Outlined.FavoriteBorder
        "\ud83d\udc9e" -> Icons.Outlined.FavoriteBorder
        "\ud83d\udca1" -> Icons.Outlined.Lightbulb
        "\ud83d\udca7" -> Icons.Outlined.WaterDrop
        "\ud83d\udcaa" -> Icons.Outlined.FitnessCenter
        "\ud83d\udcac" -> Icons.Outlined.ChatBubbleOutline
        "\ud83d\udcad" -> Icons.Outlined.ChatBubbleOutline
        "\ud83d\udcb3" -> Icons.Outlined.CreditCard
        "\ud83d\udcb5" -> Icons.Outlined.Payments
        "\ud83d\udcbc" -> Icons.Outlined.Work
        "\ud83d\udcc5" -> Icons.Outlined.CalendarMonth
        "\ud83d\udcc6" -> Icons.Outlined.CalendarMonth
        "\ud83d\udcc8" -> Icons.AutoMirrored.Outlined.TrendingUp
        "\ud83d\udcca" -> Icons.AutoMirrored.Outlined.TrendingUp
        "\ud83d\udccb" -> Icons.Outlined.EditNote
        "\ud83d\udccd" -> Icons.Outlined.Explore
        "\ud83d\udccf" -> Icons.Outlined.Straighten
        "\ud83d\udcd3" -> Icons.AutoMirrored.Outlined.MenuBook
        "\ud83d\udcd6" -> Icons.AutoMirrored.Outlined.MenuBook
        "\ud83d\udcda" -> Icons.AutoMirrored.Outlined.MenuBook
        "\ud83d\udcdd" -> Icons.Outlined.EditNote
        "\ud83d\udce1" -> Icons.Outlined.Sensors
        "\ud83d\udce6" -> Icons.Outlined.Inventory2
        "\ud83d\udcf7" -> Icons.Outlined.PhotoCamera
        "\ud83d\udd01" -> Icons.Outlined.Refresh
        "\ud83d\udd04" -> Icons.Outlined.Refresh
        "\ud83d\udd07" -> Icons.AutoMirrored.Outlined.VolumeOff
        "\ud83d\udd0b" -> Icons.Outlined.Bolt
        "\ud83d\udd11" -> Icons.Outlined.Shield
        "\ud83d\udd12" -> Icons.Outlined.Lock
        "\ud83d\udd14" -> Icons.Outlined.NotificationsNone
        "\ud83d\udd15" -> Icons.Outlined.NotificationsOff
        "\ud83d\udd25" -> Icons.Outlined.LocalFireDepartment
        "\ud83e\udd0d" -> Icons.Outlined.Layers
        "\ud83e\udd0e" -> Icons.Outlined.Gesture
        "\ud83e\udd14" -> Icons.Outlined.SentimentNeutral
        "\ud83e\udd1d" -> Icons.Outlined.Handshake
        "\ud83d\udd4a" -> Icons.Outlined.VolunteerActivism
        "\ud83e\udd30" -> Icons.Outlined.PregnantWoman
        "\ud83e\udd32" -> Icons.Outlined.VolunteerActivism
        "\ud83d\udd52" -> Icons.Outlined.CalendarMonth
        "\ud83e\udd38" -> Icons.Outlined.FitnessCenter
        "\ud83e\udd47" -> Icons.Outlined.WorkspacePremium
        "\ud83e\udd48" -> Icons.Outlined.WorkspacePremium
        "\ud83e\udd49" -> Icons.Outlined.WorkspacePremium
        "\ud83d\udd6f" -> Icons.Outlined.Lightbulb
        "\ud83c\udd94" -> Icons.Outlined.Badge
        "\ud83e\udd7e" -> Icons.AutoMirrored.Outlined.DirectionsWalk
        "\ud83d\uddc2" -> Icons.Outlined.Folder
        "\ud83d\uddd1" -> Icons.Outlined.DeleteOutline
        "\ud83e\uddb5" -> Icons.AutoMirrored.Outlined.DirectionsWalk
        "\ud83e\uddcd" -> Icons.Outlined.Person
        "\ud83e\uddd8" -> Icons.Outlined.SelfImprovement
        "\ud83d\uddfa" -> Icons.Outlined.Explore
        "\ud83e\udde0" -> Icons.Outlined.SelfImprovement
        "\ud83d\ude04" -> Icons.Outlined.SentimentSatisfied
        "\ud83d\ude0a" -> Icons.Outlined.SentimentSatisfied
        "\ud83e\udded" -> Icons.Outlined.Explore
        "\ud83d\ude10" -> Icons.Outlined.SentimentNeutral
        "\ud83d\ude15" -> Icons.Outlined.SentimentNeutral
        "\ud83e\uddf8" -> Icons.Outlined.ChildCare
        "\ud83d\ude1e" -> Icons.Outlined.SentimentDissatisfied
        "\ud83d\ude1f" -> Icons.Outlined.SentimentDissatisfied
        "\ud83d\ude2b" -> Icons.Outlined.SentimentDissatisfied
        "\ud83d\ude34" -> Icons.Outlined.Bedtime
        "\ud83d\ude36" -> Icons.Outlined.SentimentNeutral
        "\ud83d\ude41" -> Icons.Outlined.SentimentDissatisfied
        "\ud83d\ude42" -> Icons.Outlined.SentimentSatisfied
        "\ud83d\ude4c" -> Icons.Outlined.VolunteerActivism
        "\ud83d\ude4f" -> Icons.Outlined.VolunteerActivism
        "\ud83d\ude97" -> Icons.Outlined.DirectionsCar
        "\ud83e\ude7a" -> Icons.Outlined.MedicalServices
        "\ud83d\udea8" -> Icons.Outlined.WarningAmber
        "\ud83e\ude91" -> Icons.Outlined.Chair
        "\ud83d\udeb4" -> Icons.AutoMirrored.Outlined.DirectionsBike
        "\ud83d\udeb6" -> Icons.AutoMirrored.Outlined.DirectionsWalk
        "\ud83e\udeab" -> Icons.Outlined.BatteryAlert
        "\ud83d\uded2" -> Icons.Outlined.ShoppingCart
        "\ud83e\udec1" -> Icons.Outlined.Air
        "\ud83c\udf00" -> Icons.Outlined.Air
        "\ud83d\udee1" -> Icons.Outlined.Shield
        "\ud83c\udf03" -> Icons.Outlined.NightsStay
        "\ud83d\udee4" -> Icons.Outlined.Landscape
        "\ud83c\udf04" -> Icons.Outlined.WbSunny
        "\ud83c\udf05" -> Icons.Outlined.WbSunny
        "\ud83c\udf0a" -> Icons.Outlined.Waves
        "\ud83c\udf0c" -> Icons.Outlined.NightsStay
        "\ud83c\udf0d" -> Icons.Outlined.Language
        "\ud83c\udf10" -> Icons.Outlined.Language
        "\ud83c\udf17" -> Icons.Outlined.Bedtime
        "\ud83c\udf19" -> Icons.Outlined.Bedtime
        "\ud83c\udf1f" -> Icons.Outlined.WbSunny
        "\ud83c\udf26" -> Icons.Outlined.Cloud
        "\ud83c\udf27" -> Icons.Outlined.Cloud
        "\ud83c\udf2a" -> Icons.Outlined.Air
        "\ud83c\udf2b" -> Icons.Outlined.Air
        "\ud83c\udf31" -> Icons.Outlined.Spa
        "\ud83c\udf33" -> Icons.Outlined.Spa
        "\ud83c\udf38" -> Icons.Outlined.Spa
        "\ud83c\udf39" -> Icons.Outlined.Spa
        "\ud83c\udf3c" -> Icons.Outlined.Spa
        "\ud83c\udf3f" -> Icons.Outlined.Spa
        "\ud83c\udf7c" -> Icons.Outlined.ChildCare
        "\ud83c\udf81" -> Icons.Outlined.CardGiftcard
        "\ud83c\udf82" -> Icons.Outlined.Cake
        "\ud83c\udf89" -> Icons.Outlined.Celebration
        "\ud83c\udf93" -> Icons.Outlined.School
        "\ud83c\udf99" -> Icons.Outlined.Headphones
        "\ud83c\udfa7" -> Icons.Outlined.Headphones
        "\ud83c\udfaf" -> Icons.Outlined.TrackChanges
        "\ud83c\udfb5" -> Icons.Outlined.Headphones
        "\ud83c\udfb6" -> Icons.Outlined.Headphones
        "\ud83c\udfc3" -> Icons.AutoMirrored.Outlined.DirectionsWalk
        "\ud83c\udfc5" -> Icons.Outlined.WorkspacePremium
        "\ud83c\udfc6" -> Icons.Outlined.WorkspacePremium
        "\ud83c\udfcb" -> Icons.Outlined.FitnessCenter
        "\ud83c\udfd4" -> Icons.Outlined.Landscape
        "\ud83c\udfdb" -> Icons.Outlined.Church
        "\ud83c\udfde" -> Icons.Outlined.Landscape
        "\ud83c\udfe0" -> Icons.Outlined.Home
        "\ud83c\udfe1" -> Icons.Outlined.Home
        "\ud83c\udfe5" -> Icons.Outlined.MedicalServices
        "\ud83c\udfeb" -> Icons.Outlined.School
        "\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67" -> Icons.Outlined.People
        "\ud83d\udeb6\u200d\u2642" -> Icons.AutoMirrored.Outlined.DirectionsWalk
        else -> null
    }

/**
 * In the dark theme, lightens a color until it reaches a 4.5:1 contrast
 * against the dark background; very dark colors are left as they are.
 */
@Composable
fun darkSafe(color: Color): Color {
    // Unspecified or fully transparent colors are always kept. Otherwise LocalKeepDarkColors
    // decides, and it defaults to false.
    val keep =
        if (color != Color.Unspecified && color.alpha != 0.0f) {
            LocalKeepDarkColors.current
        } else {
            true
        }
    if (keep) return color

    // The work is done on an opaque copy, so luminance and the HSL round trip ignore alpha. Alpha
    // comes back only inside contrastRatio and on the returned color.
    var opaque = color.copy(alpha = 1.0f)
    if (opaque.luminance() < 0.1f) return color

    // This is the background luminance to measure against: 0.024 when LocalRaisedDarkBackground is
    // true, else 0.01. With 0.01 and full alpha, a color passes only when its luminance reaches
    // 4.5 × 0.06 − 0.05 = 0.22.
    val background = if (LocalRaisedDarkBackground.current) 0.024f else 0.01f
    val alpha = color.alpha
    // A color that already reaches 4.5:1 is returned exactly as given, with its alpha and no HSL
    // conversion.
    if (contrastRatio(background, alpha, opaque) >= 4.5f) return color

    val hsl = FloatArray(3)
    // Hue and saturation are read once and kept fixed. Only lightness changes in the loop.
    HslColors.colorToHsl(opaque.toArgb(), hsl)
    var lightness = hsl[2]
    // The contrast at entry is below 4.5 (checked above), so the loop runs at least once unless
    // lightness is already 0.96 or more. Example: with alpha 0.5 over 0.01, the color's own
    // luminance must reach (0.22 − 0.005) / 0.5 = 0.43 before the loop stops on contrast.
    while (contrastRatio(background, alpha, opaque) < 4.5f && lightness < 0.96f) {
        lightness += 0.02f
        opaque = Color(HslColors.hslToColor(floatArrayOf(hsl[0], hsl[1], lightness)))
    }
    // If the 0.96 lightness cap ends the loop before 4.5 is reached, alpha is raised to at least
    // 0.85. Otherwise the lightened color keeps the caller's alpha.
    return opaque.copy(
        alpha = if (contrastRatio(background, alpha, opaque) < 4.5f) max(alpha, 0.85f) else alpha
    )
}

/**
 * Picks the font family and weight for text whose caller left [fontFamily]
 * null, depending on theme, style and size.
 */
@Composable
private fun harmonyAndLinenType(
    fontFamily: FontFamily?,
    fontSize: TextUnit,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?
): Pair<FontFamily?, FontWeight?> {
    // An explicit family wins, and the caller's weight passes through untouched. Everything below
    // runs only when the family is null.
    if (fontFamily != null) return Pair(fontFamily, fontWeight)

    val isLight = isLightTheme
    // Accent fonts apply only when LocalAccentTypography is true and LocalDisableBrandedFonts is
    // false.
    val accentFonts =
        if (LocalAccentTypography.current) {
            !LocalDisableBrandedFonts.current
        } else {
            false
        }
    if (accentFonts) {
        // In accent mode, italic text always gets AccentItalicFontFamily at Normal, dropping any
        // caller weight. Other text keeps its weight with BodyFontFamily.
        return if (fontStyle == FontStyle.Italic) {
            Pair(AccentItalicFontFamily, FontWeight.Normal)
        } else {
            Pair(BodyFontFamily, fontWeight)
        }
    }

    // The dark theme without accent fonts returns a null family, so material3 Text uses the family
    // from style.
    if (!isLight) return Pair(null, fontWeight)

    val italic = fontStyle == FontStyle.Italic
    // Only sp sizes of 20 or more count as large. An em or unspecified size never counts, whatever
    // size it renders at.
    val large = !fontSize.isUnspecified && fontSize.isSp && fontSize.value >= 20.0f
    // Example: upright 16.sp text in the light theme gets BodyFontFamily with its own weight.
    if (!italic && !large) return Pair(BodyFontFamily, fontWeight)

    // For display text, italic is always Normal, Bold or heavier becomes SemiBold, and anything
    // else, null included, becomes Medium. Example: 24.sp Bold gives SemiBold, and 24.sp with no
    // weight gives Medium.
    val weight =
        if (italic) {
            FontWeight.Normal
        } else if (fontWeight != null && fontWeight >= FontWeight.Bold) {
            FontWeight.SemiBold
        } else {
            FontWeight.Medium
        }
    return Pair(DisplayFontFamily, weight)
}

/**
 * Makes a color readable on the current background: in the dark theme via
 * [darkSafe], in the light theme by darkening light colors until they reach
 * a 4.5:1 contrast against white.
 */
@Composable
fun lightSafe(color: Color): Color {
    // In the dark theme, a visible color is handed entirely to darkSafe.
    val useDark =
        if (color != Color.Unspecified && color.alpha != 0.0f) {
            !isLightTheme
        } else {
            false
        }
    if (useDark) {
        return darkSafe(color)
    }

    // This point is reached only when the color is Unspecified or transparent, or the theme is
    // light. The first two cases are kept unchanged, and in the light theme LocalKeepLightColors
    // decides.
    val notApplicable =
        if (color != Color.Unspecified && color.alpha != 0.0f) {
            !isLightTheme
        } else {
            true
        }
    val keep =
        if (notApplicable) {
            true
        } else {
            LocalKeepLightColors.current
        }
    if (keep) return color

    // An opaque copy is used for measuring. A luminance of 0.88 or more returns the caller's color
    // untouched, alpha included.
    var opaque = color.copy(alpha = 1.0f)
    if (opaque.luminance() >= 0.88f) return color

    // The check is true when luminance is above 0.91 / 4.5 − 0.05 ≈ 0.152. Example: luminance 0.3
    // gives 0.91 / 0.35 = 2.6, so the color is darkened.
    if (0.91f / (opaque.luminance() + 0.05f) < 4.5f) {
        val hsl = FloatArray(3)
        HslColors.colorToHsl(opaque.toArgb(), hsl)
        var lightness = hsl[2]
        // Each pass lowers HSL lightness by 0.02 with hue and saturation fixed, and stops at 4.5
        // or once lightness is 0.08 or less. Unlike darkSafe, alpha plays no part in this test.
        while (0.91f / (opaque.luminance() + 0.05f) < 4.5f && lightness > 0.08f) {
            lightness -= 0.02f
            opaque = Color(HslColors.hslToColor(floatArrayOf(hsl[0], hsl[1], lightness)))
        }
    }
    // Any color that reaches this line, darkened or not, comes back with alpha at least 0.85:
    // alpha 0.6 becomes 0.85, and alpha 0.9 stays. A color that skipped the darkening loop keeps
    // its original RGB, because opaque is then only an alpha copy.
    return opaque.copy(
        alpha = if (color.alpha < 0.85f) max(color.alpha, 0.85f) else color.alpha
    )
}
