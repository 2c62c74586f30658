// Theme colours the challenges screen calls by names of its own: the glass cards' glow tint.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The glow colour of the challenges screen's glass cards: the app accent. */
@Composable
fun glassTint(): Color = Accent
