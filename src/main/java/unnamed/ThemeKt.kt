/*
 * Defines the app's colour palettes, fonts and composition locals, and the composables that
 * install them. AlvaLioTheme maps a ThemeMode to a palette and a Material colour scheme, and
 * provides theme flags through the Local values. PremiumGlass and SkyGlass then wrap a subtree
 * with a translucent palette and a solid surface colour; SkyGlass also draws a time-of-day sky.
 * Both mark their subtree with LocalStripEmoji, so nested wrappers pass content straight through.
 * The getters and helpers at the end read these locals, so they give themed results only inside
 * the providers, while the private isSeaTheme state is shared process-wide: AlvaLioTheme writes
 * it and the plain colour getters read it.
 */
@file:JvmName("ThemeKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alvalio.app.R
import java.time.LocalTime
import java.util.Random
import kotlinx.coroutines.delay

val Violet = Color(0xFF8B5CF6)
val VioletLight = Color(0xFFA78BFA)
val VioletDeep = Color(0xFF6C3CE1)
val Emerald = Color(0xFF059669)
val EmeraldLight = Color(0xFF34D399)
val EmeraldDeep = Color(0xFF064E3B)
val Rose = Color(0xFFF43F5E)
val EmeraldMid = Color(0xFF10B981)
val Amber = Color(0xFFF59E0B)
val AccentViolet = Color(0xFF8B5CF6)
val AmberAccent = Color(0xFFF59E0B)
val AmberLight = Color(0xFFFBBF24)

/**
 * Global snapshot state rather than a composition local, so the non-composable getters below can
 * read it anywhere. AlvaLioTheme is its only writer, and composables that read it during
 * composition recompose when it flips.
 */
private val isSeaTheme = mutableStateOf(false)

val ClassicGlow = Color(0x477E5A52)
val GoldHaze = Color(0x33D9B49F)
val CreamHaze = Color(0x18F7E3D4)
val InkDark = Color(0xFF1A1208)
val PurpleSoft = Color(0xFF9D7FEA)
val GreenSoft = Color(0xFF56B892)
val SkyBlue = Color(0xFF64A5E8)
val PinkSoft = Color(0xFFE57A9E)

/**
 * These getters re-read isSeaTheme on every access instead of caching a colour, so the sea
 * variants apply as soon as AlvaLioTheme switches modes.
 */
val GlassCard: Color get() = Color(if (isSeaTheme.value) 0xA81E2A36 else 0xA61C1524)

val AccentGold: Color get() = Color(if (isSeaTheme.value) 0xFFD4BC9E else 0xFFD8B27A)

val RingGold: Color get() = Color(if (isSeaTheme.value) 0xFFD4BC9E else 0xFFD9B49F)

val HarmonyGold: Color get() = Color(if (isSeaTheme.value) 0xFFECDDC4 else 0xFFF3D5C0)

val NightSkyBottom: Color get() = Color(if (isSeaTheme.value) 0xFF0E151D else 0xFF0B0810)

val NightSkyTop: Color get() = Color(if (isSeaTheme.value) 0xFF1A2530 else 0xFF1A1226)

val darkPalette = ColorPalette(
    Color(0xFF0B0810), Color(0xFF1C1524), Color(0xFF1C1524),
    Color(0xFFFAF6F2), Color(0xFFE6DDD5), Color(0xFFC4B9B0),
    Color(0xFF9F948B), Color(0xFFFCA5A5), false, PurpleSoft, GreenSoft, Color(0xFFF3D5C0)
)

/**
 * Only backgrounds, text colours and goldText differ from darkPalette; warning, the light flag and
 * the purple and green text colours carry over through copy.
 */
val seaPalette = darkPalette.copy(
    bgDark = Color(0xFF0E151D),
    bgSurface = Color(0xFF1F2A35),
    bgCard = Color(0xFF1F2A35),
    textPrimary = Color(0xFFF3EDE4),
    textSecondary = Color(0xFFE2DACE),
    textMuted = Color(0xFFD2C9BC),
    textSubtle = Color(0xFFB4BAC0),
    goldText = Color(0xFFECDDC4)
)

val pearlPalette = ColorPalette(
    Color(0xFFF2EBE8), Color(0xE0FFFFFF), Color(0xE0FFFFFF),
    Color(0xFF2A2226), Color(0xFF4A4045), Color(0xFF6A5F64),
    Color(0xFF7D7277), Color(0xFFA4281B), true, Color(0xFF6A4E8C), Color(0xFF3E6A4C), Color(0xFF85633A)
)

val canvasDarkPalette = ColorPalette(
    Color(0xFF131B2B), Color(0xFF1A2233), Color(0xFF1A2233),
    Color(0xFFF5F0E8), Color(0xFFD9D0C4), Color(0xFFA89F93),
    Color(0xFF7A736A), Color(0xFFFCA5A5), false, PurpleSoft, GreenSoft, Color(0xFFE8D4B0)
)

val canvasLightPalette = ColorPalette(
    Color(0xFFF4F6F8), Color(0xE8FFFFFF), Color(0xE8FFFFFF),
    Color(0xFF1A1E28), Color(0xFF3A4050), Color(0xFF5A6270),
    Color(0xFF7A8290), Color(0xFFA4281B), true, Color(0xFF5A4A8C), Color(0xFF2E6A4C), Color(0xFF8A6330)
)

val frauncesFamily = FontFamily(
    Font(R.font.fraunces_medium, FontWeight.Medium),
    Font(R.font.fraunces_semibold, FontWeight.SemiBold),
    Font(R.font.fraunces_italic, FontWeight.Normal, FontStyle.Italic)
)

val playfairFamily = FontFamily(
    Font(R.font.playfair_italic, FontWeight.Normal, FontStyle.Italic)
)

val interFamily = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_medium, FontWeight.Medium),
    Font(R.font.inter_semibold, FontWeight.SemiBold),
    Font(R.font.inter_bold, FontWeight.Bold)
)

