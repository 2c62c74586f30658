/*
 * Provides themed Compose building blocks for screens: cards, icon badges, gradient boxes,
 * progress bars and rings, offline notices, a rotating header photo, section headers and a focus
 * helper. Most of them read the same composition locals (LocalIsLight, LocalGlassBorder,
 * LocalGlassEnabled) together with the isLightTheme flag, so the same call renders differently
 * depending on what an ancestor provides. GradientBox provides LocalKeepLightColors to its own
 * content, derived from how dark its colors are. Components share no state beyond those locals;
 * ScreenPhoto and focusOnOpen each keep remembered values per call site.
 */
@file:JvmName("GlassCards")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws a rounded, clipped card in one of three styles and lays the content out in a padded
 * Column. White glass is used when LocalIsLight and isLightTheme hold and LocalGlassBorder is off.
 * Nebula is used when LocalIsLight holds but isLightTheme does not. Otherwise it falls back to a
 * base background that glass and border options can extend. The caller's modifier comes first in
 * every chain, so its size and offsets apply outside the clip.
 */
@Composable
@JvmName("GlassCard_yKXItOI")
fun GlassCard(
    modifier: Modifier = Modifier,
    containerColor: Color = bgSurface,
    accent: Color? = null,
    highlighted: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // These two flags never hold together, and both are false whenever LocalIsLight is false.
    val nebulaActive = LocalIsLight.current && !isLightTheme
    val lightActive = LocalIsLight.current && isLightTheme
    val lightBorder = LocalGlassBorder.current
    val glassSurface = LocalGlassEnabled.current
    // Checked top-down, so nebula gets 20dp even when glass is enabled. Glass or border gives
    // 22dp, a plain light theme 20dp and dark 16dp.
    val radius = when {
        nebulaActive -> 20.dp
        glassSurface || lightBorder -> 22.dp
        isLightTheme -> 20.dp
        else -> 16.dp
    }
    // Only read as the 1dp border color in the fallback branch when lightBorder is off; the other
    // two branches draw their own borders.
    val cardBg = when {
        nebulaActive -> tealHintSurface.copy(alpha = 0.28f)
        LocalGlassEnabled.current -> glassLight.copy(alpha = LocalGlassAlpha.current)
        lightBorder -> Color.White.copy(alpha = 0.95f)
        isLightTheme -> Color(0xFFE4DCCF)
        else -> neutralOverlay(0.08f)
    }
    val shape = RoundedCornerShape(radius)
    // With LocalGlassBorder on, a light card skips white glass and takes the fallback branch with
    // its gradient border instead.
    val whiteGlass = lightActive && !lightBorder

    // ── ROLE-BASED SURFACE STYLING ─────────────────────────────────────
    val roleModifier = when {
        whiteGlass -> {
            // A highlighted card gets a slightly thinner white tint (0.34 vs 0.4) but a stronger
            // accent wash (0.12 vs 0.06), so the accent shows through more.
            val tint = if (highlighted) Color.White.copy(alpha = 0.34f) else Color.White.copy(alpha = 0.4f)
            modifier
                .clip(shape)
                .background(tint)
                .drawBehind {
                    // Soft accent wash behind the card content
                    if (accent != null) {
                        // The rect covers the whole card, and the clip earlier in the chain keeps
                        // it inside the rounded corners.
                        drawRect(accent.copy(alpha = if (highlighted) 0.12f else 0.06f))
                    }
                }
                .border(
                    width = 1.dp,
                    brush = Brush.verticalGradient(
                        if (highlighted)
                            listOf(Color(0xFFE8CFC4), Color(0xFFD9B49F).copy(alpha = 0.7f))
                        else
                            listOf(Color.White.copy(alpha = 0.95f), Color(0xFFE6D6D6))
                    ),
                    shape = shape
                )
        }
        nebulaActive -> {
            val sea = LocalSeaTheme.current
            val fill = if (sea) Color(0xFF1E2A36) else Color.White
            // The sea variant uses a dense dark fill (0.7 highlighted, 0.64 otherwise), while the
            // plain nebula fill is a faint white veil of 0.08 or 0.065.
            val fillAlpha = if (sea) (if (highlighted) 0.7f else 0.64f) else (if (highlighted) 0.08f else 0.065f)
            modifier
                .clip(shape)
                .background(fill.copy(alpha = fillAlpha))
                .drawBehind {
                    // Soft accent wash behind the card content
                    if (accent != null) {
                        drawRect(accent.copy(alpha = if (highlighted) 0.16f else 0.08f))
                    }
                }
                .border(
                    width = 1.dp,
                    brush = Brush.verticalGradient(
                        when {
                            // Sea takes precedence over highlighted, so a highlighted sea card
                            // keeps the sand-toned border and only its top stop grows from 0.6 to
                            // 0.8 alpha.
                            sea -> listOf(
                                Color(0xFFD4BC9E).copy(alpha = if (highlighted) 0.8f else 0.6f),
                                Color(0xFFD4BC9E).copy(alpha = 0.32f)
                            )
                            highlighted -> listOf(
                                Color(0xFFD9B49F).copy(alpha = 0.55f),
                                Color(0xFFD9B49F).copy(alpha = 0.22f)
                            )
                            else -> listOf(Color.White.copy(alpha = 0.22f), Color.White.copy(alpha = 0.07f))
                        }
                    ),
                    shape = shape
                )
        }
        else -> {
            // Under premiumDark or a light theme the fill comes from ColorResolver, and
            // containerColor is ignored; only otherwise is containerColor passed through
            // adaptDeep.
            val baseBg = if (premiumDark || isLightTheme) ColorResolver.resolve() else adaptDeep(containerColor)
            val bgMod = modifier
                .clip(shape)
                .background(baseBg)
                .let {
                    // With glass enabled, a white sheen fading from 0.10 to 0.02 alpha is layered
                    // over the base fill from top to bottom.
                    if (LocalGlassEnabled.current) it.background(
                        Brush.verticalGradient(
                            listOf(
                                Color.White.copy(alpha = 0.10f),
                                Color.White.copy(alpha = 0.02f)
                            )
                        )
                    ) else it
                }
            // The border option adds a second white top fade and a three-stop diagonal border in
            // place of the flat cardBg border.
            if (lightBorder) {
                bgMod
                    .background(
                        Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.35f), Color.Transparent))
                    )
                    .border(
                        width = 1.dp,
                        brush = Brush.linearGradient(
                            listOf(Color.White, Color(0xFFD9CCE8), Color(0xFFE6D2B0))
                        ),
                        shape = shape
                    )
            } else {
                bgMod.border(width = 1.dp, color = cardBg, shape = shape)
            }
        }
    }

    // Padding is applied after the background and border, so it insets the content inside the card
    // rather than around it.
    Column(
        modifier = roleModifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}


