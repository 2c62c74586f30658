/*
 * Renders the weekly report screen as a single scrolling Compose column. WeeklyReportScreen reads
 * the saved nights, builds a WeeklyReport from them and the app state, checks whether the user's
 * plan opens trends, and reads the faith setting. It then stacks a header and GlassCard sections.
 * Private ColumnScope helpers fill each card from that report. The screen never navigates by
 * itself: it hands taps back through onBack, onTab, or calls on the AppViewModel.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState

import com.alvalio.app.data.AppViewModel

/**
 * Shared highlight colour, used for the header label, the focus card tint and the unlock link.
 */
val accent = Color(0xFFFBBF24)

/**
 * The weekly report: a focus card, one card per report section and what tends to help you,
 * built from the last 7 days on the phone.
 */
@Composable
fun WeeklyReportScreen(model: AppViewModel, app: AppState, onTab: (Int) -> Unit, onBack: () -> Unit) {
    // Needed only by the fallback read of stored nights on the next line.
    val ctx = LocalContext.current
    // Falls back to the stored nights until the store has published its own list.
    val nights = SleepSoundsStore.nightsState.collectAsState().value ?: remember { SleepSoundsStore.getNights(ctx) }
    // Keyed on both app and nights, so the report is rebuilt only when either of them compares
    // unequal to its last value, not on every recomposition.
    val report = remember(app, nights) { WeeklyReportBuilder.buildReport(app, nights) }
    // Decides which of the three branches whatHelpsSection draws, checked against the user's plan
    // at composition time.
    val hasTrends = PlanAccess.isAccessibleNow(app.user, AiQuota.TRENDS)
    // Only swaps one word in the header text, "faith" or "peace".
    val faith = app.user.prayerSettings.isFaithEnabled

    // verticalScroll comes before the bottom padding, so the 60dp gap sits inside the scrolled
    // content and scrolls with it, below the last item.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getBgDark())
            .verticalScroll(rememberScrollState())
            .padding(bottom = 60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The gradient starts from a fixed colour and ends in getBgDark(), so the bottom of the
        // header meets the page background. The 48dp top padding keeps the text below the top
        // edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(headerBrush(Brush.verticalGradient(listOf(Color(0xFF2A1F05), getBgDark()))))
                .padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 12.dp),
        ) {
            Column {
                // Only the text itself is clickable, so the tap area is just the size of the
                // label.
                Text(text = "\u2190 Back", modifier = Modifier.clickable(onClick = onBack), color = getTextMuted(), fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                Text(text = "📋 YOUR WEEK", color = accent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Text(
                    text = "The whole you",
                    modifier = Modifier.semantics { heading() },
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = "Body, sleep, mind and ${if (faith) "faith" else "peace"} from the last 7 days, and what helps you most, found from your own days. Worked out on your phone.",
                    color = Color(0xFFFEF3C7),
                    fontSize = 13.sp,
                    lineHeight = 19.sp,
                )
            }
        }

        // The focus card is drawn even when the report has no data, so report.summary must read
        // sensibly in that case too.
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(), tint = accent.copy(alpha = 0.10f)) { focusSection(report) }

        // The prompt is added on top of the report cards, not in place of them. The loop below
        // still runs when hasData is false.
        if (!report.hasData) {
            GlassCard(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(), tint = NeutralOverlay(0.04f)) { checkInPrompt(model) }
        }

        // Draws one card per entry, in list order. An empty list draws nothing between the focus
        // and what-helps cards.
        for (card in report.reportCards) {
            GlassCard(modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp).fillMaxWidth(), tint = NeutralOverlay(0.04f)) { reportItemContent(card) }
        }

        // Always drawn. Whether trends are locked, empty or filled is decided inside the helper.
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(), tint = Color(0xFF10B981).copy(alpha = 0.08f)) { whatHelpsSection(hasTrends, model, report) }

        // clip comes before clickable, so the ripple has rounded corners. The padding after
        // clickable grows the tap area inside that clip.
        Text(
            text = "More detail ›",
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(6.dp))
                .clickable { onTab(5) }
                .padding(vertical = 4.dp),
            color = getPurpleText(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )

        Text(
            text = "Patterns from your own logs, not medical advice. They show what goes together for you, not what causes what.",
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp),
            color = getTextMuted(),
            fontSize = 11.sp,
            lineHeight = 16.sp,
        )
    }
}

