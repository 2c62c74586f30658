package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The shared pieces of the care screens (Body & energy, temperature, recovery).

/** Screen header: back button, a small coloured kicker and the title. */
@Composable
fun CareHeader(kicker: String, title: String, color: Color, onBack: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(start = 8.dp, top = 40.dp, end = 20.dp, bottom = 8.dp)) {
        TextButton(onClick = onBack) { Text("‹", fontSize = 24.sp, color = MaterialTheme.colorScheme.onSurface) }
        Text(kicker, Modifier.padding(start = 12.dp), color = color, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        Text(title, Modifier.padding(start = 12.dp), color = MaterialTheme.colorScheme.onSurface, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
    }
}

/** A rounded card, outlined in color when one is given. */
@Composable
fun CareCard(color: Color? = null, content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(18.dp)
    Column(
        Modifier.padding(horizontal = 20.dp).fillMaxWidth().clip(shape)
            .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.05f))
            .border(1.dp, color?.copy(alpha = 0.4f) ?: Color.Transparent, shape)
            .padding(16.dp),
        content = content,
    )
}

@Composable
fun CareTitle(text: String) {
    Text(text, Modifier.padding(bottom = 6.dp), color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}

/** One line per item, each led by mark in color. */
@JvmName("CareBullets_XO_JAsU") // the name Java callers use (BodyEnergyComposables)
@Composable
fun CareBullets(items: List<String>, mark: String, color: Color) {
    for (item in items) {
        Row(Modifier.padding(vertical = 3.dp)) {
            Text(mark, Modifier.padding(end = 8.dp), color = color, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Text(item, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f), fontSize = 13.sp, lineHeight = 18.sp)
        }
    }
}

/** A rounded button filled with color; a disabled pill is faded and ignores taps. */
@Composable
fun CarePill(label: String, color: Color, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    Text(
        label,
        modifier.clip(RoundedCornerShape(22.dp)).background(color.copy(alpha = if (enabled) 1f else 0.4f))
            .clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center,
    )
}

/** The same pieces, for callers that name them through CareComponents. */
object CareComponents {
    @Composable
    fun CareHeader(kicker: String, title: String, color: Color, onBack: () -> Unit) = unnamed.CareHeader(kicker, title, color, onBack)

    @Composable
    fun CareCard(color: Color? = null, content: @Composable ColumnScope.() -> Unit) = unnamed.CareCard(color, content)

    @Composable
    fun CareTitle(text: String) = unnamed.CareTitle(text)
}