/**
 * Static locals recompose the whole subtree under a provider when the value changes, rather than
 * tracking individual readers, which suits values that change only with the theme mode.
 */
val LocalPalette = staticCompositionLocalOf { darkPalette }

internal val LocalIsLight = staticCompositionLocalOf { true }

internal val LocalSeaTheme = staticCompositionLocalOf { false }

internal val LocalGoldTheme = staticCompositionLocalOf { false }

internal val LocalPremiumTheme = staticCompositionLocalOf { false }

/**
 * Null means no glass wrapper is active; SolidSurface then falls back to the palette's bgSurface.
 */
internal val LocalSolidSurface = staticCompositionLocalOf<Color?> { null }

/**
 * Bottom inset that BarSafe and SkyGlass turn into padding; both reset it to 0 for their children,
 * so each inset is applied once however deeply they nest.
 */
internal val LocalSafeAreaPadding = staticCompositionLocalOf { 0.dp }

/**
 * When null, SkyGlass follows the device clock; a value pins the sky to that hour on a 0..24
 * scale.
 */
internal val LocalSunHour = staticCompositionLocalOf<Float?> { null }

// Sky colours keyed by hour of day; SkyGlass blends between neighbouring stops
val skyStops: List<Pair<Float, GlassStyle>> = run {
    val night = GlassStyle(
        gradientTop = Color(0xFF0C0D13), gradientMid1 = Color(0xFF111219), gradientMid2 = Color(0xFF0E0F15),
        gradientBottom = Color(0xFF09090D), glowTint = Color(0x24A08670), orbTint = Color(0x146E6A8C),
        starOpacity = 1.0f
    )
    val dawn = GlassStyle(
        gradientTop = Color(0xFF171B33), gradientMid1 = Color(0xFF332B45), gradientMid2 = Color(0xFF4E3438),
        gradientBottom = Color(0xFF1E1619), glowTint = Color(0x55D49A72), orbTint = Color(0x1F8C8AB4),
        starOpacity = 0.35f
    )
    val day = GlassStyle(
        gradientTop = Color(0xFF1D3247), gradientMid1 = Color(0xFF26394B), gradientMid2 = Color(0xFF1E2C38),
        gradientBottom = Color(0xFF131A21), glowTint = Color(0x24A9C2CC), orbTint = Color(0x3398BEDC),
        starOpacity = 0.0f
    )
    val dusk = GlassStyle(
        gradientTop = Color(0xFF1C1730), gradientMid1 = Color(0xFF3A2440), gradientMid2 = Color(0xFF552A2C),
        gradientBottom = Color(0xFF1A1012), glowTint = Color(0x55DC8C5A), orbTint = Color(0x1A9A7AB0),
        starOpacity = 0.25f
    )
    // Stops must stay sorted by hour and span 0 to 24, because SkyGlass takes the last stop at or
    // below the hour and blends toward the next. Repeating night at 0 and 4.5, and again at 20.5
    // and 24, keeps the sky fully night through those spans.
    listOf(
        0.0f to night,
        4.5f to night,
        6.5f to dawn,
        9.0f to day,
        16.0f to day,
        18.5f to dusk,
        20.5f to night,
        24.0f to night
    )
}

