/*
 * Paints a full-canvas background in one of three themes, chosen by two flags. Each theme lays
 * down a dark vertical gradient first and then translucent radial glows sized from the canvas. The
 * forest theme adds a shaded band bounded by wavy lines; the rain theme stacks many strokes of one
 * path to build a soft glow and shadow. The class is itself a (DrawScope) -> Unit, so it can be
 * passed wherever such a draw lambda is expected.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp

class ForestBackgroundPainter(
    val forestMode: Boolean,
    val rainMode: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // forestMode is tested first, so when both flags are true the forest theme is drawn and
        // rainMode is ignored.
        if (forestMode) {
            // Draws first and covers the whole canvas, so every later layer is painted over it.
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF050A18),
                        Color(0xFF040817),
                        Color(0xFF02050D),
                    ),
                ),
            )
            // Each glow fades from a translucent blue to transparent; with alpha 0xC7 this is the
            // strongest of the two forest glows.
            drawRect(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0xC7244280),
                        Color.Transparent,
                    ),
                    center = fractionalOffset(this, 0.36f, fractionalLength(this, 0.55f)),
                    radius = fractionalLength(this, 1.05f),
                ),
            )
            drawRect(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0x99162E68),
                        Color.Transparent,
                    ),
                    center = fractionalOffset(this, 0.86f, fractionalLength(this, 0.45f)),
                    radius = fractionalLength(this, 0.9f),
                ),
            )

            val width = size.width
            // Scales a 390-unit design width to the canvas, then takes 300 of those units: at
            // width 390 px lineScale is 300, at 780 px it is 600.
            val lineScale = size.width * 300f / 390f
            // All wave y coordinates are measured from a baseline 18% down the canvas.
            val top = size.height * 0.18f

            // Every x value passed below runs from -10 to 400 in the same design units, and y
            // values are offsets read with top and lineScale.
            val farPath = Path().apply {
                moveTo(waveX(width, -10f), waveY(top, lineScale, 150f))
                waveCubicTo(this, width, top, lineScale, 70f, 240f, 140f, 250f, 215f, 170f)
                waveCubicTo(this, width, top, lineScale, 275f, 106f, 330f, 96f, 400f, 150f)
            }

            val nearPath = Path().apply {
                moveTo(waveX(width, -10f), waveY(top, lineScale, 215f))
                waveCubicTo(this, width, top, lineScale, 70f, 290f, 150f, 310f, 230f, 222f)
                waveCubicTo(this, width, top, lineScale, 285f, 160f, 330f, 150f, 400f, 205f)
            }

            val midPath = Path().apply {
                moveTo(waveX(width, -10f), waveY(top, lineScale, 110f))
                waveCubicTo(this, width, top, lineScale, 60f, 190f, 120f, 205f, 190f, 150f)
                waveCubicTo(this, width, top, lineScale, 255f, 98f, 320f, 60f, 400f, 84f)
            }

            // Repeats farPath's three commands, drops to nearPath's end point and traces nearPath
            // backwards with its control points reversed, so close() seals the band between the
            // two lines; the y values in the wave calls must stay equal to those in farPath and
            // nearPath or the fill will not meet the strokes.
            val mountainPath = Path().apply {
                moveTo(waveX(width, -10f), waveY(top, lineScale, 150f))
                waveCubicTo(this, width, top, lineScale, 70f, 240f, 140f, 250f, 215f, 170f)
                waveCubicTo(this, width, top, lineScale, 275f, 106f, 330f, 96f, 400f, 150f)
                lineTo(waveX(width, 400f), waveY(top, lineScale, 205f))
                waveCubicTo(this, width, top, lineScale, 330f, 150f, 285f, 160f, 230f, 222f)
                waveCubicTo(this, width, top, lineScale, 150f, 310f, 70f, 290f, -10f, 215f)
                close()
            }

            // With no start or end x given, the gradient spans the full width: faint at both edges
            // (alpha 0x26 and 0x40), nearly opaque in the middle.
            val lineBrush = Brush.horizontalGradient(
                0f to Color(0x26C9A066),
                0.5f to Color(0xF2F0D6A6),
                1f to Color(0x40C9A066),
            )

            // The band is filled before the strokes so the lines sit on top of it; the gradient
            // runs from top to top + lineScale and clamps to its end colours outside that range.
            drawPath(
                path = mountainPath,
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0x339DB6EC),
                        Color(0x0A3A5CA8),
                    ),
                    startY = top,
                    endY = top + lineScale,
                ),
            )
            drawPath(
                path = farPath,
                brush = lineBrush,
                style = Stroke(width = 1.2.dp.toPx()),
            )
            drawPath(
                path = nearPath,
                brush = lineBrush,
                style = Stroke(width = 1.2.dp.toPx()),
            )
            // The third line is thinner and drawn at 55% alpha, so it reads as further back than
            // the two others.
            drawPath(
                path = midPath,
                brush = lineBrush,
                alpha = 0.55f,
                style = Stroke(width = 0.8.dp.toPx()),
            )
        } else if (rainMode) {
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF0B0806),
                        Color(0xFF080605),
                        Color(0xFF050403),
                    ),
                ),
            )
            drawRect(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0x735C402E),
                        Color.Transparent,
                    ),
                    center = fractionalOffset(this, 0.45f, fractionalLength(this, 0.9f)),
                    radius = fractionalLength(this, 1.0f),
                ),
            )

            // One path is stroked 16 times: progress goes 0 to 1 in steps of 1/15, the width
            // shrinks from 150 dp to 12 dp, and the colour moves from dark to light brown while
            // alpha rises from 0.035 to 0.065. At index 5, progress is 1/3, so the width is 104
            // dp. The wide faint strokes under narrow bright ones make a blurred glow.
            val bluePath = layerPath(this, 0f, 0f)
            repeat(16) { index ->
                val progress = index / 15f
                val strokeWidth = 150f - 138f * progress
                drawPath(
                    path = bluePath,
                    color = lerp(
                        Color(0xFF4A3426),
                        Color(0xFFE6C4A4),
                        progress,
                    ),
                    alpha = 0.035f + 0.03f * progress,
                    style = Stroke(
                        width = strokeWidth.dp.toPx(),
                        cap = StrokeCap.Round,
                    ),
                )
            }

            // Offset copy drawn in faint black
            val whitePath = layerPath(this, -34f, 26f)
            // Eight black strokes with progress in steps of 1/7 narrow from 64 dp to 18 dp at a
            // fixed 7% alpha, so their overlap darkens toward the path's centre.
            repeat(8) { index ->
                val progress = index / 7f
                val strokeWidth = 64f - 46f * progress
                drawPath(
                    path = whitePath,
                    color = Color.Black,
                    alpha = 0.07f,
                    style = Stroke(
                        width = strokeWidth.dp.toPx(),
                        cap = StrokeCap.Round,
                    ),
                )
            }
        } else {
            // In the default theme, used when neither flag is set, three warm glows with
            // decreasing alpha (0x80, 0x5C, 0x47) are laid over the base gradient.
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF0B0A08),
                        Color(0xFF110E09),
                        Color(0xFF0A0907),
                    ),
                ),
            )
            drawRect(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0x806B5420),
                        Color.Transparent,
                    ),
                    center = fractionalOffset(this, 0.08f, fractionalLength(this, 0.12f)),
                    radius = fractionalLength(this, 0.95f),
                ),
            )
            drawRect(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0x5C4A3A16),
                        Color.Transparent,
                    ),
                    center = fractionalOffset(this, 0.45f, fractionalLength(this, 0.9f)),
                    radius = fractionalLength(this, 0.8f),
                ),
            )
            drawRect(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0x47594418),
                        Color.Transparent,
                    ),
                    center = fractionalOffset(this, 1.02f, fractionalLength(this, 0.35f)),
                    radius = fractionalLength(this, 1.0f),
                ),
            )
        }
    }
}
