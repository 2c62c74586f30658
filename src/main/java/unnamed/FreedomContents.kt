/*
 * Supplies the fixed labels, icons and short notices that Freedom screens pass into buttons,
 * dialogs and cards as slot content. Each function takes no parameters and holds no state or
 * callbacks, so the caller owns clicks, enabled state and placement. Functions with a RowScope or
 * ColumnScope receiver can only be called inside a matching Row- or Column-scoped lambda, as
 * Material 3 button content is RowScope. The others fit any composable slot. Colours mostly come
 * from AppColors, with fixed white tints for text drawn over a coloured background.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * As a RowScope extension it can be called only inside a Row-scoped lambda, even though the body
 * uses no Row-specific modifier.
 */
@Composable
internal fun RowScope.unlockButtonContent() {
    Text("Unlock", color = AppColors.premiumText, fontWeight = FontWeight.Bold)
}

@Composable
internal fun whyDoingThisContent() {
    Text("Why I'm doing this", color = AppColors.textPrimary)
}

@Composable
internal fun settingsIconContent() {
    // The second argument is the content description that accessibility services read, so this
    // icon is announced rather than treated as decorative.
    Icon(Icons.Default.Settings, "Freedom settings", tint = AppColors.textMuted)
}

@Composable
internal fun RowScope.keepContent() {
    Text("Keep", color = AppColors.textMuted)
}

@Composable
private fun backIconContent() {
    // The auto-mirrored arrow flips under right-to-left layouts, so it points the right way in
    // either direction.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = AppColors.textPrimary)
}

@Composable
internal fun RowScope.removeContent() {
    // The literal red goes through AppColors.readable, so what appears on screen is whatever that
    // function returns for it, not necessarily this exact value.
    Text("Remove", color = AppColors.readable(Color(0xFFF87171)), fontWeight = FontWeight.Bold)
}

@Composable
internal fun RowScope.eraseEverythingContent() {
    // Uses the same red and weight as removeContent; changing the colour in one place alone makes
    // the two destructive labels differ.
    Text("Erase everything", color = AppColors.readable(Color(0xFFF87171)), fontWeight = FontWeight.Bold)
}

@Composable
internal fun planCompleteContent() {
    // fillMaxWidth gives CenterHorizontally the full width to centre against; without it the
    // column is only as wide as its widest line.
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("🎉 Plan complete!", color = Color.White,
            fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        // The 30-day figure is fixed text and is not read from any plan length.
        Text("You've walked all 30 days. Keep going — the streak matters more than the plan.",
            color = Color.White.copy(alpha = 0.85f), fontSize = 13.sp, textAlign = TextAlign.Center)
    }
}

@Composable
internal fun RowScope.doneWithThisContent() {
    Text("Done with this", color = AppColors.purpleText, fontSize = 12.sp)
}

@Composable
internal fun eraseWarningContent() {
    Text(
        "Every counter, check-in, urge log and setting in Freedom is deleted " +
            "from this phone, along with its encryption key. This can't be undone.",
        color = AppColors.textSecondary,
    )
}

@Composable
internal fun ColumnScope.noPatternsContent() {
    Text(
        "Nothing stands out yet. Patterns need a few more days of logging, " +
            "and some people simply don't have a clear one.",
        color = AppColors.textSecondary,
        fontSize = 13.sp,
        lineHeight = 19.sp,
    )
}

@Composable
internal fun RowScope.iGaveInContent() {
    Text("I gave in", color = Color.White.copy(alpha = 0.8f))
}

@Composable
internal fun closeIconContent() {
    Icon(Icons.Default.Close, "Close", tint = Color.White)
}

@Composable
internal fun removingProgressContent() {
    // CenterVertically lines the 22 dp spinner up with the middle of the text line.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // No progress value is passed, so the indicator spins indefinitely until the caller stops
        // showing this content.
        CircularProgressIndicator(
            Modifier.size(22.dp),
            color = AppColors.purpleText,
            strokeWidth = 2.dp,
        )
        Spacer(Modifier.width(12.dp))
        Text("Removing everything from this phone.", color = AppColors.textSecondary)
    }
}

@Composable
internal fun erasingContent() {
    // The trailing ellipsis is a single Unicode character, not three dots.
    Text("Erasing…", color = AppColors.textPrimary)
}

@Composable
internal fun RowScope.cancelContent() {
    Text("Cancel", color = AppColors.textMuted)
}

@Composable
internal fun RowScope.saveContent() {
    Text("Save", color = AppColors.purpleText, fontWeight = FontWeight.Bold)
}

@Composable
internal fun RowScope.backToFreedomContent() {
    Text("Back to Freedom", color = AppColors.premiumText, fontWeight = FontWeight.Bold)
}

