// A button drawn as a glass card (CardsKt to the Java callers).
@file:JvmName("CardsKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** A glass card with [label] that calls [onClick] when pressed. */
@Composable
fun glassButton(label: String, modifier: Modifier, onClick: () -> Unit) {
    GlassCard(modifier.clickable(onClick = onClick)) {
        Text(label, color = getTextPrimary(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}
