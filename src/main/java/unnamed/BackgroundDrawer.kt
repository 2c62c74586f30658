/*
 * Paints a full-screen background onto a DrawScope by picking one of three layered scenes: a fixed
 * scene of gradients and outlined polygons when isDark is set, otherwise the supplied image scaled
 * to cover and then tinted, otherwise fallbackBrush with radial glows built from baseColor and
 * accentColor. The class is used as a plain (DrawScope) -> Unit, so every constructor value is
 * read at draw time and nothing is kept between calls. In the last scene, state.isLight,
 * isHighlighted and isSelected choose extra glows, and circles becomes a field of dots whose
 * brightness follows animation.starOpacity.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.math.MathUtils

class BackgroundDrawer(
    val isDark: Boolean,
    val image: ImageBitmap?,
    val fallbackBrush: Brush,
    val baseColor: Color,
    val accentColor: Color,
    val state: ColorPalette,
    val isHighlighted: Boolean,
    val isSelected: Boolean,
    val circles: List<Triple<Float, Float, Float>>,
    val animation: GlassStyle,
) : (DrawScope) -> Unit {
    override fun invoke(dS: DrawScope) {
        // The branches are exclusive and tested in order, so isDark wins even when an image is
        // present.
        if (isDark) {
            val glassLocal = LocalGlassEnabled
            with(dS) {
                // w and h map coordinates given on a 390 by 1000 grid onto the canvas, so on a 780
                // px wide canvas w(150f) gives 300 px and shapes keep their relative place at any
                // size.
                fun w(f: Float) = f * size.width / 390f
                fun h(f: Float) = f * size.height / 1000f
                drawRect(Brush.verticalGradient(listOf(Color(0xFFF3F1EC),Color(0xFFEEEAE2),Color(0xFFE9E5DC))))
                drawRect(Brush.radialGradient(listOf(Color(0xB3F6DDA8),Color.Transparent),center=Offset(w(150f),h(250f)),radius=size.width*0.55f))
                drawRect(Brush.radialGradient(listOf(Color(0xBFF3D598),Color.Transparent),center=Offset(w(300f),h(610f)),radius=size.width*0.65f))
                drawRect(Brush.radialGradient(listOf(Color(0x99F8E6C0),Color.Transparent),center=Offset(w(60f),h(700f)),radius=size.width*0.45f))

                // Each inner list holds one polygon's corners in grid units; x values below 0 or
                // above 390 put corners off the canvas, and the sixth list has only three corners.
                val crys = listOf(listOf(w(80f) to h(0f),w(250f) to h(0f),w(250f) to h(300f),w(80f) to h(240f)),listOf(w(-20f) to h(210f),w(110f) to h(270f),w(110f) to h(420f),w(-20f) to h(370f)),listOf(w(280f) to h(230f),w(410f) to h(160f),w(410f) to h(420f),w(280f) to h(360f)),listOf(w(0f) to h(430f),w(190f) to h(310f),w(400f) to h(420f),w(215f) to h(570f)),listOf(w(-20f) to h(500f),w(90f) to h(560f),w(90f) to h(680f),w(-20f) to h(660f)),listOf(w(225f) to h(660f),w(400f) to h(540f),w(400f) to h(760f)),listOf(w(-10f) to h(760f),w(210f) to h(690f),w(210f) to h(860f),w(-10f) to h(860f)))
                val glassStroke = Stroke(1.dp.toPx())
                // Each polygon is closed and filled with a vertical gradient stretched between its
                // own highest and lowest corner, so every shape fades top to bottom on its own,
                // and is then outlined with the 1 dp stroke.
                crys.forEach { pts -> val path = Path().apply { moveTo(pts[0].first, pts[0].second); pts.drop(1).forEach { lineTo(it.first, it.second) }; close() };val y0 = pts.minOf { it.second };val y1 = pts.maxOf { it.second };drawPath(path, Brush.verticalGradient(listOf(Color(0xD9FFFFFF), Color(0x40FFFFFF)), y0, y1));drawPath(path, Color.White, style = glassStroke) }

                // These tints are drawn after the polygons, so they lie over them.
                drawRect(Brush.radialGradient(listOf(Color(0x33C9B8E8),Color.Transparent),center=Offset(w(340f),h(90f)),radius=size.width*0.6f))
                drawRect(Brush.radialGradient(listOf(Color(0x2EA8DCD9),Color.Transparent),center=Offset(w(40f),h(470f)),radius=size.width*0.55f))
                drawRect(Brush.radialGradient(listOf(Color(0x2EF0C4CF),Color.Transparent),center=Offset(w(330f),h(800f)),radius=size.width*0.6f))
                drawRect(Brush.linearGradient(listOf(Color.Transparent,Color(0x33FFFFFF),Color.Transparent),start=Offset(0f,h(180f)),end=Offset(size.width,h(520f))))
            }
        } else if (image != null) {
            dS.drawRect(Color(0xFF1B2530))
            // Taking the larger ratio makes the image cover the canvas: a 500 by 500 image on a
            // 1000 by 2000 canvas gets scale 4, is drawn 2000 by 2000 at x offset -500, and its
            // sides are cropped evenly.
            val scale=maxOf(dS.size.width/image.width,dS.size.height/image.height)
            val drawW=(image.width*scale).toInt();val drawH=(image.height*scale).toInt()
            dS.drawImage(image,dstOffset=IntOffset(((dS.size.width-drawW)/2f).toInt(),((dS.size.height-drawH)/2f).toInt()),dstSize=IntSize(drawW,drawH))
            dS.drawRect(Brush.verticalGradient(listOf(Color(0xFF16202A).copy(alpha = 0.38f),Color(0xFF0B1219).copy(alpha = 0.7f))))
            dS.drawRect(Brush.radialGradient(listOf(Color(0xFFD4BC9E).copy(alpha = 0.14f),Color.Transparent),center=Offset(dS.size.width*0.5f,dS.size.height*0.05f),radius=dS.size.width*0.9f))
            dS.drawRect(Brush.radialGradient(listOf(Color(0xFF3E7C86).copy(alpha = 0.16f),Color.Transparent),center=Offset(dS.size.width*0.08f,dS.size.height*0.8f),radius=dS.size.width*0.8f))
        } else {
            dS.drawRect(fallbackBrush)
            dS.drawRect(Brush.radialGradient(listOf(baseColor,Color.Transparent),center=Offset(dS.size.width*0.5f,dS.size.height*0.16f),radius=dS.size.width*0.85f))
            dS.drawRect(Brush.radialGradient(listOf(accentColor,Color.Transparent),center=Offset(dS.size.width*0.5f,dS.size.height*0.44f),radius=dS.size.width*0.95f))
            // The highlight glows need both a light palette and isHighlighted; the selected glow
            // and darkened edge are tried only when that fails, so the two sets never appear
            // together.
            if (state.isLight && isHighlighted) {
                dS.drawRect(Brush.radialGradient(listOf(Color(0xFFD8C3E6).copy(alpha = 0.45f),Color.Transparent),center=Offset(dS.size.width*0.05f,dS.size.height*0.04f),radius=dS.size.width*0.8f))
                dS.drawRect(Brush.radialGradient(listOf(Color(0xFFF2C9A8).copy(alpha = 0.35f),Color.Transparent),center=Offset(dS.size.width*0.95f,dS.size.height*0.92f),radius=dS.size.width*0.9f))
            } else if (isSelected) {
                dS.drawRect(Brush.radialGradient(listOf(Color(0xFF6E4FB8).copy(alpha = 0.16f),Color.Transparent),center=Offset(dS.size.width*0.9f,dS.size.height*0.03f),radius=dS.size.width*0.8f))
                dS.drawRect(Brush.radialGradient(listOf(Color.Transparent,Color.Black.copy(.32f)),center=Offset(dS.size.width*0.5f,dS.size.height*0.5f),radius=dS.size.height*0.75f))
            }
            if (!state.isLight && !isSelected) {
                // Dot heights scale by this value, capped at 2.2 times the width, so on a very
                // tall canvas the dots stay in the upper part instead of stretching down.
                val h=minOf(dS.size.height,dS.size.width*2.2f)
                // Each triple is x and y as fractions of width and h, plus an intensity; with y
                // 0.25, intensity 0.8 and starOpacity 1, alpha is 0.75 * 0.8 = 0.6 and the radius
                // is 1.6 px because intensity passes 0.6.
                circles.forEach {(x, y, intensity)->
                    val depth=MathUtils.clamp(1f-y,0f,1f)
                    // Below 0.01 opacity no dot is drawn, and any y of 1 or more gives depth 0,
                    // which makes the dot fully transparent.
                    if(animation.starOpacity>0.01f){dS.drawCircle(Color.White.copy(depth*intensity*animation.starOpacity),if(intensity>0.6f)1.6f else 1f,Offset(dS.size.width*x,h*y))}
                }
            }
        }
    }
}
