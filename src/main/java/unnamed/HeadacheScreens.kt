// The headache entry card the Vitality and Cycle screens show (HeadacheScreensKt facade).
@file:JvmName("HeadacheScreensKt")
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The headache card: the Headaches screen's title and line (DetailScreens' HeadachesScreen). */
@Composable
@Suppress("UNUSED_PARAMETER")
fun HeadacheEntryCard(appState: AppState, onNavigate: (Int) -> Unit) {
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text("Headaches & your cycle", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text("Log headaches to see if they line up with your period.", color = AppColors.textMuted, fontSize = 12.sp)
    }
}