/**
 * Draws a circular badge with a gold diagonal gradient and a faint white rim, and centres a
 * decorative icon at 55% of the badge size, e.g. 17.6dp in the default 32dp badge.
 */
@Composable
fun GoldPlayBadge(vector: ImageVector, modifier: Modifier = Modifier, size: Dp = 32.dp) {
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(
                Brush.linearGradient(
                    listOf(Color(0xFFF1D7A8), goldMid(), Color(0xFFB98C52))
                )
            )
            .border(1.dp, Color.White.copy(alpha = 0.35f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(vector, null, Modifier.size(size * 0.55f), tint = premiumTextDark)
    }
}

/**
 * Clips a box to rounded corners and fills it with a linear gradient of the given colors passed
 * through cardBrush. It also tells the content whether the gradient is dark.
 */
@Composable
fun GradientBox(
    list: List<Color>,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 16.dp,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(Brush.linearGradient(list).cardBrush()),
        contentAlignment = Alignment.TopStart
    ) {
        // Dark means a mean luminance below 0.4. For example, black and white average 0.5, which
        // gives false. The isNotEmpty guard makes an empty list give false rather than averaging
        // nothing.
        CompositionLocalProvider(
            LocalKeepLightColors provides (list.isNotEmpty() && list.map { it.luminance() }.average() < 0.4)
        ) {
            content()
        }
    }
}