val WarmGlow = Color(0x38F3D5C0)

// Hue in degrees (0..360) of the colour's RGB components
private fun hueOf(color: Color): Float {
    val r = color.red
    val g = color.green
    val b = color.blue
    val max = maxOf(r, g, b)
    val min = minOf(r, g, b)
    val span = max - min
    // Grey input, with r, g and b equal to within 0.0001, has no hue, so 0 is returned rather than
    // dividing by a near-zero span.
    if (span < 0.0001f) return 0f
    val h = when {
        // Kotlin's % keeps the dividend's sign, so this can be negative. For Rose (r 0.957, g
        // 0.247, b 0.369), (0.247 - 0.369) / 0.71 × 60 gives about -10.3, which the return line
        // turns into about 349.7.
        max == r -> ((g - b) / span) % 6f
        max == g -> (b - r) / span + 2f
        else -> (r - g) / span + 4f
    } * 60f
    return if (h < 0f) h + 360f else h
}

// Darkens saturated colours until they reach a 5.6:1 contrast ratio against white
private fun ensureContrast(color: Color): Color {
    if (color == Color.Unspecified) return color
    val r = color.red
    val g = color.green
    val b = color.blue
    val max = maxOf(r, g, b)
    val min = minOf(r, g, b)
    // HSL lightness and saturation, so the loop below can lower lightness while keeping hue and
    // saturation fixed.
    val l2 = (max + min) / 2f
    val sat = if (max == min) 0f else (max - min) / (1f - kotlin.math.abs(2f * l2 - 1f))
    // Near-greys with saturation under 0.30 are returned unchanged, whatever their contrast.
    if (sat < 0.30f) return color
    // Contrast against white: white's relative luminance is 1, giving (1 + 0.05) / (L + 0.05).
    // This reaches 5.6 once luminance is at most about 0.1375.
    val ratio = 1.05f / (color.luminance() + 0.05f)
    if (ratio >= 5.6f) return color
    val h = hueOf(color)
    var curL = l2
    var out = color
    // Lowers lightness by 0.02 per pass and rebuilds the colour with the original alpha. Amber
    // (luminance about 0.44, ratio about 2.1, lightness about 0.50) darkens until its luminance
    // falls to about 0.1375. The 0.12 floor bounds the loop, so a result may still be under 5.6,
    // and input already at or below 0.12 lightness comes back unchanged.
    while (1.05f / (out.luminance() + 0.05f) < 5.6f && curL > 0.12f) {
        curL -= 0.02f
        out = Color.hsl(h, sat, curL, alpha = color.alpha)
    }
    return out
}

@Composable
fun BarSafe(content: @Composable () -> Unit) {
    // Reads the caller's inset before it is overridden below, so this level pads by the outer
    // value.
    val bottomPadding = LocalSafeAreaPadding.current
    // The background comes before padding in the modifier chain, so the padded strip at the bottom
    // is also filled with bgDark.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalPalette.current.bgDark)
            .padding(bottom = bottomPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // Children see 0, so a nested BarSafe or SkyGlass does not pad a second time.
        CompositionLocalProvider(LocalSafeAreaPadding provides 0.dp) {
            content()
        }
    }
}

private fun interTextStyle(style: TextStyle): TextStyle =
    style.copy(fontFamily = interFamily)

/**
 * Takes an ARGB long such as 0xFF064E3B and passes it through adaptDeep, so the colour changes
 * only under a light palette.
 */
@Composable
fun Deep(argb: Long): Color = adaptDeep(Color(argb))

