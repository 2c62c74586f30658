/*
 * Draws a home card that leads to a yearly summary, and the summary screen itself.
 * YearReviewScreen builds one YearStats from the AppState collections, keeping only entries from
 * the current year. Day-keyed maps are matched by key prefix, and millisecond timestamps by their
 * Calendar year in the default time zone. The result is cached with remember, keyed on those
 * inputs. The screen then shows either a "just beginning" card or a series of YearMoment cards,
 * each of which hides itself when its visible flag is false, followed by a share button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar

// Year in review: a yearly summary of prayer days, steps, prayers, highlighted
// verses, Bible reading, quiz answers and Advent doors, with an option to share it.

val gradientStartColor = Color(0xFF2A1630)
/**
 * The home card and YearMoment both use this end color, with YearMoment lowering it to 0.85 alpha;
 * the screen header instead fades gradientStartColor to transparent.
 */
val gradientEndColor = Color(0xFF7A3B5E)

/**
 * Modifier order matters here: the 20dp horizontal margin comes before clip and background, so it
 * sits outside the gradient, while the 18dp padding comes after them, so it insets the content
 * inside the gradient and the whole rounded area stays clickable.
 */
@Composable
fun YearReviewHomeCard(state: AppState, onClick: () -> Unit) {
    // If the current day key yields no year, the function returns before emitting anything, so the
    // home card simply does not appear.
    val year = yearOfDayKey(StreakRewards.todayKey()) ?: return
    val isFaithMode = state.user.preferences.isFaithMode()
    Box(
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Brush.linearGradient(listOf(gradientStartColor, gradientEndColor)))
            .clickable { onClick() }
            .padding(18.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("✨", fontSize = 28.sp)
            Spacer(Modifier.width(12.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    if (isFaithMode) "Your Year with God is ready" else "Your year in review is ready",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    "Look back on $year: every prayer, step and answer.",
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = 12.sp
                )
            }
            Text("→", color = Color(0xFFF4D7A8), fontSize = 20.sp)
        }
    }
}

