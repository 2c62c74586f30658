// Three small cards of the faith screen that no file held: the crisis line, the prayer garden entry and what weighs on the user.
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

/** The crisis line for where the phone is (988 in the US, else the local emergency number), one tap to dial. */
@Composable
fun CrisisBox() {
    val context = LocalContext.current
    val region = remember { emergencyRegion(context) }
    val number = if (usesUsCrisisLine(region)) "988" else PhoneFormatter.format(region)
    GlassCard(Modifier.padding(start = 20.dp, end = 20.dp, bottom = 12.dp)) {
        Text(
            "If you might hurt yourself, call or text 988 in the US, or your local emergency number, right now. You don't have to carry this alone.",
            color = textPrimary, fontSize = 13.sp, lineHeight = 19.sp,
        )
        Text(
            "Call $number",
            Modifier.padding(top = 6.dp).clickable { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))) },
            color = purpleText, fontSize = 13.sp, fontWeight = FontWeight.Bold,
        )
    }
}

/** The way into the prayer garden, with the days of prayer that grew it. */
@Composable
fun PrayerGardenCard(state: AppState, onOpen: () -> Unit) {
    GlassCard(Modifier.padding(horizontal = 20.dp).clickable(onClick = onOpen)) {
        Text("🌱 Prayer Garden", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(
            "${state.prayerStreakDays} days of prayer in a row · open your garden →",
            Modifier.padding(top = 2.dp), color = textMuted, fontSize = 12.sp,
        )
    }
}

/** What the user named as weighing on them, with the invitation to hand it to God. */
@Composable
fun SpiritStressCard(@Suppress("UNUSED_PARAMETER") model: AppViewModel, state: AppState) {
    val named = state.namedStressors.size
    GlassCard(Modifier.padding(horizontal = 20.dp)) {
        Text("What's weighing on you", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(
            (if (named > 0) "You named $named things on your mind. " else "") +
                "\"Cast thy burden upon the Lord, and he shall sustain thee.\" — Psalm 55:22",
            Modifier.padding(top = 4.dp), color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp,
        )
    }
}