/**
 * Picks a palette and a Material scheme for the mode and provides the theme flags to content.
 * Ordinals are positions in ThemeMode's declaration, so reordering that enum changes which modes
 * fall back to DARK. SEA gives seaPalette with LocalIsLight and LocalSeaTheme true; PEARL gives
 * pearlPalette with LocalIsLight false and GlassBorder true; GOLD gives darkPalette with
 * LocalGoldTheme true, which makes SkyGlass hand off to GoldGlass.
 */
@Composable
fun AlvaLioTheme(
    mode: ThemeMode = ThemeMode.DARK,
    content: @Composable () -> Unit
) {
    // Modes at ordinals 2..4 are rendered with the dark theme
    val effectiveMode = if (mode.ordinal in 2..4) ThemeMode.DARK else mode

    // Written during composition so that AccentGold and HarmonyGold, used in the dark scheme
    // below, already return the new mode's colours; the comparison skips the write when nothing
    // changed.
    val isSea = effectiveMode == ThemeMode.SEA
    if (isSeaTheme.value != isSea) {
        isSeaTheme.value = isSea
    }
    val isPremiumTheme = effectiveMode == ThemeMode.CANVAS_DARK || effectiveMode == ThemeMode.CANVAS_LIGHT
    // Canvas modes are checked first; LIGHT and PEARL share pearlPalette, and DARK, GOLD, NAVY,
    // BRONZE and the remapped modes all land on darkPalette.
    val pl = when {
        effectiveMode == ThemeMode.CANVAS_DARK -> canvasDarkPalette
        effectiveMode == ThemeMode.CANVAS_LIGHT -> canvasLightPalette
        effectiveMode == ThemeMode.LIGHT || effectiveMode == ThemeMode.PEARL -> pearlPalette
        isSea -> seaPalette
        else -> darkPalette
    }
    // GOLD, NAVY and BRONZE share darkPalette and are told apart only by LocalGoldTheme and the
    // NAVY and BRONZE flags provided below.
    val isPremium = effectiveMode == ThemeMode.GOLD || effectiveMode == ThemeMode.NAVY || effectiveMode == ThemeMode.BRONZE
    // True for DARK, LIGHT, SEA and both canvas modes, and false for PEARL, GOLD, NAVY and BRONZE.
    // It is independent of the palette's own flag, and SkyGlass and the typography choice combine
    // the two.
    val isLight = effectiveMode == ThemeMode.DARK || effectiveMode == ThemeMode.LIGHT || isSea || isPremiumTheme

    CompositionLocalProvider(
        LocalPalette provides pl,
        LocalIsLight provides isLight,
        LocalGoldTheme provides isPremium,
        LocalGlassHighlight provides (effectiveMode == ThemeMode.NAVY),
        LocalGlassShadow provides (effectiveMode == ThemeMode.BRONZE),
        LocalGlassOption provides (effectiveMode == ThemeMode.PEARL),
        LocalSeaTheme provides isSea,
        LocalPremiumTheme provides isPremiumTheme
    ) {
        // The scheme follows the palette's own light flag, not isLight above.
        val scheme = if (pl.isLight) {
            lightColorScheme(
                primary = Color(0xFF6B4E71),
                onPrimary = Color(0xFFFBF8F3),
                secondary = Color(0xFF4F6F5E),
                onSecondary = Color(0xFFFBF8F3),
                tertiary = Color(0xFF4F6F5E),
                background = pl.bgDark,
                onBackground = pl.textPrimary,
                surface = pl.bgSurface,
                onSurface = pl.textPrimary,
                surfaceVariant = Color(0xFFEAE3D8),
                onSurfaceVariant = pl.textMuted,
                outline = Color(0xFFE4DCCF),
            )
        } else {
            darkColorScheme(
                primary = AccentGold,
                onPrimary = InkDark,
                secondary = HarmonyGold,
                onSecondary = InkDark,
                tertiary = GreenSoft,
                background = pl.bgDark,
                onBackground = pl.textPrimary,
                surface = pl.bgSurface,
                onSurface = pl.textPrimary,
            )
        }
        MaterialTheme(
            colorScheme = scheme,
            typography = if (pl.isLight && !isLight) {
                val base = Typography()
                base.copy(
                    displayLarge = base.displayLarge.copy(fontFamily = frauncesFamily),
                    displayMedium = base.displayMedium.copy(fontFamily = frauncesFamily),
                    displaySmall = base.displaySmall.copy(fontFamily = frauncesFamily),
                    headlineLarge = base.headlineLarge.copy(fontFamily = frauncesFamily),
                    headlineMedium = base.headlineMedium.copy(fontFamily = frauncesFamily),
                    headlineSmall = base.headlineSmall.copy(fontFamily = frauncesFamily),
                    titleLarge = interTextStyle(base.titleLarge),
                    titleMedium = interTextStyle(base.titleMedium),
                    titleSmall = interTextStyle(base.titleSmall),
                    bodyLarge = interTextStyle(base.bodyLarge),
                    bodyMedium = interTextStyle(base.bodyMedium),
                    bodySmall = interTextStyle(base.bodySmall),
                    labelLarge = interTextStyle(base.labelLarge),
                    labelMedium = interTextStyle(base.labelMedium),
                    labelSmall = interTextStyle(base.labelSmall)
                )
            } else Typography(),
            content = content
        )
    }
}