/**
 * Draws a circular icon badge in one of three looks: a solid contrast-checked disc with a white
 * icon on light cards, a neutral dark disc with a warm icon under nebula, or a translucent tint of
 * the given color otherwise.
 */
@Composable
fun HarmonyIconBadge(
    vector: ImageVector,
    color: Color,
    modifier: Modifier = Modifier,
    size: Dp = 36.dp
) {
    val nebulaActive = LocalIsLight.current && !isLightTheme
    val lightActive = LocalIsLight.current && isLightTheme
    val lightBorder = LocalGlassBorder.current
    // Nebulaactive is always dark → always use dark path
    // Lightactive: light-card mode uses gradient; glassborder skips it
    val lightCard = lightActive && !lightBorder
    if (lightCard) {
        // Alpha is forced to 1 before ensureContrast, so a translucent input still yields an
        // opaque disc. The gradient then runs from 85% alpha at the centre to full at the rim.
        val safe = color.copy(alpha = 1f).ensureContrast()
        Box(
            modifier
                .size(size)
                .clip(CircleShape)
                .background(
                    Brush.radialGradient(
                        listOf(
                            safe.copy(alpha = 0.85f),
                            safe
                        )
                    )
                )
                .border(1.dp, Color.White.copy(alpha = 0.8f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = vector,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(size * 0.55f)
            )
        }
    } else {
        // In nebula mode the given color is unused for fill, border and tint alike; all three are
        // fixed values.
        val interiorBg = if (nebulaActive) Brush.radialGradient(
            listOf(Color.White.copy(alpha = 0.1f), Color.Black.copy(alpha = 0.3f))
        ) else Brush.radialGradient(
            listOf(color.copy(alpha = 0.28f), color.copy(alpha = 0.08f))
        )
        Box(
            modifier
                .size(size)
                .clip(CircleShape)
                .background(interiorBg)
                .border(
                    1.dp,
                    color = if (nebulaActive) Color.White.copy(alpha = 0.14f) else color.copy(alpha = 0.35f),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                vector,
                null,
                Modifier.size(size * 0.55f),
                tint = if (nebulaActive) Color(0xFFE8C79E) else color
            )
        }
    }
}

/**
 * Renders italic Playfair text, dark on a light theme and goldDark otherwise. fontSize is a plain
 * number read as sp.
 */
@Composable
fun HarmonyItalicAccent(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Int = 20,
    textAlign: TextAlign = TextAlign.Center
) {
    Text(
        text = text,
        modifier = modifier, color = if (isLightTheme) Color(0xFF2E2328) else goldDark(),
        fontSize = fontSize.sp,
        fontStyle = FontStyle.Italic,
        fontWeight = FontWeight.Normal,
        fontFamily = playfairFamily,
        textAlign = textAlign
    )
}

/**
 * Draws four faint concentric rings, one per quadrant alpha, plus a progress arc over the
 * innermost ring, with the raw progress value printed as a percentage in the centre.
 */
@Composable
fun HarmonyRingsGraphic(
    progress: Int,
    topLeftAlpha: Float,
    topRightAlpha: Float,
    bottomLeftAlpha: Float,
    bottomRightAlpha: Float,
    modifier: Modifier = Modifier,
    size: Dp = 104.dp
) {
    val dashMatch = isLightTheme

    Box(modifier.size(size), contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            val circleColor = if (dashMatch) Color(0xFF2D7A6F) else Color.White
            val stroke = 5.dp.toPx()
            // half is the radius to the edge of the square canvas. Each stroke is centred on its
            // radius, so 2.5dp of the 5dp stroke lies outward. Even the outermost ring, inset 5dp,
            // stays inside the bounds.
            val half = this.size.minDimension / 2f

            // One faint ring per quadrant value, inset towards the centre
            listOf(
                18f to topLeftAlpha,
                13f to topRightAlpha,
                9f to bottomRightAlpha,
                5f to bottomLeftAlpha
            ).forEach { (inset, alpha) ->
                drawCircle(
                    color = circleColor.copy(alpha = alpha.coerceIn(0f, 1f)),
                    radius = (half - inset.dp.toPx()).coerceAtLeast(0f),
                    style = Stroke(width = stroke)
                )
            }

            // The arc uses the same 18dp inset as the top-left ring, so it traces over that ring.
            // At the default 104dp, half is 52dp and r is 34dp.
            val r = (half - 18.dp.toPx()).coerceAtLeast(0f)
            // Starts at twelve o'clock and sweeps clockwise. Progress is clamped to 0..100, so 25
            // sweeps 90° and 150 draws a full circle.
            drawArc(
                color = circleColor,
                startAngle = -90f,
                sweepAngle = 360f * progress.coerceIn(0, 100) / 100f,
                useCenter = false,
                topLeft = Offset(center.x - r, center.y - r),
                size = Size(r * 2, r * 2),
                style = Stroke(stroke, cap = StrokeCap.Round)
            )
        }
        Text("$progress%", Modifier, textPrimary, 18.sp, fontWeight = FontWeight.Normal, maxLines = 1)
    }
}

