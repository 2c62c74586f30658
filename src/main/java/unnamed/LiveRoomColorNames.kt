// Names the live room files call things by, pointed at what the app has.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The red the live room's leave/end labels are drawn in (the theme's Rose). */
val dangerColor: Color get() = Rose

/** The colour of the feature checkmarks in the offer sheet: the sheet's own accent for its "WITH A PLAN" header. */
val checkmarkColor: Color @Composable get() = harmonyAccent

/** The spoken description of an icon: the label text as given. */
fun accessibilityLabel(label: String): String = label
