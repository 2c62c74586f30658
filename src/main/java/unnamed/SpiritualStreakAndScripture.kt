/*
 * Draws two pieces of a home screen in Compose: a seven-day activity strip with a streak-shield
 * row, and a daily-verse panel with its action buttons. The public ColumnScope extensions
 * SpiritualStreakCard and ScripturePanel hand off to the private composables and pass their scope
 * along. Day cells are marked active by matching date strings from StreakRewards.dateDaysAgo
 * against AppState.activeDays. Sharing goes through one Boolean MutableState: VerseContent's share
 * buttons only set it to true, and ScripturePanel's LaunchedEffect, keyed on that value, clears it
 * and calls onShare.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Lays out seven equal-width day cells in a Row, each given Modifier.weight(1f), then a tappable
 * shield row that opens the PLAN tab.
 */
@Composable
private fun WeekStripAndShieldRow(
    model: AppViewModel,
    u: AppState,
    scope: ColumnScope
) {
    // These are reassigned on every loop pass, so at any moment they hold only the current day's
    // values.
    var labelFmt: DateFormat
    var date: String
    var active: Boolean
    var cal: Calendar
    var bgColor: Color
    var borderColor: Color
    var isToday: Boolean
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Created once per composition and reused to label each of the seven cells.
        labelFmt = SimpleDateFormat("EEEEE", Locale.getDefault())
        // One cell per day of the past week, oldest first, today last
        (6 downTo 0).forEach { daysAgo ->
            date = StreakRewards.dateDaysAgo(daysAgo)
            // A day counts as active only when the exact string from dateDaysAgo appears in
            // activeDays.
            active = u.activeDays.contains(date)
            isToday = daysAgo == 0
            // A separate Calendar is needed for the weekday label; for daysAgo = 3 it moves the
            // current date back three days.
            cal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Active days get a tinted fill and all other days a faint overlay.
                bgColor = when {
                    active -> NeutralColor().copy(alpha = 0.25f)
                    else -> NeutralOverlay(0.05f)
                }
                // The today check comes first, so today's cell has the gold border whether or not
                // it is active.
                borderColor = when {
                    isToday -> GoldDark
                    active -> AccentMuted.copy(alpha = 0.45f)
                    else -> NeutralOverlay(0.1f)
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .clipRounded(10f)
                        .background(bgColor)
                        .borderWithRadius(10f, 1.dp, borderColor),
                    contentAlignment = androidx.compose.ui.Alignment.Center
                ) {
                    // Active days show one glyph in the active colour; inactive days show an open
                    // circle in the inactive colour.
                    Text(
                        text = if (active) "\uD83D\uDD25" else "○",
                        color = if (active) activeDayIconColor() else inactiveDayIconColor(),
                        fontSize = 14.sp
                    )
                }
                addHeightSpacer(4f)
                // The last cell reads "Today" instead of a weekday name from labelFmt.
                Text(
                    text = if (daysAgo == 0) "Today" else labelFmt.format(cal.time),
                    color = textMuted,
                    fontSize = 10.sp
                )
            }
        }
    }
    addHeightSpacer(12f)
    // The whole row, padding included, is the click target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clipRounded(12f)
            .background(NeutralOverlay(0.04f))
            .clickable { model.onNavTab(AppTab.PLAN) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("\uD83D\uDEE1\uFE0F", fontSize = 18.sp)
        addWidthSpacer(10f)
        // Plural only when the balance is not 1: a balance of 1 reads "1 Streak Shield", while 0
        // or 3 read "Shields".
        Text(
            text = "${u.streakShieldBalance} Streak Shield${if (u.streakShieldBalance == 1) "" else "s"} · " +
                "protects your streak if you miss a day",
            modifier = Modifier.weight(1f),
            color = textSecondary,
            fontSize = 12.sp
        )
        Text("Get more", color = goldText, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Shows the verse, its reference and the actions. With aiFeaturesOn, the faith-chat button sits
 * beside the reference and sharing moves to a smaller row below; otherwise the share button takes
 * that spot.
 */
@Composable
private fun VerseContent(
    u: AppState,
    pf: () -> Unit,
    state: MutableState<Boolean>,
    scope: ColumnScope
) {
    Text(
        "\"${u.dailyVerse.verse}\"",
        color = textPrimary,
        fontSize = 16.sp,
        lineHeight = 26.sp
    )
    addHeightSpacer(12f)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "— ${u.dailyVerse.reference}",
            color = goldText,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
        if (u.aiFeaturesOn) {
            // The minimum height keeps the button at least 44dp tall even though its text is
            // small.
            TextButton(onClick = pf, modifier = Modifier.defaultMinSize(minHeight = 44.dp)) {
                Text(
                    "◉ Ask faith chat",
                    color = Accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        } else {
            TextButton(
                onClick = { state.value = true },
                modifier = Modifier.defaultMinSize(minHeight = 44.dp)
            ) {
                Text(
                    "↗ Share as image",
                    color = goldText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
    // This second row appears only when the faith-chat button has taken the spot beside the
    // reference.
    if (u.aiFeaturesOn) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            TextButton(
                onClick = { state.value = true },
                modifier = Modifier.defaultMinSize(minHeight = 40.dp)
            ) {
                Text(
                    "↗ Share as image",
                    color = textMuted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/** The prayer streak card: the week's days and the streak shields. */
@Composable
fun ColumnScope.SpiritualStreakCard(model: AppViewModel, u: AppState) = WeekStripAndShieldRow(model, u, this)

/** Today's verse with its actions; "Share as image" hands the verse to onShare. */
@Composable
fun ColumnScope.ScripturePanel(u: AppState, onFaithChat: () -> Unit, onShare: (ShareContent) -> Unit) {
    // Remembered so the flag survives recomposition.
    val share = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    // The effect restarts each time the flag changes. Resetting it to false lets the next tap
    // change the key again; otherwise a second tap would set true over true and nothing would
    // relaunch. The relaunch caused by the reset finds false and does nothing.
    androidx.compose.runtime.LaunchedEffect(share.value) {
        if (share.value) {
            share.value = false
            // Reads the verse from u at the time the effect runs.
            onShare(ShareContent(u.dailyVerse.verse, u.dailyVerse.reference))
        }
    }
    VerseContent(u, onFaithChat, share, this)
}