/**
 * Shows a rounded text bubble tinted with the given color at 10% fill and 30% border, or in nebula
 * mode a resolved background with a teal-hint border.
 */
@Composable
fun InsightBubble(text: String, color: Color, modifier: Modifier = Modifier) {
    val nebulaActive = LocalIsLight.current && !isLightTheme
    // Nebulaactive is dark → use dark deep-bg variant; otherwise a tint of the given color
    Row(
        modifier
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(
                if (nebulaActive) ColorResolver.resolve() else color.copy(alpha = 0.1f)
            )
            .border(
                1.dp,
                if (nebulaActive) tealHintSurface.copy(alpha = 0.28f) else color.copy(alpha = 0.3f),
                RoundedCornerShape(16.dp)
            )
            .padding(14.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top
    ) {
        Text(text, color = textPrimary, fontSize = 13.sp, lineHeight = 20.sp, modifier = Modifier.weight(1f))
    }
}

/**
 * Shows a full-width amber notice, 12% fill and 35% border, with a signal emoji and the message
 * text taking the remaining width.
 */
@Composable
fun OfflineBanner(
    modifier: Modifier = Modifier,
    text: String = "You're offline — this will sync once you're back online."
) {
    val banner = amberSoft
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(banner.copy(alpha = 0.12f))
            .border(1.dp, banner.copy(alpha = 0.35f), RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text("📡", fontSize = 16.sp)
        Text(
            text,
            modifier = Modifier.weight(1f),
            color = textPrimary,
            fontSize = 12.sp,
            lineHeight = 16.sp,
        )
    }
}

/**
 * Fills all available space and centres an emoji with muted message text, for screens that have
 * nothing to show while offline.
 */
@Composable
fun OfflineEmptyState(
    modifier: Modifier = Modifier,
    text: String = "You're offline. This will load as soon as you're back online."
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("📡", fontSize = 40.sp)
        Spacer(Modifier.height(12.dp))
        Text(
            text,
            color = textMuted,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
    }
}

/**
 * Draws a 6dp rounded track with a fill whose width is the clamped progress fraction. For example,
 * 0.3 fills 30% of the width, and any negative value draws no fill.
 */
@Composable
@JvmName("ProgressBar__RWsq2U")
fun ProgressBar(progress: Float, color: Color, modifier: Modifier = Modifier, trackColor: Color = color.copy(alpha = 0.2f)) {
    // In nebula mode both color and trackColor are ignored in favour of a white track and a
    // bronze-to-gold fill.
    val nebulaActive = LocalIsLight.current && !isLightTheme
    // Nebulaactive is always dark; otherwise the bar uses the given color
    Box(
        modifier = modifier
            .height(6.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(
                if (nebulaActive) Color.White.copy(alpha = 0.10f) else trackColor
            ),
        contentAlignment = Alignment.TopStart
    ) {
        val fillBrush = if (nebulaActive) {
            androidx.compose.ui.graphics.Brush.horizontalGradient(
                listOf(prefBronze, goldDark(), goldBright)
            )
        } else {
            androidx.compose.ui.graphics.Brush.horizontalGradient(
                listOf(color, color.copy(alpha = 0.8f))
            )
        }
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .clip(RoundedCornerShape(4.dp))
                .background(fillBrush)
        )
    }
}

/**
 * Shows a cropped screen photo that may rotate daily among numbered drawable variants. Its
 * defaults chain together: rounded false makes selected true, which makes inset 84dp. Selected
 * photos fade out at the bottom, and the inset pulls the image up over whatever lies above it.
 */
@Composable
fun ScreenPhoto(
    resId: Int,
    modifier: Modifier = Modifier,
    size: Dp = 210.dp,
    rounded: Boolean = false,
    selected: Boolean = !rounded,
    inset: Dp = if (selected) 84.dp else 0.dp
) {
    val picShape = RoundedCornerShape(if (rounded) 22.dp else 0.dp)
    // Rotate the screen's art day by day through its numbered drawable
    // variants (2..9, stopping at the first missing one) and the given id.
    val context = LocalContext.current
    // Keyed on resId, so the day's pick stays fixed while this call site remains composed; a new
    // day only takes effect after resId changes or the composable re-enters composition.
    val id = remember(resId) {
        // Whole days since the Unix epoch, counted by integer division by the milliseconds in a
        // day.
        val epochDay = System.currentTimeMillis() / 86_400_000L
        val r = context.resources
        // getResourceEntryName throws for an id it cannot resolve. runCatching turns that into
        // null, and the photo then simply uses resId.
        val name = runCatching { r.getResourceEntryName(resId) }.getOrNull()
        if (name != null) {
            // getIdentifier returns 0 for a missing name, and takeWhile stops at the first gap. So
            // if name_2, name_3 and name_5 exist, only _2 and _3 join the pool. Appending resId
            // keeps the pool non-empty.
            val pool = (2..9)
                .map { index -> r.getIdentifier("${name}_$index", "drawable", context.packageName) }
                .takeWhile { it != 0 } + listOf(resId)
            // With a pool of [_2, _3, resId] and epochDay 20000, 20000 % 3 is 2, which picks resId
            // itself.
            pool[(epochDay % pool.size).toInt()]
        } else {
            resId
        }
    }
    Image(
        painter = painterResource(id = id),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .then(
                if (inset > 0.dp) Modifier.layout { measurable, constraints ->
                    // Pull the photo up by the inset
                    val placeable = measurable.measure(constraints)
                    // The child is still measured at its full height. For example, 210dp with an
                    // 84dp inset reports 126dp to the parent and draws 84dp above its own top.
                    val top = inset.roundToPx()
                    // Coerced so an inset larger than the photo reports zero height rather than a
                    // negative one.
                    layout(placeable.width, (placeable.height - top).coerceAtLeast(0)) {
                        placeable.place(0, -top)
                    }
                } else Modifier
            )
            .fillMaxWidth()
            .height(size)
            .clip(picShape)
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                drawContent()
                // DstIn keeps the photo scaled by the mask alpha. The top 60% stays opaque, and
                // alpha falls to zero toward the bottom, so at 210dp the fade starts at 126dp.
                if (selected) {
                    // Fade the lower edge of the photo out
                    drawRect(
                        Brush.verticalGradient(
                            listOf(Color.Black, Color.Transparent),
                            startY = this.size.height * 0.6f,
                            endY = this.size.height
                        ),
                        blendMode = BlendMode.DstIn
                    )
                }
            }
    )
}