@Composable
fun NeutralOverlay(alphaForLight: Float): Color {
    val isLight = LocalPalette.current.isLight
    val base = if (isLight) Color(0xFF1F1B16) else Color.White
    val alpha = if (isLight) (alphaForLight * 1.3f).coerceAtMost(1f) else alphaForLight
    return base.copy(alpha = alpha)
}

/**
 * Light palettes keep the incoming scheme. Dark ones get gold primary colours, which follow
 * isSeaTheme through AccentGold and HarmonyGold.
 */
private fun materialSchemeFor(base: ColorScheme, pl: ColorPalette): ColorScheme {
    if (pl.isLight) return base
    return base.copy(
        primary = AccentGold,
        onPrimary = InkDark,
        primaryContainer = Color(0xFF2D2138),
        onPrimaryContainer = Color(0xFFFAF6F2),
        secondary = HarmonyGold,
    )
}

/**
 * A transparent bgDark lets whatever the wrapper draws behind the content show through. Light
 * palettes keep their text colours and only switch to translucent white surfaces.
 */
private fun glassPalette(pl: ColorPalette): ColorPalette {
    if (pl.isLight) {
        return pl.copy(
            bgDark = Color.Transparent,
            bgSurface = Color(0xE0FFFFFF),
            bgCard = Color(0xE0FFFFFF),
        )
    }
    // Dark palettes get fixed text colours whatever the incoming palette held, so
    // canvasDarkPalette's own text colours are replaced here too.
    val withBg = pl.copy(
        bgDark = Color.Transparent,
        bgSurface = GlassCard,
        bgCard = GlassCard,
        textPrimary = Color(0xFFFAF6F2),
        textSecondary = Color(0xFFE6DDD5),
        textMuted = Color(0xFFC4B9B0),
        textSubtle = Color(0xFF9F948B),
        purpleText = PurpleSoft,
        greenText = GreenSoft,
        goldText = HarmonyGold,
    )
    return if (isSeaTheme.value) withBg.copy(
        textPrimary = Color(0xFFF3EDE4),
        textSecondary = Color(0xFFE2DACE),
        textMuted = Color(0xFFD2C9BC),
        textSubtle = Color(0xFFB4BAC0),
    ) else withBg
}

@Composable
fun PremiumGlass(content: @Composable () -> Unit) {
    // Inside a glass wrapper, which sets LocalStripEmoji below, content is drawn as is, so
    // wrappers never stack.
    if (LocalStripEmoji.current) {
        content()
        return
    }
    val pl = LocalPalette.current
    // The first matching branch wins: canvas modes, flagged by LocalPremiumTheme, are chosen
    // before the light and sea checks.
    val surfaceColor = if (LocalPremiumTheme.current && pl.isLight) Color(0xFFF8F9FB)
    else if (LocalPremiumTheme.current && !pl.isLight) Color(0xFF131B2B)
    else if (pl.isLight) Color(0xFFFBF7F5)
    else if (LocalSeaTheme.current) Color(0xFF1A242E)
    else Color(0xFF191322)
    CompositionLocalProvider(
        LocalPalette provides glassPalette(pl),
        LocalSolidSurface provides surfaceColor,
        LocalStripEmoji provides true
    ) {
        // MaterialTheme.colorScheme still holds the outer scheme here, and both helpers derive
        // from the outer palette rather than from the glass one.
        MaterialTheme(colorScheme = materialSchemeFor(MaterialTheme.colorScheme, pl), content = content)
    }
}

