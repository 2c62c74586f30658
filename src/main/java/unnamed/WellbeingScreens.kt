/*
 * Draws the trends screen and the daily check-in. TrendsScreen takes the check-ins and step
 * history from AppState, builds the 14 day keys ending today, and passes them to the header, the
 * factor line chart and the steps-against-energy chart. The two charts place a 1..5 answer on the
 * same vertical scale. DailyCheckInSheet hosts CheckInForm, which keeps one pick per factor in
 * remembered state and offers Save only when every factor has one. The sheet then builds a
 * CheckIn2 and runs CheckInAction in the view model's scope.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

private val trendsAccent = Color(0xFFA78BFA)
/**
 * Indexed by CheckInFactor.ordinal in the line chart and the legend, so each factor needs a color
 * at its ordinal. The energy dots and their legend use index 1 directly.
 */
private val factorColors = listOf(Color(0xFFFBBF24), Color(0xFF34D399), Color(0xFF60A5FA), Color(0xFFA78BFA))

/**
 * Life & Health Trends: today's check-in (done, with its insight, or the button that opens the
 * check-in), the four check-in factors over the last 14 days, and the steps against energy.
 */
@Composable
fun TrendsScreen(u: AppState, pf: () -> Unit, onCheckIn: () -> Unit, onConnect: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val checkIns = u.checkIns as List<CheckIn2>
    // The cast is unchecked; the keys come back in whatever order previousDates gives, and the
    // charts draw them left to right in that order.
    val days = JournalUtils.previousDates(14, StreakRewards.todayKey()) as List<String>
    // associateBy keeps the last check-in in list order when a date has several.
    val byDate = checkIns.associateBy { it.date }
    DetailScreen("📈 TRENDS", "Life & Health Trends", null, trendsAccent, pf) {
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) { TrendsHeader(u, onCheckIn, this) }
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            TrendLineChart(days, checkIns, CheckInFactor.values().toSet(), Modifier.fillMaxWidth().height(120.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                CheckInFactor.values().forEach { Text(it.icon + " " + it.label, color = factorColors[it.ordinal], fontSize = 12.sp) }
            }
        }
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            // Energy is lined up with days by index, and a day without a check-in gets 0, which
            // StepsEnergyChart leaves without a dot.
            StepsEnergyChart(days, u.stepHistory, days.map { byDate[it]?.energy ?: 0 }, Modifier.fillMaxWidth().height(100.dp))
            Text(CheckInFactor.ENERGY.icon + " " + CheckInFactor.ENERGY.label, color = factorColors[1], fontSize = 12.sp)
        }
        Spacer(Modifier.height(12.dp))
        SectionHeader("Rings & watches", action = "›", onAction = onConnect)
    }
}

/** Today's check-in: its insight once done, else the button that opens the check-in. */
@Composable
fun TrendsHeader(u: AppState, onCheckIn: () -> Unit, scope: ColumnScope): Any {
    // filterIsInstance drops entries of other types, and lastOrNull takes the latest of today's
    // check-ins in list order.
    val today = (u.checkIns as List<*>).filterIsInstance<CheckIn2>().lastOrNull { it.date == StreakRewards.todayKey() }
    if (today != null) {
        Text(CheckInFactor.values().joinToString("   ") { it.icon + " " + JournalUtils.factorValue(today, it) }, color = getTextPrimary(), fontSize = 15.sp)
        u.lastCheckInInsight?.takeIf { it.isNotBlank() }?.let { Text(it, color = getTextSecondary(), fontSize = 13.sp, lineHeight = 19.sp) }
    }
    // The Check in button is shown whether or not today's check-in exists.
    Spacer(Modifier.height(6.dp))
    TrendsButton("Check in", onCheckIn)
    return Unit
}

/** One line per factor over the days, a check-in's 1..5 value each day; days with none are gaps. */
@Composable
fun TrendLineChart(days: List<String>, checkIns: List<CheckIn2>, factors: Set<CheckInFactor>, modifier: Modifier) {
    val byDate = checkIns.associateBy { it.date }
    Canvas(modifier) {
        // The spacing between days: a 260-wide canvas with 14 days gives 20, so day 13 lands at x
        // 260. With one day the spacing is 0 and the point sits at x 0.
        val step = if (days.size > 1) size.width / (days.size - 1) else 0f
        factors.forEach { factor ->
            var last: Offset? = null
            days.forEachIndexed { index, day ->
                val entry = byDate[day]
                // A day without a check-in clears the previous point, so the line breaks there
                // instead of bridging the gap.
                if (entry == null) { last = null; return@forEachIndexed }
                // Maps 1 to the bottom and 5 to the top. A 3 gives height × (1 − 2/4), the middle;
                // values outside 1..5 fall off the canvas.
                val point = Offset(index * step, size.height * (1f - (JournalUtils.factorValue(entry, factor) - 1) / 4f))
                // The segment is drawn before the dot, so the dot sits on top of the line.
                last?.let { drawLine(factorColors[factor.ordinal], it, point, strokeWidth = 4f) }
                drawCircle(factorColors[factor.ordinal], 5f, point)
                last = point
            }
        }
    }
}

