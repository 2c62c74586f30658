package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/** Device-aware frame wrapper on the app's dark background:
 *
 *    • phones (smallest screen width < 600dp) → content is passed through
 *      unchanged and fills the frame.
 *    • tablets/foldables (smallest width ≥ 600dp) → the same content is drawn
 *      inside a column of exactly [TabletMaxWidth], anchored top-center. */
internal val TabletMaxWidth = 600.dp

@Composable
internal fun TabletFrame(content: @Composable () -> Unit) {
    val config = LocalConfiguration.current
    // Smallest width does not change on rotation, so a device keeps one layout in both
    // orientations.
    val isTablet = config.smallestScreenWidthDp >= 600

    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .background(BgDark)
    ) {
        // Both branches call the same content; only the surrounding box differs.
        if (!isTablet) {
            // Phones: the content fills the whole frame.
            content()
        } else {
            // Tablets: the same content in a column of width TabletMaxWidth,
            // anchored top-center; the frame's BgDark background fills the
            // space beside it.
            Box(
                Modifier
                    .align(Alignment.TopCenter)
                    .width(TabletMaxWidth)
                    .fillMaxHeight()
            ) {
                // Here content is measured against the 600dp column, so its fillMaxWidth resolves
                // to 600dp, not the screen width.
                content()
            }
        }
    }
}
