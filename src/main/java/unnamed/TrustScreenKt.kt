/*
 * Shows a fixed screen of three titled cards of bullet text, each ending in a link that passes a
 * destination constant to the caller's navigate callback. TrustScreen hands header text, a color
 * and onBack to DetailScreen and supplies the cards as its content. Block wraps a title, bullets
 * and a footer slot in a GlassCard, and Link draws the tappable footer label. No state is kept:
 * taps only reach navigate or onBack.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun Link(label: String, onClick: () -> Unit) {
    // Appends " ›" to the label; because clickable comes before padding, the 4dp top padding is
    // inside the tappable area.
    Text(
        "$label ›",
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        color = purpleText,
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(top = 4.dp),
    )
}

@Composable
private fun Block(title: String, lines: List<String>, footer: @Composable () -> Unit) {
    GlassCard(Modifier
        .padding(horizontal = 20.dp, vertical = 6.dp)
        .fillMaxWidth()) {
        Text(title, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // One value sets both the gap under the title and the gap under each bullet, so changing
        // it keeps them equal.
        val spacing = 6f
        Spacer(Modifier.height(spacing.dp))

        // An empty list draws only the title, its spacer and the footer.
        for (line in lines) {
            val text = "• $line"
            Text(
                text,
                color = textMuted,
                fontSize = 13.sp,
                lineHeight = 19.sp,
                modifier = Modifier.padding(bottom = spacing.dp)
            )
        }

        // The footer follows the last bullet, so the gap above a Link is 6dp + 4dp = 10dp.
        footer()
    }
}

@Composable
fun TrustScreen(navigate: (Int) -> Unit, onBack: () -> Unit) {
    DetailScreen(
        "🤝 OUR PROMISES",
        "How we treat you",
        "Short and plain. The full text is in the Privacy Policy and Terms.",
        sapphire,
        onBack,
    ) {
        // The trailing lambda after the list is the footer slot.
        Block(
            "🔒 Your data",
            listOf(
                "We do not sell your personal information. There are no ad networks in Pathway.",
                "Your mood check-ins stay on your phone. Your journal and prayers are only copied off it if you turn on backup.",
                "Backup is encrypted with a recovery code only you hold. We can't open it and we can't recover the code for you.",
                "Sharing your cycle with your partner sends only your phase dates, never symptoms, notes or moods. You choose how long the code works.",
                "Turn backup off and it's deleted.",
            )
        ) { Link("Read the Privacy Policy") { navigate(AppDestinations.PRIVACY) } }

        Block(
            "💳 Paying",
            listOf(
                "Most of Pathway is free for good. Safety help, including 988 and the mood check, is always free.",
                "Plans renew each month or year until you cancel. The price you see is the price you pay.",
                "If a plan is going to end, we tell you three days before, not after.",
            )
        ) { Link("See plans") { navigate(AppDestinations.PREMIUM) } }

        Block(
            "🚪 Leaving",
            listOf(
                "Cancel any time at pathway.example/manage. You keep your plan until the end of the time you've paid for.",
                "Subscribed through Google Play? Cancel it in Google Play.",
                "New phone? Restore from Backup & restore with your recovery code.",
            )
        ) { Link("Backup & restore") { navigate(AppDestinations.BACKUP) } }

        // Adds 80dp of blank space after the last card.
        Spacer(Modifier.height(80.dp))
    }
}
