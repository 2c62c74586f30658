/*
 * Wraps composable content in a gold-tinted glass style. A background is painted behind the
 * content, and a color-matrix layer recolors everything the content draws. A gold palette, surface
 * colors, a theme and flags are then provided to descendants. GoldGlass reads the highlight and
 * shadow flags, passes them to the background painter and uses them to pick alpha and surface
 * colors. The helper functions map coordinates from fixed design grids onto the canvas size.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

val LocalGlassEnabled = staticCompositionLocalOf { false }
val LocalGlassHighlight = staticCompositionLocalOf { false }
val LocalGlassShadow = staticCompositionLocalOf { false }
val LocalGlassOption = staticCompositionLocalOf { false }
val LocalGlassAlpha = staticCompositionLocalOf { 0f }

val glassLight = Color(0xFFE8C77A)
val glassDark = Color(0xFF1A1405)

@Composable
fun GoldGlass(content: @Composable () -> Unit) {
    // The glass provides LocalStripEmoji as true below itself, so a nested GoldGlass takes this
    // early return and just draws its content.
    if (LocalStripEmoji.current) { content(); return }
    val pl = LocalPalette.current
    val highlight = LocalGlassHighlight.current
    val shadow = LocalGlassShadow.current
    val glassBgPaint = remember {
        Paint().apply {
            // Indices 4, 9 and 14 are the offset column of the red, green and blue rows. Each of
            // these channels is therefore lowered by 107 on the 0–255 scale after the weighted
            // sum.
            colorFilter = ColorFilter.colorMatrix(ColorMatrix(floatArrayOf(
                0.590f, 1.154f, 0.284f, 0f, 0f,
                0.524f, 1.029f, 0.252f, 0f, 0f,
                0.408f, 0.801f, 0.197f, 0f, 0f,
                0f,     0f,     0f,     1f, 0f
            ).also { m -> m[4] = -107f; m[9] = -107f; m[14] = -107f }))
        }
    }
    // The background comes from drawBehind, outside the saved layer, so it stays unfiltered. Only
    // the content drawn between saveLayer and restore passes through glassBgPaint's color filter.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind { drawForestBackground(highlight, shadow) }
            .drawWithContent { drawIntoCanvas { it.saveLayer(Rect(0f, 0f, size.width, size.height), glassBgPaint) }; drawContent(); drawIntoCanvas { it.restore() } },
        contentAlignment = Alignment.TopStart
    ) {
        // Highlight takes precedence over shadow. If both are true the alpha is 0.42, and if
        // neither is true it is 0.22.
        val glassAlpha = when { highlight -> 0.42f; shadow -> 0.34f; else -> 0.22f }
        // With highlight on, the glass palette's surface and card colors are replaced with a faint
        // translucent white.
        CompositionLocalProvider(
            LocalPalette provides (if (highlight) (glassColors(pl).copy(bgSurface = Color(0x17FFFFFF), bgCard = Color(0x17FFFFFF))) else glassColors(pl)),
            LocalSolidSurface provides Color(if (highlight) 0xFF14161C else 0xFF1C1812),
            LocalGlassAlpha provides glassAlpha,
            LocalStripEmoji provides true,
            LocalGlassEnabled provides true,
        ) {
            MaterialTheme(
                colorScheme = MaterialTheme.colorScheme.copy(
                    primary = glassLight, onPrimary = glassDark,
                    primaryContainer = Color(0xFF3A2F16), onPrimaryContainer = Color(0xFFFBF6EC),
                    secondary = Color(0xFFD9C79C),
                )
            ) {
                // Applies the safe-area inset once, here, then provides zero so that descendants
                // do not pad the bottom a second time.
                val safe = LocalSafeAreaPadding.current
                Box(Modifier.fillMaxSize().padding(bottom = safe), contentAlignment = Alignment.TopStart) {
                    CompositionLocalProvider(LocalSafeAreaPadding provides 0.dp) { content() }
                }
            }
        }
    }
}

/**
 * While the enabled flow has not yet emitted, asks PreviewFlow to load the flag from the context,
 * and then always renders SkyGlass.
 */
@Composable
fun PreviewGlass(content: @Composable () -> Unit) {
    val ctx = LocalContext.current
    if (PreviewFlow.enabled.collectAsState(null).value == null) {
        remember { PreviewFlow.loadEnabled(ctx) }
    }
    SkyGlass(content)
}

/**
 * Builds a two-segment curve in the 390 x 844 frame, shifted by dx and dy. It starts at (10, 50)
 * and ends at (410, 760), so its end point lies past the frame's right edge.
 */
fun DrawScope.buildGlassPath(dx: Float, dy: Float) = Path().apply {
    moveTo(scaledX(10f + dx), scaledY(50f + dy))
    cubicTo(scaledX(60f + dx), scaledY(280f + dy), scaledX(170f + dx), scaledY(320f + dy), scaledX(228f + dx), scaledY(405f + dy))
    cubicTo(scaledX(290f + dx), scaledY(500f + dy), scaledX(350f + dx), scaledY(560f + dy), scaledX(dx + 410f), scaledY(dy + 760f))
}

// Cubic segment given in a 390 x 300 design grid, shifted down by top.
fun sxr(width: Float, v: Float) = v / 390f * width
/**
 * Example: v = 150 with height 600 and top 100 gives 150 / 300 * 600 + 100 = 400.
 */
fun syr(top: Float, height: Float, v: Float) = v / 300f * height + top
/**
 * Maps all three control points through sxr and syr before appending the cubic segment.
 */
fun Path.gridCubicTo(width: Float, top: Float, height: Float,
    x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) =
    cubicTo(sxr(width, x1), syr(top, height, y1), sxr(width, x2), syr(top, height, y2), sxr(width, x3), syr(top, height, y3))

// Scale from the 390 x 844 design frame to the canvas.
fun DrawScope.scaledX(v: Float) = size.width * (v / 390f)
/**
 * Example: v = 422 on a canvas 1688 tall gives 844, which is the vertical midpoint.
 */
fun DrawScope.scaledY(v: Float) = size.height * (v / 844f)

/**
 * Makes the dark background transparent, the surfaces translucent and the text light. All other
 * palette fields are copied unchanged.
 */
fun glassColors(pl: ColorPalette) = pl.copy(
    bgDark = Color.Transparent,
    bgSurface = Color(0x8C1C1813),
    bgCard = Color(0x8C1C1813),
    textPrimary = Color(0xFFFBF6EC),
    textSecondary = Color(0xFFE6DDCB),
    textMuted = Color(0xFFCFC5B0),
    textSubtle = Color(0xFFB5AA92),
    goldText = glassLight,
)