/**
 * Draws a sky behind content and provides a translucent palette. Canvas, light-palette and
 * dark-palette-with-LocalIsLight themes use fixed gradients; only the remaining dark themes blend
 * skyStops by the hour.
 */
@Composable
fun SkyGlass(content: @Composable () -> Unit) {
    if (LocalStripEmoji.current) {
        content()
        return
    }
    // Wrapping content in movableContentOf lets the same slot move between the GoldGlass branch
    // and the sky Box without losing its remembered state. rememberUpdatedState keeps that
    // once-remembered lambda calling the latest content.
    val currentContent = rememberUpdatedState(content)
    val sharedContent = remember {
        movableContentOf { currentContent.value.invoke() }
    }

    if (LocalGoldTheme.current) {
        GoldGlass { sharedContent() }
        return
    }
    val pl = LocalPalette.current
    val navyBorder = LocalGlassOption.current
    val isSea = LocalSeaTheme.current
    // The sea image resource is loaded only in the sea theme; otherwise null is passed on.
    val seaBgImage = if (isSea) ImageBitmap.imageResource(R.drawable.theme_sea) else null

    // True when LocalIsLight is set but the palette is dark, which under AlvaLioTheme means DARK
    // or SEA. It selects the fixed night gradient over the clock-driven one.
    val isLight = LocalIsLight.current && !pl.isLight
    val isCanvasLight = LocalIsLight.current
    val glassPalette = glassPalette(pl)
    // With GlassBorder set (PEARL under AlvaLioTheme), surfaces use a more see-through white
    // than glassPalette's.
    val palette = if (navyBorder) glassPalette.copy(bgSurface = Color(0xC2FFFFFF), bgCard = Color(0xC2FFFFFF)) else glassPalette

    val sunHour = LocalSunHour.current
    // The initial hour is computed once; the effect below keeps it current.
    val hourState = remember {
        mutableStateOf(sunHour ?: LocalTime.now().let { it.hour + it.minute / 60f })
    }
    // Restarts whenever sunHour changes. A pinned hour is copied once, while null starts a loop
    // that polls the clock every 10 s until the key changes or SkyGlass leaves composition; for
    // example, 7:45 gives 7 + 45 / 60 = 7.75.
    LaunchedEffect(sunHour) {
        if (sunHour != null) {
            hourState.value = sunHour
        } else {
            while (true) {
                val now = LocalTime.now()
                hourState.value = now.hour + now.minute / 60f
                delay(10_000)
            }
        }
    }

    // Clamped so that a pinned hour outside 0..24 still maps onto the stops.
    val totalHour = hourState.value.coerceIn(0f, 24f)
    var index = skyStops.indexOfLast { (stop, _) -> stop <= totalHour }
    // At hour 24 indexOfLast returns 7, the last stop; coercing to size - 2 keeps index + 1 in
    // range and also turns a -1 result into 0.
    index = index.coerceIn(0, skyStops.size - 2)

    val (startTime, start) = skyStops[index]
    val (endTime, stop) = skyStops[index + 1]
    var fraction = 0f
    // Guards against equal adjacent hours, which would divide by zero. For example, 7.75 lies
    // between dawn at 6.5 and day at 9.0, giving a fraction of 1.25 / 2.5 = 0.5.
    if (endTime > startTime) {
        fraction = ((totalHour - startTime) / (endTime - startTime)).coerceIn(0f, 1f)
    }

    // Smoothstep between the two surrounding stops
    val smoothFraction = fraction * fraction * (3f - 2f * fraction)
    // Smoothstep leaves 0.5 at 0.5 but flattens the ends (0.25 becomes about 0.156), so colours
    // ease in and out of each stop.
    val gradientTop = lerp(start.gradientTop, stop.gradientTop, smoothFraction)
    val gradientMid1 = lerp(start.gradientMid1, stop.gradientMid1, smoothFraction)
    val gradientMid2 = lerp(start.gradientMid2, stop.gradientMid2, smoothFraction)
    val gradientBottom = lerp(start.gradientBottom, stop.gradientBottom, smoothFraction)
    val glowTint = lerp(start.glowTint, stop.glowTint, smoothFraction)
    val orbTint = lerp(start.orbTint, stop.orbTint, smoothFraction)
    // Star opacity blends the same way. At 5.5, between night (1.0) and dawn (0.35) with a
    // fraction of 0.5, it is 1.0 + (0.35 - 1.0) × 0.5 = 0.675.
    val starOpacity = (stop.starOpacity - start.starOpacity) * smoothFraction + start.starOpacity
    val style = GlassStyle(gradientTop, gradientMid1, gradientMid2, gradientBottom, glowTint, orbTint, starOpacity)

    val premiumTheme = LocalPremiumTheme.current
    val isPremium = premiumTheme && pl.isLight
    val isPremiumLight = premiumTheme && !pl.isLight
    // Branch order matters: canvas modes first, then light palettes, then dark palettes under
    // LocalIsLight, and only what remains uses the blended time-of-day gradient.
    val sky = when {
        isPremium -> Brush.verticalGradient(
            listOf(Color(0xFFF8F9FB), Color(0xFFF2F4F7), Color(0xFFECEEF2), Color(0xFFE6E9EE))
        )
        isPremiumLight -> Brush.verticalGradient(
            listOf(Color(0xFF1A2230), Color(0xFF151C28), Color(0xFF0F1520))
        )
        pl.isLight -> Brush.verticalGradient(
            listOf(Color(0xFFF6EDE6), Color(0xFFEFE3E0), Color(0xFFE8DADC), Color(0xFFDFCCD5))
        )
        isLight -> Brush.verticalGradient(
            listOf(NightSkyTop, Color(if (isSeaTheme.value) 0xFF141D27 else 0xFF120D1A), NightSkyBottom)
        )
        else -> Brush.verticalGradient(listOf(gradientTop, gradientMid1, gradientMid2, gradientBottom))
    }

    // Glow and orb colours follow the same branch order as the sky brush, so all three always come
    // from one theme.
    val glow = when {
        isPremium -> Color(0x28A8B4C4)
        isPremiumLight -> Color(0x402A3548)
        pl.isLight -> Color(0x40D9A6B6)
        isLight -> ClassicGlow
        else -> glowTint
    }
    val orb = when {
        isPremium -> Color(0x50FFFFFF)
        isPremiumLight -> Color(0x2A3A4A5C)
        pl.isLight -> Color(0x40FFFFFF)
        isLight -> Color(0x2E9B7785)
        else -> orbTint
    }

    // Seeded Random(7) makes the 260 specks identical on every run. x and y are fractions in 0..1,
    // and r is 0.15 plus 0.7 times the product of two uniforms, so it lies in 0.15..0.85 and leans
    // toward small values.
    val specks = remember {
        val random = Random(7L)
        List(260) {
            val x = random.nextFloat()
            val y = random.nextFloat()
            val r = random.nextFloat() * random.nextFloat() * 0.7f + 0.15f
            Triple(x, y, r)
        }
    }
    // Rebuilt only when isCanvasLight changes. A saturation of 1 leaves colours as they are, while
    // 0.84 mutes them slightly.
    val cloudPaint = remember(isCanvasLight) {
        Paint().apply {
            val saturation = if (isCanvasLight) 1f else 0.84f
            colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(saturation) })
        }
    }
    val moonPaint = remember {
        Paint().apply { colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0.6f) }) }
    }

    // The sky is painted behind everything. drawWithContent replaces the default drawing of the
    // Box's children, so they appear only as drawCelestialAndContent draws them.
    Box(modifier = Modifier
        .fillMaxSize()
        .drawBehind { drawSkyBackground(navyBorder, seaBgImage, sky, orb, glow, pl, isCanvasLight, isLight, specks, style) }
        .drawWithContent { drawCelestialAndContent(pl, isCanvasLight, moonPaint, cloudPaint) }
    ) {
        CompositionLocalProvider(
            LocalPalette provides palette,
            LocalSolidSurface provides Color(if (pl.isLight) 0xFFFBF7F5 else if (isSea) 0xFF1A242E else 0xFF191322),
            LocalStripEmoji provides true
        ) {
            // Still reads the outer theme's scheme, because this MaterialTheme has not yet been
            // applied.
            val scheme = materialSchemeFor(MaterialTheme.colorScheme, pl)
            MaterialTheme(
                colorScheme = if (navyBorder) scheme.copy(
                    outline = Color(0xFF7D7466),
                    surfaceContainerHighest = Color(0xFFD9D2C4)
                ) else scheme
            ) {
                // Same inset pattern as BarSafe: pad by the caller's value, then give children 0.
                val bottomPadding = LocalSafeAreaPadding.current
                Box(modifier = Modifier.fillMaxSize().padding(bottom = bottomPadding)) {
                    CompositionLocalProvider(LocalSafeAreaPadding provides 0.dp) {
                        sharedContent()
                    }
                }
            }
        }
    }
}

