/*
 * Shows a screen for logging daily mood and pregnancy-test results, stored through
 * PreferenceStore2. CycleLogScreen reads moods and tests inside remember blocks keyed on a tick
 * counter. It passes the lists and the tick into two card bodies. Each tap writes through
 * PreferenceStore2 and then increments tick, so both reads run again on the next composition. A
 * warning card appears when the past seven days hold enough low moods, and LogPill is the shared
 * tappable button used by both cards.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate

@Composable
fun CycleLogScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // Bumped after every write so the remembered lists are read again.
    val tick = remember { mutableStateOf(0) }
    // LocalDate.toString gives the ISO yyyy-MM-dd form, which is compared as text against the date
    // in each stored pair; it is read again on every composition, not remembered.
    val today = LocalDate.now().toString()
    val moods = remember(tick.value) { PreferenceStore2.loadMoods(context) }

    // Pregnancy-test results, ordered by date.
    val tests = remember(tick.value) {
        // ISO dates of equal length sort as text in calendar order, and sortedBy is stable, so
        // tests from the same day keep their stored order.
        PreferenceStore2.loadEntries(context, "tests").sortedBy { it.first }
    }
    // findLast picks the latest entry dated today if several exist; its Int is treated below as a
    // 1-based index into moodOptions.
    val todayMood = moods.findLast { it.first == today }?.second
    // This keeps the last 14 stored entries, which need not be 14 separate calendar days.
    val recentMoods = moods.takeLast(14)

    DetailScreen(
        "🌸 CYCLE",
        "Mood and tests",
        "Two quick logs that help you and your doctor see patterns. Private: they stay on your phone.",
        plumInk,
        onBack
    ) {
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            logPillsContent(todayMood, recentMoods, context, tick)
        }
        // A week with mostly low moods gets an extra card.
        val weekStart = LocalDate.now().minusDays(6).toString()
        // Unlike moods above, this read is not wrapped in remember, so it runs on every
        // composition; the >= text comparison works for the same ISO-ordering reason as the test
        // sort.
        val weekMoods = PreferenceStore2.loadMoods(context).filter { it.first >= weekStart }.map { it.second }
        // Needs at least four entries: moods 1, 2, 2, 3 average 2.0 and show the card, while three
        // entries of 1 never do.
        if (weekMoods.size >= 4 && weekMoods.average() <= 2.0) {
            Spacer(Modifier.height(8.dp))
            GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
                Text(
                    "Your mood has been low most of this week. Talking with someone you trust or a doctor can help.",
                    color = textSecondary,
                    fontSize = 12.sp
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            pregnancyTestContent(tests, context, tick)
        }
    }
}

@Composable
private fun ColumnScope.logPillsContent(
    todayMood: Int?,
    moods: List<Pair<String, Int>>,
    context: Context,
    tick: MutableState<Int>
) {
    Text("How is your mood today?", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(8.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
        // The pill index i is zero-based, and a pill is selected when todayMood equals i + 1,
        // matching the todayMood - 1 lookup below.
        PreferenceStore2.moodOptions.forEachIndexed { i, f ->
            LogPill(
                text = f.first,
                selected = todayMood == i + 1,
                modifier = Modifier.weight(1f)
            ) { PreferenceStore2.logMood(context, i); tick.value++ }
        }
    }
    if (todayMood != null) {
        // todayMood must lie between 1 and moodOptions.size, or this index throws.
        Text(
            "Today: ${PreferenceStore2.moodOptions[todayMood - 1].second}",
            color = textMuted,
            fontSize = 11.sp,
            modifier = Modifier.padding(top = 6.dp)
        )
    }
    // last 14 days as small bars.
    if (moods.size >= 2) {
        Spacer(Modifier.height(10.dp))
        Text("Last ${moods.size} days", color = textMuted, fontSize = 11.sp)
        Row(Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.Bottom) {
            // Bar height is 8 + v*8 dp and alpha 0.25 + v*0.15, so v = 1 gives 16 dp at 0.4 and v
            // = 5 gives 48 dp at 1.0; the Bottom alignment lines the bars up at their base.
            moods.forEach { (_, v) ->
                Box(
                    Modifier.weight(1f).height((8 + v * 8).dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(plumInk.copy(alpha = 0.25f + v * 0.15f))
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.pregnancyTestContent(
    tests: List<Pair<String, String>>,
    context: Context,
    tick: MutableState<Int>
) {
    Text("Pregnancy test log", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    Text("Log the result you read, so you remember the dates.", color = textMuted, fontSize = 11.sp)
    Spacer(Modifier.height(8.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
        // take(2) and drop(2) split testResults into a first row of two pills and a second row of
        // the rest; these pills are never drawn as selected.
        PreferenceStore2.testResults.take(2).forEach { r ->
            LogPill(r, false, modifier = Modifier.weight(1f)) { PreferenceStore2.addTest(context, r); tick.value++ }
        }
    }
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top, modifier = Modifier.padding(top = 6.dp)) {
        PreferenceStore2.testResults.drop(2).forEach { r ->
            LogPill(r, false, modifier = Modifier.weight(1f)) { PreferenceStore2.addTest(context, r); tick.value++ }
        }
    }
    // Most recent first.
    tests.takeLast(5).asReversed().forEach { (date, result) ->
        Text(
            "$date · $result",
            color = textSecondary,
            fontSize = 12.sp,
            modifier = Modifier.padding(top = 6.dp)
        )
    }
    // Undo is offered only when at least one test is shown, and it bumps tick so the list is read
    // again.
    if (tests.isNotEmpty()) {
        Text(
            "Undo last", color = saffronDeep, fontSize = 11.sp,
            modifier = Modifier.padding(top = 8.dp).clickable { PreferenceStore2.removeLastTest(context); tick.value++ }
        )
    }
    // Educational result summary for the most recent test only.
    tests.lastOrNull()?.let { (_, result) ->
        Spacer(Modifier.height(8.dp))
        // The result is matched against exact strings, and any other value falls through to the
        // else advice.
        val line = when (result) {
            "Positive" -> "A positive home test is very likely right. Call a doctor or clinic to confirm and start prenatal care. Tap \"🤰 Pregnancy\" at the top of the Cycle tab for the kick counter, contraction timer and appointments."
            "Faint line" -> "Any line, even a faint one, usually means pregnant, if it showed within the time on the box. Test again in 2 to 3 days with first-morning urine, and see a doctor to confirm."
            "Invalid" -> "An invalid test can't be read. Use a new test and follow the box instructions."
            else -> "Testing early can miss a pregnancy. If your period hasn't come, test again in a few days with first-morning urine. If it is still missing, see a doctor."
        }
        Text(line, color = textSecondary, fontSize = 12.sp, lineHeight = 17.sp)
    }
}

@Composable
private fun LogPill(text: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // clip comes before background and border so both follow the rounded shape, and padding comes
    // after clickable so the whole pill, padding included, takes taps.
    Box(
        modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) saffron.copy(alpha = 0.22f) else glassBg)
            .border(
                1.dp,
                if (selected) saffronDeep else saffronDeep.copy(alpha = 0.22f),
                RoundedCornerShape(12.dp)
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // Text colour follows the same selected flag as the fill and border.
        Text(
            text,
            color = if (selected) rubyDeep else softMaroon,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