/**
 * Takes ColumnScope as its receiver, so it can only be called from column content, here the
 * GlassCard lambda.
 */
@Composable
private fun ColumnScope.focusSection(report: WeeklyReport) {
    Text(text = "🎯 Your focus", color = getTextPrimary(), fontSize = 15.sp, fontWeight = FontWeight.Bold)
    Spacer(Modifier.height(4.dp))
    Text(text = report.summary, color = getTextSecondary(), fontSize = 14.sp, lineHeight = 20.sp)
}

@Composable
private fun ColumnScope.checkInPrompt(model: AppViewModel) {
    // Shown only when the report has no data. It lists the inputs that fill the report.
    Text(
        text = "Your report fills in as you go. Check in each day, take a calm check, and connect a ring or watch for sleep.",
        color = getTextSecondary(),
        fontSize = 13.sp,
        lineHeight = 19.sp,
    )
    // Sends the user to the HOME section through the view model, not through the screen's onTab
    // callback.
    Text(
        text = "Check in now ›",
        modifier = Modifier
            .padding(top = 6.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable { model.setSection(StepSection.HOME) }
            .padding(vertical = 4.dp),
        color = getPurpleText(),
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Marks the title as a heading so accessibility services can jump between cards. Each line in
 * card.lines becomes its own Text.
 */
@Composable
private fun ColumnScope.reportItemContent(card: ReportCard) {
    Text(
        text = "${card.emoji} ${card.title}",
        modifier = Modifier.semantics { heading() },
        color = getTextPrimary(),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
    )
    Spacer(Modifier.height(4.dp))
    for (line in card.lines) {
        Text(text = line, modifier = Modifier.padding(vertical = 1.dp), color = getTextSecondary(), fontSize = 13.sp, lineHeight = 19.sp)
    }
}

/**
 * Access is checked before the list. A locked user sees the upsell even when report.whatHelps has
 * entries.
 */
@Composable
private fun ColumnScope.whatHelpsSection(hasTrends: Boolean, model: AppViewModel, report: WeeklyReport) {
    Text(text = "✨ What helps you", color = getTextPrimary(), fontSize = 15.sp, fontWeight = FontWeight.Bold)
    Spacer(Modifier.height(4.dp))
    if (!hasTrends) {
        Text(
            text = "AlvaLio compares your own days, like your mood on walk days vs other days, or your sleep after morning light, to show what really works for you.",
            color = getTextSecondary(),
            fontSize = 13.sp,
            lineHeight = 19.sp,
        )
        // Only records an upgrade prompt for TRENDS on the model. The screen itself does not
        // change here.
        Text(
            text = "👑 Unlock what helps you",
            modifier = Modifier
                .padding(top = 6.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable { model.setUpgradePrompt(AiQuota.TRENDS) }
                .padding(vertical = 4.dp),
            color = accent,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    } else if (report.whatHelps.isEmpty()) {
        // Shown when trends are open but the builder found no entries.
        Text(
            text = "Not enough days yet. After a few weeks of check-ins, the patterns that matter to you will show here.",
            color = getTextSecondary(),
            fontSize = 13.sp,
            lineHeight = 19.sp,
        )
    } else {
        // Each entry becomes its own bulleted line through string templating, in list order.
        for (h in report.whatHelps) {
            Text(text = "• $h", modifier = Modifier.padding(vertical = 2.dp), color = getTextSecondary(), fontSize = 13.sp, lineHeight = 19.sp)
        }
    }
}