/**
 * PremiumDark holds only inside a glass wrapper over a dark palette; then accents become
 * AccentGold, and otherwise the argument passes through.
 */
@Composable
fun accentFill(color: Color): Color = if (PremiumDark) AccentGold else color

@Composable
fun accentTrack(color: Color): Color = if (PremiumDark) AccentGold else color

// In light themes, deep opaque colours are replaced by a pale tint of the same hue
@Composable
fun adaptDeep(color: Color): Color {
    // EmeraldDeep (luminance about 0.06, opaque) in a light theme becomes hsl(about 164°, 0.78,
    // 0.91), a pale green; translucent colours and those above 0.22 luminance are kept.
    if (IsLightTheme && color.luminance() <= 0.22f && color.alpha >= 0.99f) {
        return Color.hsl(hueOf(color), 0.78f, 0.91f)
    }
    return color
}

/**
 * Under PremiumDark, gradient brushes collapse to flat fills: cards to the palette's surface,
 * headers to transparent and sheets to SolidSurface.
 */
@Composable
fun cardBrush(brush: Brush): Brush = if (PremiumDark) SolidColor(BgSurface) else brush

@Composable
fun headerBrush(brush: Brush): Brush = if (PremiumDark) SolidColor(Color.Transparent) else brush

@Composable
fun sheetBrush(brush: Brush): Brush = if (PremiumDark) SolidColor(SolidSurface) else brush

