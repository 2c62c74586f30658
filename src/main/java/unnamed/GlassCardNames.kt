package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * GlassCard as the screens call it with a border colour (drawn over the card's own border, on its
 * corner radius), glow or elevated (the card's highlighted look, glowColor its accent wash) and
 * inset (content a further 8dp in from the card's inner padding).
 */
@Composable
fun GlassCard(
    modifier: Modifier = Modifier,
    borderColor: Color? = null,
    glow: Boolean = false,
    inset: Boolean = false,
    elevated: Boolean = false,
    highlighted: Boolean = false,
    accent: Color? = null,
    glowColor: Color? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    val radius = glassCardRadius()
    GlassCard(
        modifier = if (borderColor != null) modifier.border(1.dp, borderColor, RoundedCornerShape(radius)) else modifier,
        containerColor = bgSurface,
        accent = accent ?: glowColor,
        highlighted = highlighted || glow || elevated,
    ) { if (inset) Column(Modifier.padding(8.dp), content = content) else content() }
}

/** A card glowing in the given colour; glowPadding insets its content as inset does. */
@Composable
fun GlassCard(modifier: Modifier = Modifier, glow: Color, glowPadding: Boolean = false, content: @Composable ColumnScope.() -> Unit) =
    GlassCard(modifier, glow = true, inset = glowPadding, glowColor = glow, content = content)

/** Kotlin callers name GlassCards.kt's composables through its file name (GlassCards.SectionHeader). */
typealias GlassCards = GlassCardNames

object GlassCardNames {
    @Composable
    fun GlassCard(
        modifier: Modifier = Modifier,
        containerColor: Color = bgSurface,
        color: Color = containerColor,
        content: @Composable ColumnScope.() -> Unit
    ) = unnamed.GlassCard(modifier, color, content = content)

    @Composable
    fun HarmonyIconBadge(vector: ImageVector, color: Color, modifier: Modifier = Modifier, size: Dp = 36.dp) =
        unnamed.HarmonyIconBadge(vector, color, modifier, size)

    @Composable
    fun GoldPlayBadge(vector: ImageVector, modifier: Modifier = Modifier, size: Dp = 32.dp) =
        unnamed.GoldPlayBadge(vector, modifier, size)

    @Composable
    fun HarmonyItalicAccent(text: String, modifier: Modifier = Modifier, size: Int = 20, textAlign: TextAlign = TextAlign.Center) =
        unnamed.HarmonyItalicAccent(text, modifier, size, textAlign)

    @Composable
    fun SectionHeader(title: String, modifier: Modifier = Modifier, action: String? = null, onAction: () -> Unit = {}) =
        unnamed.SectionHeader(title, modifier, action, onAction)
}

/** The theme's card brush (flat under PremiumDark), as GradientBox calls it. */
@Composable
fun Brush.cardBrush(): Brush = unnamed.cardBrush(this)

/** The colour darkened until it reads on the light backgrounds (readable). */
@Composable
fun Color.ensureContrast(): Color = readable(this)

/** GlassCard's corner radius in the current theme (the one GlassCards.kt draws), for a border laid over the card. */
@Composable
internal fun glassCardRadius(): Dp = when {
    LocalIsLight.current && !isLightTheme -> 20.dp
    LocalGlassEnabled.current || LocalGlassBorder.current -> 22.dp
    isLightTheme -> 20.dp
    else -> 16.dp
}