/**
 * Lays out a title and an optional gold text button at opposite ends of a padded row. The button
 * appears only when action is non-null, and onAction defaults to doing nothing.
 */
@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier, action: String? = null, onAction: () -> Unit = {}) {
    Row(
        modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        if (action != null) TextButton(onClick = onAction) { Text(action, color = goldText, fontSize = 13.sp) }
    }
}

/**
 * Draws a track circle and a round-capped arc for a fractional progress, e.g. 0.75 sweeps 270°
 * clockwise from the top. It stacks the value and unit in the centre, and LocalStripEmoji switches
 * to a thinner, scaled layout.
 */
@Composable
fun StatRing(progress: Float, size: Dp, color: Color, value: String, unit: String, strokeWidth: Dp = 8.dp) {
    // In strip-emoji layouts the ring is thinner and the number is sized to the ring.
    val mobileRing = LocalStripEmoji.current
    // The gold ring applies only in strip-emoji mode outside a light theme; otherwise the given
    // color is used.
    val ringColor = if (mobileRing && !isLightTheme) goldDark() else color
    // Strip-emoji mode draws at 45% of the width, so the default 8dp becomes 3.6dp.
    val stroke = if (mobileRing) strokeWidth * 0.45f else strokeWidth
    val trackColor = if (mobileRing) Color.White.copy(alpha = 0.1f) else color.copy(alpha = 0.15f)
    Box(Modifier.size(size), contentAlignment = Alignment.Center) {
        Canvas(Modifier.size(size)) {
            drawCircle(trackColor, style = Stroke(stroke.toPx()))
            drawArc(
                ringColor, startAngle = -90f,
                sweepAngle = 360f * progress, useCenter = false,
                style = Stroke(stroke.toPx(), cap = StrokeCap.Round)
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            if (mobileRing) {
                // Size the number to this ring, and shrink it further for
                // values longer than six characters.
                val base = (size.value * 0.24f).coerceIn(18f, 52f)
                // Values over six characters shrink proportionally. An eight-character value
                // scales by 0.75, so 28.8 becomes 21.6sp, with a 14sp floor.
                val digits = if (value.length > 6) 6f / value.length else 1f
                Text(
                    value,
                    color = textPrimary,
                    fontSize = (base * digits).coerceAtLeast(14f).sp,
                    fontWeight = FontWeight.Light,
                    lineHeight = (base * digits * 1.15f).coerceAtLeast(16f).sp,
                    softWrap = false,
                    maxLines = 1
                )
                Spacer(Modifier.height(2.dp))
                // The unit scales to 8.5% of the ring, clamped to 10..14sp; a 120dp ring gives
                // 10.2sp.
                Text(
                    unit,
                    color = textMuted,
                    fontSize = (size.value * 0.085f).coerceIn(10f, 14f).sp,
                    letterSpacing = 0.4.sp,
                    maxLines = 1
                )
            } else {
                Text(value, color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Text(unit, color = textMuted, fontSize = 10.sp)
            }
        }
    }
}

/**
 * Returns this modifier with a remembered FocusRequester attached, and once on entering
 * composition requests focus and shows the software keyboard. It must be called during
 * composition, and the keyboard step is skipped when no controller is provided.
 */
@Composable
fun Modifier.focusOnOpen(): Modifier {
    val requester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // The Unit key runs this only once per entry into composition. The effect runs after the
    // modifier is applied, so the requester is already attached when focus is requested.
    LaunchedEffect(Unit) {
        requester.requestFocus()
        keyboard?.show()
    }
    return this.focusRequester(requester)
}