@Composable
fun YearReviewScreen(state: AppState, onBack: () -> Unit) {
    // The context is read here during composition because CompositionLocal values cannot be read
    // inside the click lambda that later needs it for haptics and sharing.
    val context = LocalContext.current
    val user = state.user
    val isFaithMode = user.preferences.isFaithMode()
    // remember without keys fixes the day key while the screen stays in composition, so the year
    // does not change mid-view.
    val today = remember { StreakRewards.todayKey() }
    // The fallback parses the first four characters of the day key; toInt throws
    // NumberFormatException if they are not digits.
    val year = yearOfDayKey(today) ?: today.take(4).toInt()

    val prayers = state.prayerRequests
    val stepHistory = state.stepHistory
    val highlights = state.bibleHighlights

    // Keyed on every input the stats read, so a change to any of them recomputes the cached
    // stats.
    val stats = remember(
        year, prayers, stepHistory, highlights, state.walkHistory,
        state.activeDays, state.bibleReadingDay, state.openedSeasonDoors
    ) {
        // A day key belongs to the year when its text starts with the year's digits, so it works
        // for any key format that begins with the year.
        val inYear = { dayKey: String -> dayKey.startsWith("$year") }
        val stepsThisYear = stepHistory.filterKeys(inYear)
        // Summing into a Long keeps the yearly step total as a Long whatever the per-day value
        // type is.
        val totalSteps = stepsThisYear.values.fold(0L) { acc, n -> acc + n }

        // Answered prayers are counted by the year of answeredAt, not createdAt, so a prayer
        // planted last year and answered this year counts as answered but not as planted.
        val answeredPrayers = prayers.filter {
            it.isAnswered && Calendar.getInstance().apply { timeInMillis = it.answeredAt }.get(Calendar.YEAR) == year
        }
        // Highlights are picked by the year of their date timestamp; the count below leaves out
        // isNote entries, but verseToKeep can still choose one.
        val highlightsThisYear = highlights.filter {
            Calendar.getInstance().apply { timeInMillis = it.date }.get(Calendar.YEAR) == year
        }
        val quizThisYear = state.walkHistory.filterKeys(inYear)

        // A worked example: 10,000 steps gives 10,000 × 0.762 / 1000 = 7.62 km. answeredExample
        // takes the latest answered prayer that has a non-blank note, or else the latest answered
        // prayer. verseToKeep likewise prefers the latest highlight with a note. bibleDays is
        // bibleReadingDay minus one, floored at zero: reading day 1 gives 0 and day 5 gives 4.
        // quizDays counts keys and quizCorrect sums their values.
        YearStats(
            year = year,
            prayerDays = state.activeDays.count(inYear),
            steps = totalSteps,
            km = totalSteps * 0.762 / 1000.0,
            bestStepDay = stepsThisYear.maxByOrNull { it.value }?.let { it.key to it.value },
            prayersPlanted = prayers.count {
                // Planted counts every prayer created this year, answered or not.
                Calendar.getInstance().apply { timeInMillis = it.createdAt }.get(Calendar.YEAR) == year
            },
            prayersAnswered = answeredPrayers.size,
            answeredExample = answeredPrayers.filter { it.answerNote.isNotBlank() }.maxByOrNull { it.answeredAt }
                ?: answeredPrayers.maxByOrNull { it.answeredAt },
            highlights = highlightsThisYear.count { !it.isNote },
            verseToKeep = highlightsThisYear.filter { it.noteText.isNotBlank() }.maxByOrNull { it.date }
                ?: highlightsThisYear.maxByOrNull { it.date },
            quizCorrect = quizThisYear.values.sumOf { it },
            quizDays = quizThisYear.size,
            bibleDays = maxOf(0, state.bibleReadingDay - 1),
            adventDoors = state.openedSeasonDoors.count { it.startsWith("advent_$year:") }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 120.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(gradientStartColor, Color.Transparent)))
                .padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping the back text calls onBack; this screen holds no navigation of its own.
            Text(
                "← Back",
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 13.sp,
                modifier = Modifier.clickable { onBack() }
            )
            Spacer(Modifier.height(18.dp))
            Text(
                if (isFaithMode) "Your Year with God" else "Your Year in Pathwise",
                color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.Bold
            )
            Text("$year", color = AppColors.goldText, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(6.dp))
            Text(
                if (isFaithMode) "\"Hitherto hath the LORD helped us.\" 1 Samuel 7:12" else "A look back at what you showed up for.",
                color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp
            )
        }

        // The counts are never negative, so the sum is at most zero only when all four are zero.
        // For example, 8,000 steps and nothing else shows the "just beginning" card, while 12,000
        // steps shows the moments with only the steps card. bibleDays, adventDoors and
        // prayersAnswered are not checked here.
        if (stats.prayerDays + stats.prayersPlanted + stats.highlights + stats.quizDays <= 0 && stats.steps <= 10000) {
            GlassCard(modifier = Modifier.padding(horizontal = 20.dp)) {
                Column(modifier = Modifier.padding(24.dp)) {
                    Text(
                        if (isFaithMode) "Your year with God is just beginning."
                        else "Your year is just beginning.",
                        color = AppColors.textPrimary, fontSize = 14.sp
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Come back next December and you'll see how the year carried you.",
                        color = AppColors.textMuted, fontSize = 12.sp
                    )
                }
            }
        } else {
            // Every moment is always called; whether it appears is decided by its visible flag
            // inside YearMoment.
            YearMoment(
                emoji = "🙏",
                value = "${stats.prayerDays}",
                label = if (isFaithMode) "days you met with God in prayer" else "days you did your daily practice",
                visible = stats.prayerDays > 0
            )
            // The distance text comes from formatDistance and the user's unit. "%,d" with no
            // locale groups digits using the default locale. bestStepDay pairs a day key with its
            // step count, and the key is passed to formatWeekdayDate.
            YearMoment(
                emoji = "👣",
                value = formatDistance(user.unit, stats.km),
                label = "walked: ${String.format("%,d", stats.steps)} steps",
                detail = stats.bestStepDay?.let {
                    "Your biggest day: ${String.format("%,d", it.second)} steps on ${formatWeekdayDate(it.first)}"
                },
                visible = stats.steps > 0
            )
            // When there is no answered example, the detail falls back to the planted count. For
            // example, 0 answered and 3 planted shows "0" with "3 planted this year, still
            // growing."
            YearMoment(
                emoji = "🌸",
                value = "${stats.prayersAnswered}",
                label = if (isFaithMode) "prayers answered" else "intentions reached",
                detail = stats.answeredExample?.let { log ->
                    "\"${log.prayer}\"" + if (log.answerNote.isNotBlank()) ": ${log.answerNote}" else ""
                } ?: "${stats.prayersPlanted} planted this year, still growing."
                ,
                visible = stats.prayersAnswered > 0 || stats.prayersPlanted > 0
            )
            // This card exists only when some highlight from this year was found. The verse is cut
            // to 220 characters, and a non-blank note is added on a new line.
            stats.verseToKeep?.let { highlight ->
                YearMoment(
                    emoji = "📜",
                    value = highlight.displayReference,
                    label = "a verse you held onto",
                    visible = true,
                    detail = "\"${highlight.text.take(220)}\"" +
                            if (highlight.noteText.isNotBlank()) "\nYour note: ${highlight.noteText}" else ""
                )
            }
            // The Bible, quiz and Advent cards appear only in faith mode and only when their count
            // is above zero.
            YearMoment(
                emoji = "📖",
                value = "${stats.bibleDays}",
                label = "days on your Bible reading plan",
                detail = null,
                visible = isFaithMode && stats.bibleDays > 0
            )
            // "day" is used only for exactly one quiz day; every other count gets "days".
            YearMoment(
                emoji = "🧠",
                value = "${stats.quizCorrect}",
                label = "quiz answers right, over ${stats.quizDays} day${if (stats.quizDays == 1) "" else "s"}",
                detail = null,
                visible = isFaithMode && stats.quizDays > 0
            )
            YearMoment(
                emoji = "⭐",
                value = "${stats.adventDoors}",
                label = "Advent doors opened",
                detail = null,
                visible = isFaithMode && stats.adventDoors > 0
            )

            // Share, the only outward action on this screen
            Spacer(Modifier.height(12.dp))
            // A tap first gives a light haptic, then shares text that yearShareText builds from
            // the same cached stats, unit and mode, so the shared summary matches what the screen
            // shows.
            Box(
                contentAlignment = androidx.compose.ui.Alignment.Center,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppColors.accentDark())
                    .clickable {
                        prayerHapticLight(context)
                        shareText(context, yearShareText(stats, user.unit, isFaithMode))
                    }
                    .padding(vertical = 14.dp)
            ) {
                Text("Share my year", color = AppColors.premiumTextDark, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(10.dp))
            Text(
                if (isFaithMode) "Thank You, Lord, for every step of this year. Walk with me into the next one."
                else "Here's to the next year.",
                color = AppColors.textMuted, fontSize = 13.sp, fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp)
            )
        }
    }
}

/**
 * Draws one gradient stat card with an emoji, a large value, a label and an optional italic
 * detail. It returns before emitting anything when visible is false, so callers can pass a
 * condition instead of wrapping each call in an if.
 */
@Composable
private fun YearMoment(
    emoji: String,
    value: String,
    label: String,
    visible: Boolean,
    detail: String? = null
) {
    if (!visible) return
    Box(
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Brush.linearGradient(listOf(gradientStartColor, gradientEndColor.copy(alpha = 0.85f))))
            .padding(20.dp)
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(emoji, fontSize = 28.sp)
            Text(
                value, color = Color.White, fontSize = 34.sp, fontWeight = FontWeight.ExtraBold, lineHeight = 38.sp
            )
            Text(label, color = Color.White.copy(alpha = 0.85f), fontSize = 15.sp)
            // The spacer is added only together with a detail, so cards without one have no
            // trailing gap.
            detail?.let {
                Spacer(Modifier.height(8.dp))
                Text(it, color = Color(0xFFF4D7A8), fontSize = 13.sp, fontStyle = FontStyle.Italic, lineHeight = 19.sp)
            }
        }
    }
}