/** The day's steps as bars, scaled to the most steps of the days, with the check-in's energy as a dot. */
@Composable
fun StepsEnergyChart(days: List<String>, steps: Map<String, Int>, energy: List<Int>, modifier: Modifier) {
    // The largest day's steps, at least 1, so an empty day list or all-zero days never divides by
    // zero.
    val most = days.maxOfOrNull { steps[it] ?: 0 }?.coerceAtLeast(1) ?: 1
    Canvas(modifier) {
        // Each day gets an equal slot; coerceAtLeast keeps an empty list from dividing by zero.
        val slot = size.width / days.size.coerceAtLeast(1)
        days.forEachIndexed { index, day ->
            val height = size.height * (steps[day] ?: 0) / most
            // The bar fills the middle 60% of its slot, from 20% to 80% of the slot width.
            drawRect(trendsAccent.copy(alpha = 0.5f), Offset(index * slot + slot * 0.2f, size.height - height), androidx.compose.ui.geometry.Size(slot * 0.6f, height))
            energy.getOrNull(index)?.takeIf { it > 0 }?.let {
                // The energy dot uses the line chart's 1..5 scale and is centered in the slot.
                drawCircle(factorColors[1], 6f, Offset(index * slot + slot / 2, size.height * (1f - (it - 1) / 4f)))
            }
        }
    }
}

/**
 * The daily check-in: each factor's five answers (JournalUtils.factorOptions); Save stores it
 * through CheckInAction (history, points, streak and the insight) once all four are picked.
 */
@Composable
fun DailyCheckInSheet(vm: AppViewModel, u: AppState, onDismiss: () -> Unit, onSaved: () -> Unit) {
    Box(Modifier.fillMaxWidth().background(bgDark)) {
        Column(Modifier.padding(top = 48.dp, bottom = 24.dp)) {
            GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
                CheckInForm(u, { picks ->
                    val date = StreakRewards.todayKey()
                    // getValue throws on a missing factor; CheckInForm calls onSave only once
                    // every factor has a pick, so all four keys exist.
                    val checkIn = CheckIn2(date, picks.getValue(CheckInFactor.MOOD), picks.getValue(CheckInFactor.ENERGY), picks.getValue(CheckInFactor.CLARITY),
                        picks.getValue(CheckInFactor.PEACE), "", emptySet(), "", "", System.currentTimeMillis())
                    // The save runs in viewModelScope, so closing the sheet does not stop it;
                    // onSaved is called at once, without waiting for the save to finish.
                    vm.viewModelScope.launch { with(CheckInAction(vm, checkIn, date, "", emptySet<Any?>(), u)) { invoke() } }
                    onSaved()
                }, onDismiss)
            }
        }
    }
}

/** The four factors' answers; Save hands on the picks once each factor has one. */
@Composable
fun ColumnScope.CheckInForm(u: AppState, onSave: (Map<CheckInFactor, Int>) -> Unit, onDismiss: () -> Unit) {
    // remember keeps the picks across recompositions, and the state map makes each pick recompose
    // the highlight and the Save button.
    val picks = remember { mutableStateMapOf<CheckInFactor, Int>() }
    @Suppress("UNCHECKED_CAST")
    val options = JournalUtils.getFactorOptions() as Map<CheckInFactor, List<Pair<String, String>>>
    CheckInFactor.values().forEach { factor ->
        Text(factor.label, color = getTextPrimary(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The n-th option is stored as n, so the first option is 1, which matches the charts'
            // scale starting at 1.
            options.getValue(factor).forEachIndexed { index, (icon, label) ->
                val chosen = picks[factor] == index + 1
                Column(Modifier.weight(1f).clip(RoundedCornerShape(10.dp))
                    .background(if (chosen) trendsAccent.copy(alpha = 0.35f) else getBgSurface())
                    .clickable(role = Role.Button) { picks[factor] = index + 1 }
                    .padding(vertical = 6.dp, horizontal = 2.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(icon, fontSize = 18.sp)
                    Text(label, color = getTextPrimary(), fontSize = 11.sp)
                }
            }
        }
    }
    Spacer(Modifier.height(10.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TrendsButton("Cancel", onDismiss)
        // Save appears only when there is one pick per factor; toMap hands on a separate map, so
        // later taps do not change what was saved.
        if (picks.size == CheckInFactor.values().size) TrendsButton("Save") { onSave(picks.toMap()) }
    }
}

@Composable
private fun TrendsButton(label: String, onClick: () -> Unit) {
    // clip comes before background so the tint gets rounded corners, and clickable comes before
    // padding so the padded area also takes the tap.
    Text(
        label,
        color = getTextPrimary(),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(trendsAccent.copy(alpha = 0.25f))
            .clickable(role = Role.Button, onClick = onClick).padding(horizontal = 14.dp, vertical = 8.dp),
    )
}
