package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app's accent colours, the same in every theme: the violet of buttons, selections and
 * sliders, the text colour on it, and the gold of progress and rewards. Under a premium glass
 * theme accentFill and accentTrack turn the violet gold.
 */
val Accent = Color(0xFF8B5CF6)

val OnAccent = Color.White

val Gold = Color(0xFFE0B45C)
