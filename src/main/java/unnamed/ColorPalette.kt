package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The colours one theme gives the screens: three background layers, four text strengths, a
 * warning colour and three accent text colours. isLight tells whether the backgrounds are light,
 * so text colours are dark. AlvaLioTheme provides one through LocalPalette; the glass wrappers
 * provide translucent copies of it.
 */
data class ColorPalette(
    val bgDark: Color,
    val bgSurface: Color,
    val bgCard: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textMuted: Color,
    val textSubtle: Color,
    val warning: Color,
    val isLight: Boolean,
    val purpleText: Color,
    val greenText: Color,
    val goldText: Color,
)
