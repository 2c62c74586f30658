/*
 * Holds shared composable lambdas for an audio prayer screen. Because they are `val`s in an
 * object, each lambda is built once and reused. The title lambda sizes its text by name length.
 * The icon lambdas draw white icons. The `RowScope` lambdas supply the contents of button rows.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forward30
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object AudioPrayerSingletons {
    /**
     * A blank name is drawn as a single space. A 200-character name fails the first check (over
     * 260) and passes the second (over 160), so it gets 19sp text with 27sp line height.
     */
    val audioPrayerTitle: @Composable AnimatedContentScope.(String) -> Unit = { prayerName ->
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = prayerName.ifBlank { " " },
            color = Color.White,
            fontSize = when {
                // The longest threshold is tested first, because any length over 260 is also over
                // 160; swapping the branches would leave 16sp unreachable.
                prayerName.length > 260 -> 16.sp
                prayerName.length > 160 -> 19.sp
                else -> 22.sp
            },
            fontFamily = FontFamily.Serif,
            textAlign = TextAlign.Center,
            lineHeight = when {
                // Line height uses the same thresholds as font size and stays near 1.4 times it
                // (16/23, 19/27, 22/32).
                prayerName.length > 260 -> 23.sp
                prayerName.length > 160 -> 27.sp
                else -> 32.sp
            }
        )
    }

    val minimize: @Composable () -> Unit = {
        Icon(Icons.Default.KeyboardArrowDown, contentDescription = "Minimize", tint = Color.White)
    }

    val soundSettings: @Composable () -> Unit = {
        Icon(Icons.Default.Tune, contentDescription = "Sound settings", tint = Color.White)
    }

    /**
     * Sized to 30dp to match `forward30`, so the two seek buttons look the same.
     */
    val back15: @Composable () -> Unit = {
        Icon(
            Icons.Default.Replay10,
            contentDescription = "Back 15 seconds",
            modifier = Modifier.size(30.dp),
            tint = Color.White
        )
    }

    val forward30: @Composable () -> Unit = {
        Icon(
            Icons.Default.Forward30,
            contentDescription = "Forward 30 seconds",
            modifier = Modifier.size(30.dp),
            tint = Color.White
        )
    }

    /**
     * The icon has no content description, since the "Begin" text beside it already names the
     * action; a 6dp spacer separates the two.
     */
    val begin: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.PlayArrow, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text("Begin", fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }

    val done: @Composable RowScope.() -> Unit = {
        Text("Done", fontWeight = FontWeight.Bold)
    }

    /**
     * Colors for this row and `goBack` come from `AppColors`, not from the white used by the icons
     * above.
     */
    val seePlans: @Composable RowScope.() -> Unit = {
        Text("See plans", color = AppColors.goldText, fontWeight = FontWeight.SemiBold)
    }

    val seeHowCalm: @Composable RowScope.() -> Unit = {
        Text("💓 See how calm you are now", fontWeight = FontWeight.Bold)
    }

    val goBack: @Composable RowScope.() -> Unit = {
        Text("Go back", color = AppColors.textMuted)
    }
}