@Composable
internal fun RowScope.doneContent() {
    // No colour is set here, so the text takes the content colour its container provides.
    // saveLabelContent and needHelpContent work the same way.
    Text("Done", fontWeight = FontWeight.Bold)
}

@Composable
internal fun RowScope.okayNowContent() {
    Text("I'm okay now", color = Color.White.copy(alpha = 0.8f))
}

/**
 * Renders exactly like okayNowContent. Editing the wording or alpha in one does not change the
 * other.
 */
@Composable
internal fun RowScope.okayNowAltContent() {
    Text("I'm okay now", color = Color.White.copy(alpha = 0.8f))
}

@Composable
internal fun RowScope.backContent() {
    Text("Back", color = AppColors.textMuted)
}

@Composable
internal fun ColumnScope.helpInHurryContent() {
    // CardTitleSection draws the heading, and the body text follows it directly with no spacer.
    // whatTheseUseContent uses the same pattern.
    CardTitleSection("Help in a hurry")
    Text(
        "Long-press the AlvaLio icon and tap Need help now. It opens the " +
            "guided session straight away, even when Freedom is locked.",
        color = AppColors.textMuted, fontSize = 13.sp, lineHeight = 19.sp,
    )
}

@Composable
internal fun ColumnScope.whatTheseUseContent() {
    CardTitleSection("What these use")
    // Uses 12 sp text on a 17 sp line height, one step smaller than the 13 sp on 19 sp used by the
    // other notes.
    Text(
        "Your urge log, your Freedom check-ins and your slips, plus the sleep " +
            "and mood from your daily check-in and your step counts from the rest " +
            "of AlvaLio when you have them. It's all worked out on this phone. " +
            "Nothing about Freedom is sent anywhere.",
        color = AppColors.textMuted, fontSize = 12.sp, lineHeight = 17.sp,
    )
}

@Composable
internal fun RowScope.chooseContactsContent() {
    Text("Choose from contacts", color = AppColors.textPrimary)
}

/**
 * Renders the same as chooseContactsContent, so the two stay identical only if both are edited
 * together.
 */
@Composable
internal fun RowScope.chooseContactsPrimaryContent() {
    Text("Choose from contacts", color = AppColors.textPrimary)
}

@Composable
internal fun RowScope.saveButtonPurpleContent() {
    Text("Save", color = AppColors.purpleText, fontWeight = FontWeight.Bold)
}

@Composable
internal fun counterDeletedContent() {
    Text(
        "Its counter, check-ins and urge log are deleted from this phone. " +
            "This can't be undone.",
        color = AppColors.textSecondary,
    )
}

@Composable
internal fun RowScope.cancelPrimaryContent() {
    Text("Cancel", color = AppColors.textMuted)
}

@Composable
internal fun RowScope.saveLabelContent() {
    Text("Save", fontWeight = FontWeight.Bold)
}

@Composable
internal fun RowScope.cancelMutedContent() {
    Text("Cancel", color = AppColors.textMuted)
}

/**
 * Emits no UI, so passing it to a slot that requires a composable leaves that slot empty.
 */
@Composable
internal fun emptyContent() {
}

@Composable
internal fun RowScope.addAnotherContent() {
    Text("+ Add another", color = AppColors.purpleText, fontWeight = FontWeight.SemiBold)
}

@Composable
internal fun ColumnScope.privacyNoticeContent() {
    Text(
        "🔒 It's completely private",
        color = AppColors.textPrimary,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )
    // This 6 dp gap matches the one in planCompleteContent between a heading and its body.
    Spacer(Modifier.height(6.dp))
    Text(
        "What you share here stays on this phone, encrypted. It never shows up " +
            "anywhere else in AlvaLio, and it's left out of backups unless you " +
            "choose to include it. You can add a lock and erase it any time.",
        color = AppColors.textMuted,
        fontSize = 13.sp,
        lineHeight = 19.sp,
    )
}

@Composable
internal fun eraseDataQuestionContent() {
    Text("Erase Freedom data?", color = AppColors.textPrimary)
}

@Composable
internal fun someoneYouTrustContent() {
    Text("Someone you trust", color = AppColors.textPrimary)
}

@Composable
internal fun RowScope.cancelEraseContent() {
    Text("Cancel", color = AppColors.textMuted)
}

@Composable
internal fun RowScope.needHelpContent() {
    // At 17 sp this is the largest label here, and it sets no colour, so it follows its container
    // like doneContent.
    Text("I need help now", fontSize = 17.sp, fontWeight = FontWeight.Bold)
}

@Composable
internal fun RowScope.startAgainContent() {
    // Pairs premiumText with bold 16 sp, like the other premium-coloured labels but larger than
    // unlockButtonContent and backToFreedomContent.
    Text("Start again", color = AppColors.premiumText,
        fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
