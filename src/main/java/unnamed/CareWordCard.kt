// The day's word card of the care screens (CareWordCardKt to the Java callers).
@file:JvmName("CareWordCardKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The day's word: with faith content on, the verse, its reference and a prayer (tappable when
 * [onClick] is given); otherwise the day's tip.
 */
@Composable
fun CareWordCard(faith: Boolean, word: String, source: String, prayer: String, tip: String, onClick: (() -> Unit)? = null) {
    CareCard {
        Column(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier) {
            if (faith) {
                CareTitle("📖 A word for today")
                Spacer(Modifier.height(6.dp))
                Text(word, color = HsTheme.textPrimary, fontSize = 14.sp, lineHeight = 20.sp)
                Text(source, color = HsTheme.textMuted, fontSize = 12.sp)
                Spacer(Modifier.height(8.dp))
                Text(prayer, color = HsTheme.textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
            } else {
                CareTitle("💬 For today")
                Spacer(Modifier.height(6.dp))
                Text(tip, color = HsTheme.textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
            }
        }
    }
}
