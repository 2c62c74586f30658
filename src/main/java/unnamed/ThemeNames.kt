package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontFamily

/*
 * Names under which the theme's callers (the app's Text, the glass cards, the backdrop painters)
 * reach what ThemeKt and GoldGlass define, and the few theme flags nothing else declares.
 */

/** True when the current palette is a light one (dark text on light backgrounds). */
val isLightTheme: Boolean @Composable get() = IsLightTheme

// The app's fonts by role, as AlvaLioTheme's light typography uses them: Inter for body text,
// Fraunces for display and headline text, and Playfair's italic for accents.
val BodyFontFamily: FontFamily get() = interFamily
val DisplayFontFamily: FontFamily get() = frauncesFamily
val AccentItalicFontFamily: FontFamily get() = playfairFamily

// When true, text sits on a raised dark surface, which is lighter than the page, so darkSafe lifts
// colours against that lighter background.
val LocalRaisedDarkBackground: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

// When true, text whose caller gives no font family takes the accent fonts (Playfair italic for
// italic text, Inter otherwise) in light and dark themes alike, unless LocalDisableBrandedFonts is
// also set.
val LocalAccentTypography: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

// When true, the accent fonts of LocalAccentTypography are turned off for the subtree.
val LocalDisableBrandedFonts: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/**
 * The text the app's Text shows for text: the code writes every text in English, and it is shown
 * in the user's language (StringResources).
 */
fun prepareDisplayText(text: String): String = StringResources.translate(text)

// The backdrop painters' geometry. Waves and cubic segments use GoldGlass's 390-wide design grid
// (sxr, syr, gridCubicTo), and the glow path its 390 x 844 frame (buildGlassPath).
fun waveX(width: Float, v: Float): Float = sxr(width, v)

fun waveY(top: Float, height: Float, v: Float): Float = syr(top, height, v)

fun waveCubicTo(
    path: Path, width: Float, top: Float, height: Float,
    x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float,
) = path.gridCubicTo(width, top, height, x1, y1, x2, y2, x3, y3)

fun layerPath(scope: DrawScope, dx: Float, dy: Float): Path = scope.buildGlassPath(dx, dy)

/**
 * A length as a fraction of the canvas width, as the glows' radii are given (1.0 = one canvas
 * width); centres use it for their height too, so a glow keeps its place relative to the width.
 */
fun fractionalLength(scope: DrawScope, fraction: Float): Float = scope.size.width * fraction

/** A point at fractionX of the canvas width, y pixels down. */
fun fractionalOffset(scope: DrawScope, fractionX: Float, y: Float): Offset =
    Offset(scope.size.width * fractionX, y)
