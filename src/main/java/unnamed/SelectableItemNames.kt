// Names SelectableItemContent2 (the book picker's row) uses for theme colours.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's purple text colour, which marks the selected row (VectorPathHelpers.purpleTextColor reads the same). */
@Composable
fun purpleTextColor(): Color = AppColors.purpleText
