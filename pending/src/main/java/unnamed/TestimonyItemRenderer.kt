/*
 * Draws one Prayer as a rounded card in a lazy list row, with its status in bold accent color
 * above its label, and the card and accent colors chosen by premiumDark.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun LazyItemScope.TestimonyItem(p: Prayer) {
    // Modifier order matters: the outer padding sits outside the clip and tint, so gaps between
    // cards stay clear, while the last padding insets the text inside the card.
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp).fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(
                if (premiumDark) premiumCardBackground
                else Color.White.copy(alpha = 0.1f)
            )
            .padding(14.dp)
    ) {
        Text(p.status, color = if (premiumDark) premiumAccent else AccentColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(p.label, color = textPrimary, fontSize = 16.sp, lineHeight = 23.sp)
    }
}
