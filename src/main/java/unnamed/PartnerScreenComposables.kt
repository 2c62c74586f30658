/*
 * Holds the fixed text blocks for the partner-pairing screen: two explanatory card bodies, plus
 * the labels for buttons and the end-partnership dialog. Most functions are extensions of
 * ColumnScope or RowScope, so they can only be called inside a Column or a Row, such as a button's
 * content lambda. None of them keeps any state. The colours all come from AppColors.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object PartnerScreenComposables {

    /**
     * Lays out a title, three bullets, and then a smaller muted footnote. The 6 dp top padding
     * separates the footnote from the last bullet.
     */
    @Composable
    fun ColumnScope.partnerCanSeeContent() {
        cardTitleItem("What your partner can see")
        bulletItem("The name you choose to give them.")
        bulletItem("Only if you switch them on: how many days you've been free (the date your streak began), the date of your last check-in, and a message when you slip or when the protection on your phone is switched off.")
        bulletItem("The kind words and requests for support you send each other.")
        // The 12 sp size, 17 sp line height and muted colour mark this as secondary to the bullets
        // above it. storesContent repeats the same style for its own footnote.
        Text(
            "Never what you're working on, your urge log, your reasons, or anything else in Freedom. If you share your streak, your partner will see it start over after a slip.",
            color = AppColors.textMuted,
            fontSize = 12.sp,
            modifier = Modifier.padding(top = 6.dp),
            lineHeight = 17.sp,
        )
    }

    @Composable
    fun ColumnScope.storesContent() {
        cardTitleItem("What Brightpath stores")
        Text(
            "That the two of you are paired, the items above that you switched on, and your messages. It doesn't store what you're working on. Ending the partnership deletes your shared items and messages, and deleting your account removes them too.",
            color = AppColors.textSecondary,
            fontSize = 13.sp,
            lineHeight = 19.sp,
        )
        Text(
            "Messages show up when either of you opens the app, or within about 15 minutes or more (later in battery saver) as a quiet notification that doesn't say what it's about. This isn't an emergency line. If you need someone now, call your trusted person, or call or text 988.",
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.textMuted,
            fontSize = 12.sp,
            lineHeight = 17.sp,
        )
    }

    @Composable
    fun RowScope.inviteCodeContent() {
        Text("I have an invitation code", color = AppColors.textPrimary)
    }

    @Composable
    fun RowScope.shareInvitationContent() {
        Text(
            "Share the invitation",
            color = AppColors.premiumText,
            fontWeight = FontWeight.Bold,
        )
    }

    @Composable
    fun RowScope.backContent() {
        Text("Back", color = AppColors.textMuted)
    }

    /**
     * This has no scope receiver, so it can fill a slot outside a Row or Column, such as a dialog
     * title.
     */
    @Composable
    fun endPartnershipTitleContent() {
        Text("End this partnership?", color = AppColors.textPrimary)
    }

    @Composable
    fun RowScope.keepItContent() {
        Text("Keep it", color = AppColors.textMuted)
    }

    @Composable
    fun endPartnershipBodyContent() {
        Text(
            "What you've shared and the messages you sent are deleted from the server, and your partner is told it has ended.",
            color = AppColors.textSecondary,
        )
    }

    @Composable
    fun RowScope.struggleContent() {
        // No colour is set here, so the text takes the content colour of the surrounding Material
        // component.
        Text("I'm struggling right now", fontWeight = FontWeight.Bold)
    }

    @Composable
    fun RowScope.endItContent() {
        // The warning colour and bold weight set the destructive choice apart from "Keep it",
        // which is muted.
        Text("End it", color = AppColors.warning, fontWeight = FontWeight.Bold)
    }

    @Composable
    fun writeOwnContent() {
        // Only the size is set, so the colour and weight come from the surrounding content.
        Text("Write your own", fontSize = 13.sp)
    }

    @Composable
    fun RowScope.clearThisContent() {
        Text("Clear this", color = AppColors.premiumText, fontWeight = FontWeight.Bold)
    }
}
