/*
 * Paints a themed, animated backdrop onto a Compose DrawScope and can overlay one or more activity
 * figures on it. Each invoke call paints in a fixed order, with later layers covering earlier
 * ones: a full-canvas sky gradient, then the layers chosen by the SceneTheme in weather, then the
 * figure overlay unless precipitation is NONE, and last a darkening gradient over the lower part.
 * cloudDrift is the shared animation phase, and the motion computed in this class turns it into
 * positions through sin or a modulo. The java.util.Random generators are seeded from terrainSeed,
 * so the same inputs give the same hills and scattered dots on every frame.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import java.util.Random
import kotlin.math.PI
import kotlin.math.sin

/**
 * Implements (DrawScope) -> Unit, so an instance can be passed wherever a draw function taking a
 * DrawScope is expected. All state comes from the constructor and nothing here changes it, so
 * repeated calls with the same scope size and cloudDrift paint the same picture.
 */
class WeatherBackground(
    val palette: Palette,
    val weather: SceneTheme,
    val clouds: List<CloudSpec>,
    val cloudDrift: Float,
    val mountains: List<MountainSpec>,
    val terrainSeed: Int,
    val ambientStreaks: List<Triple<Number, Number, Number>>,
    val precipitation: Activity3,
    val accentTint: Tint,
    val animationSequence: List<Tint>,
    val intensity: Float?
) : (DrawScope) -> Unit {
    /**
     * Repaints the whole scene from scratch on each call. Nothing is cached between calls, and
     * every random value is regenerated from a fixed seed.
     */
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Drawn first with no size, so it fills the entire canvas and anything the theme
            // branch leaves uncovered shows sky.
            drawRect(Brush.verticalGradient(palette.sky))

            // Only the matched branch draws its layers, but every branch sits between the sky and
            // the shared overlay below, so the overlay and the bottom shading are painted on top
            // of whichever theme is chosen.
            when (weather) {
                // take(25) caps the clouds passed in and returns the whole list when it holds
                // fewer than 25.
                SceneTheme.RAIN -> {
                    drawClouds(
                        clouds.take(25),
                        cloudDrift,
                        brightness = 0.45f,
                        alphaCeiling = 0.35f
                    )

                    // The glow is painted before the ridges and bands, so those layers can cover
                    // part of it.
                    drawGlow(
                        center = offsetFromSizeFraction(0.7f, size.width * 0.5f),
                        radius = size.minDimension * 0.13f,
                        color = palette.accent
                    )

                    // Called with a pale warm tint, in contrast to the white and slate tints the
                    // other themes pass.
                    drawRidges(mountains, cloudDrift, Color(0xFFFDE68A), 0.22f, 0.38f)

                    drawOceanBands(palette.layers, terrainSeed)
                }
                // Draws no clouds, unlike the RAIN, DUSK, NIGHT and WOODLAND branches.
                SceneTheme.DAWN -> {
                    drawGlow(
                        center = offsetFromSizeFraction(0.24f, widthFraction(0.22f)),
                        radius = size.minDimension * 0.09f,
                        color = palette.accent
                    )

                    drawRidges(mountains, cloudDrift, Color.White, 0.55f, 0.3f)

                    drawOceanBands(palette.layers, terrainSeed)
                }
                // Uses the same layer sequence as RAIN, with up to 30 clouds and a larger glow
                // placed further right.
                SceneTheme.DUSK -> {
                    drawClouds(
                        clouds.take(30),
                        cloudDrift,
                        brightness = 0.5f,
                        alphaCeiling = 0.3f
                    )

                    drawGlow(
                        center = offsetFromSizeFraction(0.66f, size.width * 0.62f),
                        radius = size.minDimension * 0.15f,
                        color = palette.accent
                    )

                    drawRidges(mountains, cloudDrift, Color(0xFFFDA4AF), 0.25f, 0.4f)

                    drawOceanBands(palette.layers, terrainSeed)
                }
                // Passes the full cloud list with brightness 1f, the only branch that does not
                // take a subset.
                SceneTheme.NIGHT -> {
                    drawClouds(clouds, cloudDrift, brightness = 1f, alphaCeiling = 0.62f)

                    // The orb center is shared by the halo, the bright disc and the offset dark
                    // disc, so moving it moves all three together.
                    val orbCenter = offsetFromSizeFraction(
                        yNorm = 0.24f,
                        xPx = size.width * 0.76f
                    )

                    // Scales with the shorter side. On a 1080 by 1920 canvas the radius is 1080 *
                    // 0.085 = 91.8 px.
                    val orbRadius = size.minDimension * 0.085f
                    // The halo reaches 3.5 times the orb radius, which is about 321 px in the 1080
                    // px example.
                    val orbGlow = 3.5f * orbRadius

                    // The radial gradient fades from the accent at 35 percent alpha at the center
                    // to transparent at the halo's edge, and it is drawn before the disc so the
                    // disc sits on top.
                    drawCircle(
                        Brush.radialGradient(
                            listOf(
                                palette.accent.copy(alpha = 0.35f),
                                Color.Transparent
                            ),
                            orbCenter,
                            orbGlow
                        ),
                        orbGlow,
                        orbCenter
                    )
                    // Must come before the dark disc. The dark disc is shifted 0.42 radius right
                    // and 0.18 radius up (negative y is up), so it leaves a lit sliver on the left
                    // and lower side.
                    drawCircle(Color(0xFFF8FAFC), orbRadius, orbCenter)
                    // Offset dark disc turns the orb into a crescent
                    drawCircle(
                        Color(0xFF0F172A).copy(alpha = 0.92f),
                        orbRadius * 0.92f,
                        orbCenter + Offset(orbRadius * 0.42f, -orbRadius * 0.18f)
                    )

                    // Drawn after the orb, so the ridges can hide the lower part of it.
                    drawRidges(mountains, cloudDrift, Color(0xFF94A3B8), 0.1f, 0.3f)

                    drawOceanBands(palette.layers, terrainSeed)
                }
                // Builds its own sea from gradients and lines instead of calling drawOceanBands.
                SceneTheme.OCEAN -> {
                    // The sea starts at 60 percent of the height. On a 1920 px canvas seaY is
                    // 1152, leaving 768 px of water.
                    val seaY = size.height * 0.6f
                    // The glow is centered just above the horizon (2 percent of the shorter side
                    // above seaY), so the sea rectangle drawn next cuts off its lower half.
                    drawGlow(
                        center = Offset(
                            widthFraction(0.5f),
                            seaY - size.minDimension * 0.02f
                        ),
                        radius = size.minDimension * 0.14f,
                        color = palette.accent
                    )

                    drawRidges(mountains, cloudDrift, Color(0xFFFBCFE8), 0.25f, 0.32f)

                    // Reads palette.layers[0] to [2], so this theme needs at least three layer
                    // colors or the indexing throws.
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                palette.layers[0],
                                palette.layers[1],
                                palette.layers[2]
                            ),
                            startY = seaY,
                            endY = size.height
                        ),
                        topLeft = Offset(0f, seaY),
                        size = Size(size.width, size.height - seaY)
                    )

                    // Every swell line is centered on the horizontal middle and grows equally to
                    // both sides.
                    val foamCx = widthFraction(0.5f)
                    val swellBands = 14
                    // progress runs from 0 to 13/14, so the lines step down from the horizon to
                    // one band short of the bottom edge. With 768 px of sea the step is about 54.9
                    // px.
                    repeat(swellBands) { i ->
                        val progress = i.toFloat() / swellBands.toFloat()
                        // Linear interpolation from seaY toward size.height. For example, i = 7
                        // gives progress 0.5, which is 1152 + 384 = 1536 px in the example.
                        val bandY = seaY + (size.height - seaY) * progress
                        val profile = progress.computeScaledValue(0.16f, 0.05f, size.width)
                        // The sine makes 3 full cycles per unit of cloudDrift, and the +i term
                        // shifts each band by i radians, so neighboring lines pulse out of step.
                        // profile, which depends on the band's depth, is the third argument to the
                        // scaling.
                        val swell =
                            sin((cloudDrift * 2f * PI * 3 + i).toFloat()).computeScaledValue(
                                0.3f,
                                0.7f,
                                profile
                            )
                        val foamAlpha = (1f - i / 16f) * 0.55f

                        // The line spans swell pixels in total, half on each side of foamCx.
                        drawLine(
                            color = palette.accent.copy(alpha = foamAlpha),
                            start = Offset(foamCx - swell / 2f, bandY),
                            end = Offset(foamCx + swell / 2f, bandY),
                            strokeWidth = 2.2f,
                            cap = StrokeCap.Round
                        )
                    }

                    // Six wavy lines sit at 12, 27, 42, 57, 72 and 87 percent of the sea depth.
                    repeat(6) { i ->
                        val bandY =
                            seaY + (size.height - seaY) * (0.12f + i * 0.15f)
                        // The amplitude grows with depth from 2 px for the top line to 10 px for
                        // the sixth.
                        val amp = 2f + i * 1.6f
                        val width = 40
                        // Along the sine argument freq gives the number of half-waves across the
                        // width, so the top line shows 6 half-waves and the bottom one 11.
                        val freq = i + 6

                        val path = Path().apply {
                            // Takes 41 samples (width + 1), so s / width reaches exactly 1 and the
                            // path ends at the right edge. Note that width here is the local
                            // sample count, not the canvas width.
                            repeat(width + 1) { s ->
                                val x = size.width * s / width
                                // The time term moves lower lines faster (factor 1 + 0.2i, so 1.0
                                // up to 2.0), and the s term lays the spatial wave across the
                                // screen.
                                val y = sin(
                                    (1 + i * 0.2f) * (cloudDrift * 2f * PI.toFloat()) +
                                        s.toFloat() / width * PI.toFloat() * freq
                                ) * amp + bandY
                                // The first sample has to open the path with moveTo. Using lineTo
                                // there would start the line from the path's origin.
                                if (s == 0) moveTo(x, y) else lineTo(x, y)
                            }
                        }
                        // Lower lines get slightly more opaque and thicker: alpha goes from 0.10
                        // to 0.20 and stroke from 1.4 to 2.9 px.
                        drawPath(
                            path,
                            Color.White.copy(alpha = 0.1f + i * 0.02f),
                            style = Stroke(width = 1.4f + i * 0.3f)
                        )
                    }
                }
                // This is the only branch that uses drawScaledRidges, which receives an extra 1.6f
                // argument.
                SceneTheme.MOUNTAIN -> {
                    drawScaledRidges(mountains, cloudDrift, Color(0xFF94A3B8), 0.55f, 0.22f, 1.6f)

                    drawOceanBands(palette.layers, terrainSeed)

                    // The streak components are Numbers, so any numeric type is accepted and
                    // converted with toFloat.
                    ambientStreaks.forEach { streak ->
                        val xOff = streak.first.toFloat()
                        val phase = streak.second.toFloat()
                        val speed = streak.third.toFloat()

                        // Faster streaks advance faster: the speed factor runs from 6 at speed 0
                        // up. The % 1f wraps them back to the top, and for a non-negative sum
                        // progress stays in [0, 1). For example, speed 0.5, cloudDrift 0.1 and
                        // phase 0.3 give 8 * 0.1 + 0.3 = 1.1, which wraps to 0.1.
                        val progress =
                            ((speed * 4f + 6f) * cloudDrift + phase) % 1f
                        // The x drift is tied to progress, so a streak slides right by up to 12
                        // percent of the height as it falls, giving a slanted path.
                        val x = widthFraction(xOff) + size.height *
                            progress * 0.12f
                        val y = size.height * progress
                        // Length, opacity and stroke width all grow with speed. At speed 0.5 the
                        // streak is 18 px long and offset 4.5 px sideways.
                        val len = 10f + speed * 16f

                        drawLine(
                            color = Color(0xFFCBD5E1).copy(alpha = 0.18f + speed * 0.25f),
                            start = Offset(x, y),
                            end = Offset(x + len * 0.25f, y + len),
                            strokeWidth = 1f + speed * 0.8f,
                            cap = StrokeCap.Round
                        )
                    }
                }
                // Uses fog and a tree line in place of ridges and ocean bands.
                SceneTheme.VALLEY -> {
                    drawGlow(
                        center = offsetFromSizeFraction(0.3f, widthFraction(0.7f)),
                        radius = size.minDimension * 0.08f,
                        color = palette.accent
                    )

                    // palette.sky.first() throws on an empty list, so this theme needs at least
                    // one sky color.
                    drawFog(0.45f, palette.sky.first())

                    drawTreeLine(palette.layers, terrainSeed)
                }
                // Speckles of light are drawn last in this branch, so they sit over the ridges and
                // bands.
                SceneTheme.CANYON -> {
                    drawGlow(
                        center = offsetFromSizeFraction(0.22f, widthFraction(0.8f)),
                        radius = size.minDimension * 0.09f,
                        color = palette.accent
                    )

                    drawRidges(mountains, cloudDrift, Color.White, 0.6f, 0.26f)
                    drawOceanBands(palette.layers, terrainSeed)

                    // Seeding with terrainSeed + 7 means the same 60 dots reappear on every frame
                    // and differ from the hill generators that use other seeds.
                    val rng = Random((terrainSeed + 7).toLong())
                    val colors = listOf(
                        palette.glow, Color(0xFFFDE047), Color.White, Color(0xFFFB7185)
                    )
                    // Each iteration draws x, y and radius from the generator in that order.
                    // Reordering or adding calls changes the whole layout.
                    repeat(60) { i ->
                        val x = widthFraction(rng.nextFloat())
                        // Keeps the dots within the bottom fifth of the canvas, between 80 and 100
                        // percent of the height.
                        val y = (size.height * (0.8f + rng.nextFloat() * 0.2f))
                        drawCircle(
                            color = colors[i % colors.size].copy(alpha = 0.85f),
                            radius = 1.5f + rng.nextFloat() * 2.2f,
                            center = Offset(x, y)
                        )
                    }
                }
                // Builds its own layered hills from palette.layers instead of calling the shared
                // ridge helpers.
                SceneTheme.WOODLAND -> {
                    drawClouds(
                        clouds.take(20),
                        cloudDrift,
                        brightness = 0.4f,
                        alphaCeiling = 0.25f
                    )

                    drawGlow(
                        center = offsetFromSizeFraction(0.4f, size.width * 0.28f),
                        radius = size.minDimension * 0.07f,
                        color = palette.accent
                    )

                    // Layers are painted in list order, so index 0 ends up furthest back and later
                    // layers overlap it.
                    palette.layers.forEachIndexed { index, baseColor ->
                        val hillRng = Random((index * 37 + terrainSeed).toLong())

                        val baseline =
                            index.toFloat().computeScaledValue(0.11f, 0.7f, size.height)

                        // Deeper layers get more, narrower hills: 3 for index 0, 4 for index 1,
                        // and so on.
                        val peaks = index + 3
                        val peakTops = ArrayList<Offset>()

                        // The outline goes up the left edge to the baseline, then alternates peak
                        // and valley points across the width, then runs to the bottom-right
                        // corner, and close() seals the shape along the bottom.
                        val hillPath = Path().apply {
                            moveTo(0f, size.height)
                            lineTo(0f, baseline)

                            var cursor = 0f
                            repeat(peaks) {
                                // Each hill gets an equal slice of the width, so the cursor lands
                                // exactly on size.width after the last peak.
                                val hillWidth = size.width / peaks
                                // Places the peak between 35 and 65 percent of its slice, so peaks
                                // never touch the slice boundaries.
                                val peakX = cursor + hillWidth *
                                    (0.35f + hillRng.nextFloat() * 0.3f)
                                // Raises the peak by 22 to 40 percent of the height, scaled by 1 -
                                // 0.22 * index. That makes index 0 the tallest and index 2 about
                                // 56 percent as tall.
                                val peakHeight = baseline - (1f - index * 0.22f) *
                                    ((0.22f + hillRng.nextFloat() * 0.18f) * size.height)

                                peakTops.add(Offset(peakX, peakHeight))
                                lineTo(peakX, peakHeight)
                                cursor += hillWidth
                                // The valley at the slice edge sits up to 4 percent of the height
                                // above the baseline, so the ridge line is uneven.
                                lineTo(cursor, baseline - hillRng.nextFloat() * (size.height * 0.04f))
                            }
                            // Dropping to the bottom-right corner lets the filled shape reach the
                            // canvas bottom instead of stopping at the ridge.
                            lineTo(size.width, size.height)
                            close()
                        }

                        // Lightens each channel 15 percent of the way toward 1. A red of 0.2
                        // becomes 0.2 + 0.8 * 0.15 = 0.32, and alpha is kept.
                        val top = Color(
                            baseColor.red + (1f - baseColor.red) * 0.15f,
                            baseColor.green + (1f - baseColor.green) * 0.15f,
                            baseColor.blue + (1f - baseColor.blue) * 0.15f,
                            baseColor.alpha
                        )

                        // The bottom color of the gradient comes from darkenColor with a 0.3f
                        // amount, against the lightened top color.
                        val bottom = darkenColor(baseColor, 0.3f)

                        // The gradient starts at 30 percent of the height. Brush.verticalGradient
                        // clamps by default, so any part of a hill above that line is filled with
                        // the top color.
                        drawPath(
                            path = hillPath,
                            brush = Brush.verticalGradient(
                                colors = listOf(top, bottom),
                                startY = size.height * 0.3f,
                                endY = size.height
                            )
                        )

                        // Snow caps on the peaks of the first layer
                        if (index == 0) {
                            // peakTops was filled while the outline was built, so the caps sit
                            // exactly on the peaks drawn for this layer.
                            peakTops.forEach { peak ->
                                val capHeight = size.height * 0.055f
                                // Caps scale with the canvas height: 5.5 percent tall and 95
                                // percent of that to each side of the peak.
                                val halfWidth = capHeight * 0.95f
                                // Starts at the peak, runs down to the left corner, then back
                                // through three inner points. Those points sit at 0.72 to 1.05 cap
                                // heights, which makes the lower edge jagged, and the shape ends
                                // at the right corner.
                                val snowCap = Path().apply {
                                    moveTo(peak.x, peak.y)
                                    lineTo(peak.x - halfWidth, peak.y + capHeight)
                                    lineTo(peak.x - capHeight * 0.35f, capHeight * 0.72f + peak.y)
                                    lineTo(capHeight * 0.1f + peak.x, capHeight * 1.05f + peak.y)
                                    lineTo(capHeight * 0.55f + peak.x, capHeight * 0.78f + peak.y)
                                    lineTo(peak.x + halfWidth, peak.y + capHeight)
                                    close()
                                }
                                drawPath(snowCap, Color.White.copy(alpha = 0.88f))
                            }
                        }
                    }
                }
                // Fog goes first and the tree line on top of it, and the stream is painted over
                // both.
                SceneTheme.STREAMSIDE -> {
                    drawFog(0.4f, palette.sky.first())

                    drawTreeLine(palette.layers, terrainSeed)

                    // The stream is narrow at 70 percent of the height (0.46 to 0.54 of the width)
                    // and widens to span 0.22 to 0.78 of the width at the bottom edge. The two
                    // cubic curves form its banks.
                    val stream = Path().apply {
                        moveTo(widthFraction(0.46f), size.height * 0.7f)
                        cubicTo(
                            size.width * 0.3f, size.height * 0.8f,
                            widthFraction(0.7f), size.height * 0.86f,
                            widthFraction(0.22f), size.height
                        )
                        // Runs along the bottom edge to the start of the right bank.
                        lineTo(widthFraction(0.78f), size.height)
                        cubicTo(
                            size.width * 0.95f, size.height * 0.88f,
                            widthFraction(0.45f), size.height * 0.8f,
                            widthFraction(0.54f), size.height * 0.7f
                        )
                        close()
                    }

                    // Reads palette.sky[1] and [2], so this theme needs at least three sky colors.
                    // The stream takes its colors from the sky.
                    drawPath(
                        path = stream,
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                palette.sky[2].copy(alpha = 0.9f),
                                palette.sky[1]
                            ),
                            startY = size.height * 0.7f,
                            endY = size.height
                        )
                    )

                    // Seven short ripple lines stacked over the stream, each shifted slightly
                    // right of the one above.
                    repeat(7) { i ->
                        val y = i.toFloat().computeScaledValue(0.04f, 0.74f, size.height)
                        // Sways each line by up to 2 percent of the width, twice per unit of
                        // cloudDrift, with each line phased by i radians.
                        val ripple = size.width * sin((cloudDrift * 2f * PI * 2 + i).toFloat()) * 0.02f
                        drawLine(
                            color = Color.White.copy(alpha = 0.22f),
                            start = Offset(
                                x = (0.42f + i * 0.01f) * size.width + ripple,
                                y = y
                            ),
                            end = Offset((0.52f + i * 0.015f) * size.width + ripple, y),
                            strokeWidth = 1.4f,
                            cap = StrokeCap.Round
                        )
                    }
                }
            }

            // The figure overlay runs for every theme once precipitation is anything but NONE, and
            // it is painted over the scene.
            if (precipitation != Activity3.NONE) {
                // Forces full opacity so a translucent first layer cannot make the figure
                // see-through. This read throws if palette.layers is empty.
                val overlayBase = palette.layers.first().copy(alpha = 1f)
                // Darkens the first layer color, with blue reduced a little less than red and
                // green. For example, (0.4, 0.4, 0.5) becomes (0.22, 0.22, 0.30).
                val overlayShade = Color(
                    red = overlayBase.red * 0.55f,
                    green = overlayBase.green * 0.55f,
                    blue = overlayBase.blue * 0.6f,
                    alpha = 1f
                )
                // Lists the themes on which the figure is drawn with the darkened layer color. The
                // other themes keep accentTint as given.
                val subtleBackdrop = weather in setOf(
                    SceneTheme.DAWN,
                    SceneTheme.DUSK,
                    SceneTheme.NIGHT,
                    SceneTheme.OCEAN,
                    SceneTheme.MOUNTAIN,
                    SceneTheme.RAIN
                )
                // Replaces the six named body-part colors with overlayShade. Properties not named
                // in the copy keep accentTint's values.
                val sprintAccent = if (subtleBackdrop) {
                    accentTint.copy(
                        head = overlayShade,
                        spine = overlayShade,
                        armR = overlayShade,
                        legL = overlayShade,
                        legR = overlayShade,
                        torso = overlayShade
                    )
                } else {
                    accentTint
                }

                // Adds a dark shore strip at the bottom 16 percent of the canvas, covering the
                // lowest swell and wave lines before the figure is drawn.
                if (weather == SceneTheme.OCEAN) {
                    val shoreTop = 0.84f * size.height
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color(0xFF3B2A4A), Color(0xFF1C1424)),
                            startY = shoreTop,
                            endY = size.height
                        ),
                        topLeft = Offset(0f, shoreTop),
                        size = Size(size.width, 0.16f * size.height)
                    )
                }

                // Limits the figure area to the height or 62 percent of the width, whichever is
                // smaller. On a 1080 by 1920 canvas that is 669.6 px.
                val interactionWidth = minOf(size.height, size.width * 0.62f)

                // Maps sin into [0, 1] at 6 cycles per unit of cloudDrift. At cloudDrift 0 the
                // value is 0.5, and at 1/24 it is 1.
                val displayY = (sin(cloudDrift * 2f * PI.toFloat() * 6f) + 1f) / 2f
                // Has the same [0, 1] range as displayY but runs at 40 cycles per unit of
                // cloudDrift, so poses fed with it move much faster.
                val wind = (sin(cloudDrift * 2f * PI.toFloat() * 40f) + 1f) / 2f

                // When intensity is null, each activity falls back to its own default. The
                // remaining numeric arguments are fixed per activity.
                when (precipitation) {
                    Activity3.NONE -> Unit

                    // Passes displayY as the last argument, as most activities do. CRADLE and
                    // SHIELD pass wind instead.
                    Activity3.SELENE_HANG -> drawActivityPose(
                        interactionWidth,
                        drawScope,
                        weather,
                        size.height,
                        terrainSeed,
                        BodyPartRegistry.armHang,
                        sprintAccent,
                        intensity ?: 0.30f,
                        0.30f,
                        0.75f,
                        displayY
                    )

                    Activity3.SELENE_TUCK -> drawActivityPose(
                        interactionWidth,
                        drawScope,
                        weather,
                        size.height,
                        terrainSeed,
                        BodyPartRegistry.kneelPose,
                        sprintAccent,
                        intensity ?: 0.32f,
                        0.36f,
                        0.75f,
                        displayY
                    )

                    // Uses the faster wind oscillation in place of displayY.
                    Activity3.SELENE_CRADLE -> drawActivityPose(
                        interactionWidth,
                        drawScope,
                        weather,
                        size.height,
                        terrainSeed,
                        BodyPartRegistry.pelvisRoll,
                        sprintAccent,
                        intensity ?: 0.34f,
                        0.34f,
                        0.75f,
                        wind
                    )

                    Activity3.SELENE_SHIELD -> drawActivityPose(
                        interactionWidth,
                        drawScope,
                        weather,
                        size.height,
                        terrainSeed,
                        BodyPartRegistry.pelvisYaw,
                        sprintAccent,
                        intensity ?: 0.36f,
                        0.34f,
                        0.75f,
                        wind
                    )

                    Activity3.SELENE_REACH -> drawActivityPose(
                        interactionWidth,
                        drawScope,
                        weather,
                        size.height,
                        terrainSeed,
                        BodyPartRegistry.crawlPose,
                        sprintAccent,
                        intensity ?: 0.30f,
                        0.38f,
                        0.75f,
                        displayY
                    )

                    Activity3.SELENE_SHRUG -> drawActivityPose(
                        interactionWidth,
                        drawScope,
                        weather,
                        size.height,
                        terrainSeed,
                        BodyPartRegistry.shrugPose,
                        sprintAccent,
                        intensity ?: 0.30f,
                        0.24f,
                        1.1f,
                        displayY
                    )

                    // Passes a constant 0f where the other activities pass an oscillating value,
                    // so that argument does not follow cloudDrift.
                    Activity3.SELENE_BRIDGE -> drawActivityPose(
                        interactionWidth,
                        drawScope,
                        weather,
                        size.height,
                        terrainSeed,
                        BodyPartRegistry.bridgeHold,
                        sprintAccent,
                        intensity ?: 0.34f,
                        0.18f,
                        2.6f,
                        0f
                    )

                    Activity3.FOCUSED_STUDY -> drawActivityPose(
                        interactionWidth,
                        drawScope,
                        weather,
                        size.height,
                        terrainSeed,
                        BodyPartRegistry.bookHold,
                        sprintAccent,
                        intensity ?: 0.30f,
                        0.26f,
                        1.2f,
                        displayY
                    )

                    Activity3.BOX_BREATHING -> drawActivityPose(
                        interactionWidth,
                        drawScope,
                        weather,
                        size.height,
                        terrainSeed,
                        BodyPartRegistry.boxLift,
                        sprintAccent,
                        intensity ?: 0.32f,
                        0.44f,
                        0.75f,
                        displayY
                    )

                    // Draws up to five figures from animationSequence, and an empty list draws
                    // nothing.
                    Activity3.WELLNESS_SEQUENCE -> {
                        // Entries past the fifth are never drawn.
                        val sequenceCount = animationSequence.size.coerceAtMost(5)

                        // The tint for each figure follows the same subtle-backdrop rule as
                        // sprintAccent, applied to that figure's own Tint.
                        repeat(sequenceCount) { i ->
                            val partTint = if (subtleBackdrop) {
                                animationSequence[i].copy(
                                    head = overlayShade,
                                    spine = overlayShade,
                                    armR = overlayShade,
                                    legL = overlayShade,
                                    legR = overlayShade,
                                    torso = overlayShade
                                )
                            } else {
                                animationSequence[i]
                            }

                            // Intensity is spread evenly around the base value. With five figures
                            // and no intensity, i = 0 gets 0.5 - 2 * 0.085 = 0.33 and i = 4 gets
                            // 0.67. The next argument alternates between 0.36 and 0.335.
                            drawActivityPose(
                                interactionWidth,
                                drawScope,
                                weather,
                                size.height,
                                terrainSeed,
                                when (i) {
                                    // Index 0 is checked first, so a one-entry sequence gets
                                    // reachPose rather than tuckPose. Figures between the first
                                    // and last get cradlePose.
                                    0 -> BodyPartRegistry.reachPose
                                    sequenceCount - 1 -> BodyPartRegistry.tuckPose
                                    else -> BodyPartRegistry.cradlePose
                                },
                                partTint,
                                (intensity ?: 0.50f) + (i - (sequenceCount - 1) / 2f) * 0.085f,
                                0.36f - (i % 2) * 0.025f,
                                0.75f,
                                displayY
                            )
                        }
                    }
                }
            }

            // Painted last over everything. It stays transparent down to 55 percent of the height,
            // then darkens toward black at 45 percent alpha at the bottom edge.
            drawRect(
                Brush.verticalGradient(
                    0.55f to Color.Transparent,
                    1f to Color.Black.copy(alpha = 0.45f)
                )
            )
        }
    }
}
