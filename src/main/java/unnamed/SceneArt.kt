/*
 * Draws a decorative landscape on a Compose Canvas, animated unless turned off. SceneArt picks a
 * palette by theme, builds three seeded particle lists, and derives a looping time value. That
 * value comes from an infinite transition, or is a fixed 0.18 when animation is off, and all of
 * these feed a SceneCanvasDrawer used as the Canvas draw block. The DrawScope helpers below each
 * draw one layer, placing shapes mostly as fractions of the canvas size. Seeded java.util.Random
 * instances keep shapes identical across frames for a given seed, and drawSprite repeats the
 * second water band's math so a figure stands on that surface.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import java.util.Random
import kotlin.math.PI
import kotlin.math.sin

/**
 * The default seed multiplies the theme ordinal by 7919, so each theme gets its own default seed
 * and therefore its own particle layout.
 */
@Composable
fun SceneArt(
    theme: SceneTheme,
    modifier: Modifier = Modifier,
    animate: Boolean = true,
    seed: Int = theme.ordinal * 7919,
    mood: ArtMood = ArtMood.NONE,
    spec: ArtSpec = ArtSpec.FIRST,
    figures: List<ArtSpec> = listOf(ArtSpec.FIRST, ArtSpec.SECOND, ArtSpec.THIRD, ArtSpec.FOURTH),
    intensity: Float? = null,
) {
    // When LocalStripEmoji is set, an empty Canvas still occupies the modifier's space, and
    // nothing below runs.
    if (LocalStripEmoji.current) {
        Canvas(modifier) {
        }
        return
    }
    val reduceMotion = ReducedMotionKey.LocalSoftPadLabel.current.reduceMotion
    // With reduced motion the requested mood passes through unchanged. Otherwise MEOW is shown as
    // YOGA and every other mood passes through.
    val shownMood = when {
        reduceMotion -> mood
        else -> when (mood) {
            ArtMood.SITTER -> ArtMood.SITTER
            ArtMood.MEOW -> ArtMood.YOGA
            else -> mood
        }
    }

    // The palette is rebuilt only when the theme changes.
    val palette = remember(theme) {
        when (theme) {
            SceneTheme.DAWN -> ScenePalette(
                Color(0xFFFDE68A),
                listOf(Color(0xFF1E1B4B), Color(0xFF6D28D9), Color(0xFFF97316), Color(0xFFFCD34D)),
                listOf(Color(0xFF7C3AED), Color(0xFF4C1D95), Color(0xFF2E1065)),
            )
            SceneTheme.DAY -> ScenePalette(
                Color(0xFFFFF7AE),
                listOf(Color(0xFF0369A1), Color(0xFF38BDF8), Color(0xFFBAE6FD), Color(0xFFE0F2FE)),
                listOf(Color(0xFF4ADE80), Color(0xFF16A34A), Color(0xFF14532D)),
            )
            SceneTheme.DUSK -> ScenePalette(
                Color(0xFFFFB86B),
                listOf(Color(0xFF1E1B4B), Color(0xFF831843), Color(0xFFEA580C), Color(0xFFFBBF24)),
                listOf(Color(0xFF6B21A8), Color(0xFF3B0764), Color(0xFF1E1035)),
            )
            SceneTheme.NIGHT -> ScenePalette(
                Color(0xFFE0E7FF),
                listOf(Color(0xFF020617), Color(0xFF0F172A), Color(0xFF1E1B4B), Color(0xFF312E81)),
                listOf(Color(0xFF1E293B), Color(0xFF111827), Color(0xFF030712)),
            )
            SceneTheme.OCEAN -> ScenePalette(
                Color(0xFFFFD6A5),
                listOf(Color(0xFF1E1B4B), Color(0xFF9D174D), Color(0xFFF472B6), Color(0xFFFDBA74)),
                listOf(Color(0xFF1D4ED8), Color(0xFF1E3A8A), Color(0xFF0C1E4A)),
            )
            SceneTheme.RAIN -> ScenePalette(
                Color(0xFFCBD5E1),
                listOf(Color(0xFF1E293B), Color(0xFF334155), Color(0xFF475569), Color(0xFF64748B)),
                listOf(Color(0xFF334155), Color(0xFF1F2937), Color(0xFF0B1220)),
            )
            SceneTheme.FOREST -> ScenePalette(
                Color(0xFFECFDF5),
                listOf(Color(0xFF022C22), Color(0xFF065F46), Color(0xFF34D399), Color(0xFFD1FAE5)),
                listOf(Color(0xFF047857), Color(0xFF064E3B), Color(0xFF022C22)),
            )
            SceneTheme.MEADOW -> ScenePalette(
                listOf(Color(0xFF0284C7), Color(0xFF7DD3FC), Color(0xFFFDE68A), Color(0xFFFEF3C7)),
                listOf(Color(0xFF86EFAC), Color(0xFF22C55E), Color(0xFF166534)),
                Color(0xFFFFF7D6),
                Color(0xFFF9A8D4),
            )
            SceneTheme.MOUNTAIN -> ScenePalette(
                Color(0xFFFFE4E6),
                listOf(Color(0xFF172554), Color(0xFF4338CA), Color(0xFFC084FC), Color(0xFFFBCFE8)),
                listOf(Color(0xFF6366F1), Color(0xFF3730A3), Color(0xFF1E1B4B)),
            )
            SceneTheme.STREAM -> ScenePalette(
                Color(0xFFF0FDFA),
                listOf(Color(0xFF042F2E), Color(0xFF0F766E), Color(0xFF5EEAD4), Color(0xFFCCFBF1)),
                listOf(Color(0xFF0D9488), Color(0xFF115E59), Color(0xFF042F2E)),
            )
        }
    }

    // The three lists use offset seeds (seed, seed+11, seed+23), so they differ from each other
    // but repeat exactly for the same seed. Their sizes are 70, 5 and 90.
    val particles = remember(seed) { createParticles(seed, 70) }
    val sparkles = remember(seed) { createParticles(seed + 11, 5) }
    val haze = remember(seed) { createParticles(seed + 23, 90) }

    // When animating, time ramps linearly from 0 to 1 over 36 seconds and then jumps back to 0.
    val time = if (animate) {
        rememberInfiniteTransition(label = "scene").animateFloat(
            initialValue = 0f, targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(36000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "sceneTime",
        ).value
    } else 0.18f

    // Because time is a key, a new drawer is created on every animation frame; the other keys only
    // matter when animation is off.
    val drawer = remember(palette, theme, particles, time, sparkles, seed, haze, shownMood, spec, figures, intensity) {
        SceneCanvasDrawer(palette, theme, particles, time, sparkles, seed, haze, shownMood, spec, figures, intensity)
    }
    Canvas(
        modifier = modifier,
        onDraw = drawer,
    )
}

/**
 * Fills the area below a single cubic curve with translucent white. For example, with h=1000,
 * base=0.7 and crest=0.1, the curve starts at y=700, its controls sit at y=600 and y=760, and it
 * ends at y=660 on the right edge.
 */
fun DrawScope.drawRidge(h: Float, w: Float, base: Float, crest: Float, alpha: Float) {
    val ridge = Path().apply {
        moveTo(0f, h * base)
        cubicTo(w * 0.3f, (base - crest) * h, w * 0.6f, (base + crest * 0.6f) * h, w, (base - crest * 0.4f) * h)
        lineTo(w, h); lineTo(0f, h); close()
    }
    drawPath(ridge, Color.White.copy(alpha = alpha))
}

/**
 * Scales red, green and blue by 1 - shade and keeps alpha, so a shade of 0.25 leaves 75% of each
 * channel.
 */
fun darkenColor(base: Color, shade: Float): Color {
    val t = 1 - shade
    return Color(base.red * t, base.green * t, base.blue * t, base.alpha)
}

fun DrawScope.drawFoliage(
    particles: List<SceneParticle>,
    time: Float,
    fill: Color,
    alpha: Float,
    topScale: Float,
    scale: Float = 1f,
) {
    // fx wraps into -0.12 to 1.13 of the width, so clumps drift right and re-enter from just off
    // the left edge. Larger clumps move faster. For example, xSeed 0.9, sizeSeed 0.5 and time 0.5
    // give 1.25 % 1.25 - 0.12 = -0.12.
    particles.forEachIndexed { index, particle ->
        val fx = (particle.xSeed + time * (0.4f + particle.sizeSeed * 0.6f)) % 1.25f - 0.12f
        val cx = fx * size.width
        val cy = size.height * (0.06f + particle.ySeed * topScale)
        // Radius runs from 16% to 30% of the width before scale. pad, below, is the clump's height
        // at 36% of that.
        val radius = size.width * (0.16f + particle.sizeSeed * 0.14f) * scale
        val pad = radius * 0.36f
        // index % 3 divided by 2f gives 0, 0.5 or 1, so consecutive clumps cycle through 0.6, 0.8
        // and 1.0 of alpha.
        val alphaShade = (0.6f + (index % 3) / 2f * 0.4f) * alpha
        // The three ovals form one cloud-like clump: a wide base, a raised lobe right of centre,
        // and a smaller lobe on the left.
        drawOval(
            fill.copy(alpha = alphaShade),
            Offset(cx - radius / 2, cy - pad / 2),
            Size(radius, pad),
        )
        drawOval(
            fill.copy(alpha = alphaShade),
            Offset(cx - radius * 0.15f, cy - pad * 0.95f),
            Size(radius * 0.55f, pad * 1.1f),
        )
        drawOval(
            fill.copy(alpha = alphaShade),
            Offset(cx - radius * 0.45f, cy - pad * 0.7f),
            Size(radius * 0.5f, pad * 0.9f),
        )
    }
}

fun DrawScope.drawWaves(palette: List<Color>, seed: Int) {
    palette.forEachIndexed { index, colorr ->
        val waterTop = (index * 0.12f + 0.62f) * size.height
        // Each later band sits 12% lower and has a smaller amplitude. Index 0 starts at 62% with
        // 7%, and index 1 at 74% with 5.8%.
        val amplitude = size.height * (0.07f - index * 0.012f) * 1f
        // Seeding by index*101+seed keeps each band's shape fixed across frames. drawSprite
        // repeats index 1's first two draws to find this surface.
        val parted = Random((index * 101 + seed).toLong())
        val waveA = parted.nextFloat() * 6f
        // waveA is a phase offset from 0 to 6, and waveB, from 1.2 to 2.5, sets how many
        // half-periods span the width.
        val waveB = 1.2f + parted.nextFloat() * 1.3f
        val water = Path().apply {
            moveTo(0f, size.height); lineTo(0f, waterTop)
            // 48 segments give 49 sample points from x=0 to the full width.
            val segments = 48
            for (step in 0..segments) {
                val phase = step.toFloat() / segments * waveB * PI.toFloat()
                // The two sines are weighted 0.25 and 0.6, so the surface moves at most 0.85 ×
                // amplitude from waterTop.
                val wave = sin(waveA * 1.7f + phase * 4.3f) * 0.25f + sin(phase * 2f + waveA) * 0.6f
                lineTo(size.width * step.toFloat() / segments, waterTop - wave * amplitude)
            }
            lineTo(size.width, size.height); close()
        }
        // The gradient starts at the highest possible crest and fades to a fully opaque version of
        // the colour, darkened by 25%, at the bottom.
        drawPath(water, Brush.verticalGradient(listOf(colorr, darkenColor(colorr.copy(alpha = 1f), 0.25f)), waterTop - amplitude, size.height))
    }
}

/**
 * Draws one soft band whose peak, at 35% alpha, sits at the fraction time down the whole area and
 * fades out 0.25 below it. The upper fade runs from the top edge.
 */
fun DrawScope.drawHaze(time: Float, fill: Color) {
    // The end stop is capped at 1 so the stops stay inside the gradient's range when time passes
    // 0.75.
    val bands = arrayOf(
        0f to Color.Transparent,
        time to fill.copy(alpha = 0.35f),
        (time + 0.25f).coerceAtMost(1f) to Color.Transparent,
    )
    drawRect(Brush.verticalGradient(colorStops = bands))
}

fun DrawScope.drawTreeLine(palette: List<Color>, seed: Int) {
    palette.forEachIndexed { band, colorr ->
        val treeRng = Random((band * 53 + seed).toLong())
        // Each band starts 12% lower than the previous one, and its solid rectangle covers
        // everything below that line. Later bands are painted over earlier ones.
        val top = (band * 0.12f + 0.66f) * size.height
        drawRect(colorr, Offset(0f, top), Size(size.width, size.height - top))
        val trunkH = (band * 0.07f + 0.16f) * size.height
        // Band 0 has 10 trees, band 1 has 14, and so on. Base tree height also grows by 7% of the
        // canvas per band.
        val count = 10 + band * 4
        for (i in 0 until count) {
            // Each tree gets its own slot of width/count and is jittered within the first 70% of
            // it, so trees never stack in one slot.
            val cx = (treeRng.nextFloat() * 0.7f + i) * size.width / count
            val h = trunkH * (0.7f + treeRng.nextFloat() * 0.5f)
            val w = h * 0.42f
            // A three-tier fir silhouette: the apex, notches at 62% and 30% of the height, and a
            // base 55% of w out to each side.
            val tree = Path().apply {
                moveTo(cx, top - h)
                lineTo(cx - w * 0.35f, top - h * 0.62f)
                lineTo(cx - w * 0.18f, top - h * 0.62f)
                lineTo(cx - w * 0.45f, top - h * 0.3f)
                lineTo(cx - w * 0.22f, top - h * 0.3f)
                // The base sits 2px below top so the tree overlaps the band rectangle with no
                // visible seam.
                lineTo(cx - w * 0.55f, top + 2f)
                lineTo(cx + w * 0.55f, top + 2f)
                lineTo(cx + w * 0.22f, top - h * 0.3f)
                lineTo(cx + w * 0.45f, top - h * 0.3f)
                lineTo(cx + w * 0.18f, top - h * 0.62f)
                lineTo(cx + w * 0.35f, top - h * 0.62f)
                close()
            }
            drawPath(tree, colorr)
        }
    }
}

/**
 * sizeR is the figure's height as a fraction of height, aspect is width over height, and center is
 * the horizontal position as a fraction of the canvas width.
 */
fun drawSprite(
    height: Float, scope: DrawScope, theme: SceneTheme, groundHeight: Float, seed: Int,
    pose: FigureMotion, spec: ArtSpec,
    center: Float, sizeR: Float, aspect: Float, alpha: Float,
) {
    val figH = height * sizeR
    val figW = figH * aspect
    // Four themes place the figure at a fixed fraction of groundHeight; all other themes compute a
    // point on a wave surface.
    val ground = when (theme) {
        SceneTheme.OCEAN -> groundHeight * 0.865f
        SceneTheme.FOREST -> groundHeight * 0.8f
        SceneTheme.MOUNTAIN -> groundHeight * 0.93f
        SceneTheme.STREAM -> groundHeight * 0.8f
        else -> {
            // Stand on the crest of the second wave band at the figure's position
            val band = 1f
            val waterTop = (band * 0.12f + 0.62f) * scope.size.height
            val amplitude = (0.07f - band * 0.012f) * scope.size.height * 1f
            val parted = Random((101 + seed).toLong())
            val waveA = parted.nextFloat() * 6f
            // This reproduces drawWaves' phase for index 1, since its step/segments corresponds to
            // center here. The sine is evaluated directly rather than along the 48-segment
            // polyline.
            val phase = (parted.nextFloat() * 1.3f + 1.2f) * center * PI.toFloat()
            val wave = sin(waveA * 1.7f + phase * 4.3f) * 0.25f + sin(phase * 2f + waveA) * 0.6f
            waterTop - wave * amplitude
        }
    }

    // The box is centred on center and its top is at ground - 0.965 × figH, so the bottom 3.5% of
    // the figure dips below the ground line. For example, figH 200 gives top = ground - 193.
    val box = Pair(Offset(center * scope.size.width - figW / 2f, ground - 0.965f * figH), Size(figW, figH))
    val bounds = PoseBoundsCalculator.computeBounds(pose)
    drawFigure(scope, bounds, pose, spec, alpha, false, box)
}

fun DrawScope.drawTwinkles(particles: List<SceneParticle>, time: Float, alpha: Float, topMax: Float) {
    particles.forEach { particle ->
        val x = particle.xSeed * size.width
        // The frequency, (int)(5 × sizeSeed) + 2, is a whole number from 2 to 6 cycles per time
        // unit, so the flicker loops seamlessly when time restarts. twinkle ranges from 0.1 to
        // 1.0.
        val twinkle = sin((2f * time * PI * ((5 * particle.sizeSeed).toInt() + 2) + 10 * particle.sizeSeed).toFloat()) * 0.45f + 0.55f
        // Bigger particles are brighter, and the twinkle never takes a particle below a quarter of
        // its alpha.
        val a = (particle.sizeSeed * 0.6f + 0.4f) * ((twinkle * 0.75f + 0.25f) * alpha)
        // Radius is in pixels, from 0.6 to 2.4, rather than relative to the canvas. Particles are
        // confined to the top fraction topMax of the height.
        drawCircle(Color.White.copy(alpha = a), radius = particle.sizeSeed * 1.8f + 0.6f, center = Offset(x, size.height * particle.ySeed * topMax))
    }
}

fun DrawScope.drawGlow(center: Offset, radius: Float, fill: Color) {
    // The outer halo reaches 3.2 × radius and fades from 55% alpha to transparent. It is drawn
    // first so the core, drawn next, covers its centre.
    drawCircle(Brush.radialGradient(listOf(fill.copy(alpha = 0.55f), fill.copy(alpha = 0f)), center, radius * 3.2f), radius * 3.2f, center)
    // The core fades from white at the centre to fill at its edge.
    drawCircle(Brush.radialGradient(listOf(Color.White, fill), center, radius), radius, center)
}

/**
 * Each particle takes three uniform floats in [0, 1). With n = 0 the result is an empty list.
 */
fun createParticles(seed: Int, n: Int): ArrayList<SceneParticle> {
    // A fixed seed makes the same particles come back on every call, which the remember(seed)
    // calls above depend on.
    val rng = Random(seed.toLong())
    val particles = ArrayList<SceneParticle>(n)
    repeat(n) { particles.add(SceneParticle(rng.nextFloat(), rng.nextFloat(), rng.nextFloat())) }
    return particles
}