@Composable
fun sheetFill(color: Color): Color = if (PremiumDark) SolidSurface else color

@Composable
fun pickFillFor(color: Color): Color = if (PremiumDark) Color(0x2ED9B49F) else color

@Composable
fun pickRingFor(color: Color): Color = if (PremiumDark) RingGold else color

/**
 * Contrast adjustment applies only under light palettes, where text sits on light backgrounds.
 */
@Composable
@JvmName("readable_ek8zF_U")
fun readable(color: Color): Color = if (IsLightTheme) ensureContrast(color) else color

/**
 * These read the palette from the nearest provider, so inside PremiumGlass or SkyGlass they return
 * the glass palette's values.
 */
val BgDark: Color @Composable get() = LocalPalette.current.bgDark
val BgSurface: Color @Composable get() = LocalPalette.current.bgSurface
val BgCard: Color @Composable get() = LocalPalette.current.bgCard
val TextPrimary: Color @Composable get() = LocalPalette.current.textPrimary
val TextSecondary: Color @Composable get() = LocalPalette.current.textSecondary
val TextMuted: Color @Composable get() = LocalPalette.current.textMuted
val TextSubtle: Color @Composable get() = LocalPalette.current.textSubtle
val Warning: Color @Composable get() = LocalPalette.current.warning
val IsLightTheme: Boolean @Composable get() = LocalPalette.current.isLight
val PurpleText: Color @Composable get() = LocalPalette.current.purpleText
val GreenText: Color @Composable get() = LocalPalette.current.greenText
val GoldText: Color @Composable get() = LocalPalette.current.goldText
val HarmonyAccent: Color @Composable get() = if (IsLightTheme) Color(0xFF3A2F33) else HarmonyGold
val SolidSurface: Color @Composable get() = LocalSolidSurface.current ?: LocalPalette.current.bgSurface
/**
 * True only where LocalStripEmoji is true, which the glass wrappers here provide, and the palette
 * is dark.
 */
val PremiumDark: Boolean @Composable get() = if (LocalStripEmoji.current) !LocalPalette.current.isLight else false
/**
 * Unspecified lets text fall back to its usual colour outside PremiumDark.
 */
val PremiumText: Color @Composable get() = if (PremiumDark) InkDark else Color.Unspecified
