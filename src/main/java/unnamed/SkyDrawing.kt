package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * SkyGlass's backdrop: the pearl scene when pearl is set, else the sea image when there is one,
 * else the sky brush with the orb and glow over it, and the stars (specks, faded by
 * style.starOpacity) on dark palettes. BackgroundDrawer does the drawing.
 */
fun DrawScope.drawSkyBackground(
    pearl: Boolean,
    seaImage: ImageBitmap?,
    sky: Brush,
    orb: Color,
    glow: Color,
    palette: ColorPalette,
    localLight: Boolean,
    darkLocalLight: Boolean,
    specks: List<Triple<Float, Float, Float>>,
    style: GlassStyle,
) {
    BackgroundDrawer(pearl, seaImage, sky, orb, glow, palette, localLight, darkLocalLight, specks, style).invoke(this)
}

/**
 * Draws SkyGlass's content through a layer whose paint tones its colours: moonPaint for a light
 * palette whose theme is not flagged light, cloudPaint otherwise (ScreenContentLambda3's drawing
 * branch).
 */
fun ContentDrawScope.drawCelestialAndContent(
    palette: ColorPalette,
    localLight: Boolean,
    moonPaint: Paint,
    cloudPaint: Paint,
) {
    ScreenContentLambda3(palette, localLight, moonPaint, cloudPaint).invoke(this)
}

/**
 * GoldGlass's backdrop: the NAVY theme's scene when highlight is set, else the BRONZE theme's when
 * shadow is, else the gold one (ForestBackgroundPainter does the drawing).
 */
fun DrawScope.drawForestBackground(highlight: Boolean, shadow: Boolean) {
    ForestBackgroundPainter(highlight, shadow).invoke(this)
}
