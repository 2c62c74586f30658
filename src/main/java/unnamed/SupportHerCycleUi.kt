/*
 * Two partner-sharing screens sit here, along with a small chip button they both use. On the
 * sender's side, ShareWithHusbandCard turns her last period start, a chosen duration and a
 * fertile-days option into a code via PartnerCode.encode, then hands it to the system share sheet.
 * On the receiver's side, SupportHerCycleScreen parses a pasted code with PartnerCode.parse and
 * keeps the raw text in the "her_cycle" preferences under "code". It rebuilds the partner from
 * that saved string each time the screen is first composed. While the code's sharedUntil day has
 * not passed, it derives her cycle day and phase and shows matching tips; otherwise it asks for a
 * new code.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate

@Composable
fun SupportHerCycleScreen(u: AppState, onBack: () -> Unit) {
    val context = LocalContext.current
    // The saved code is read and parsed only on first composition. A missing or unparsable string
    // leaves partner null, which falls through to the paste form.
    var partner by remember {
        mutableStateOf(
            context.applicationContext.getSharedPreferences("her_cycle", Context.MODE_PRIVATE)
                .getString("code", null)?.let { PartnerCode.parse(it) }
        )
    }
    var input by remember { mutableStateOf("") }
    var bad by remember { mutableStateOf(false) }
    // Epoch days are recomputed on every recomposition, so this value, sharedUntil and startDay
    // are all compared as whole-day counts.
    val today = LocalDate.now().toEpochDay()
    val faith = u.user.faithMode.isOn()

    DetailScreen("\uD83D\uDC9E PARTNERS", "Support her cycle",
        "When your partner shares her code, you'll see where she is in her cycle and simple ways to love her well. It stays on your phone.",
        Color(0xFFF472B6), onBack) {

        val p = partner
        // The comparison is inclusive, so the code still works on its sharedUntil day and stops
        // the day after. A non-null partner that has expired drops to the else branch, where it
        // shows the "ended" notice.
        if (p != null && p.sharedUntil >= today) {
            // floorMod keeps the offset in 0 until cycleLength even when today is before startDay,
            // and +1 makes the day 1-based. For example, with startDay 30 days ago and a
            // cycleLength of 28, 30 mod 28 is 2, giving day 3.
            val day = (Math.floorMod(today - p.startDay, p.cycleLength.toLong()) + 1L).toInt()
            val phase = DateUtil.cyclePhase(day, p.periodLength, p.cycleLength)
            // This counts days until the next cycle starts. With a cycleLength of 28, day 3 gives
            // 26 and day 28 gives 1, which selects the singular "day" below.
            val daysToMench = p.cycleLength - day + 1

            GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
                Text(
                    "${phase.emoji} ${phase.label} \u00b7 day $day",
                    color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold
                )
                Text(
                    if (phase == CyclePhase.MENSTRUAL) "Her period is likely now."
                    else "Her next period is in about $daysToMench day${if (daysToMench == 1) "" else "s"}.",
                    color = AppColors.textSecondary, fontSize = 12.sp
                )
                // The fertile line is shown only if she opted in, and either the phase is
                // ovulation or the day falls in cycleLength-19 through cycleLength-12. With a
                // 28-day cycle, that range is days 9 to 16.
                if (p.includesFertile && phase == CyclePhase.OVULATION || (p.includesFertile && day in (p.cycleLength - 19)..(p.cycleLength - 12))) {
                    Text("\u2728 Likely fertile window", color = Color(0xFFF59E0B), fontSize = 12.sp)
                }
                Text(
                    "These are predictions from her last period \u2014 every cycle varies.",
                    color = AppColors.textMuted, fontSize = 10.sp, modifier = Modifier.padding(top = 4.dp)
                )
            }
            Spacer(Modifier.height(10.dp))
            SectionHeader("How to love her this week")
            // Each phase gets fixed tips. Faith mode appends one extra prayer line to the list,
            // and any phase not named explicitly uses the last list.
            val tips = when (phase) {
                CyclePhase.MENSTRUAL -> listOf(
                    "Energy is often lowest now and cramps are common. Take something off her list without being asked.",
                    "A heating pad, her favorite snack, or handling dinner says a lot.",
                    "Ask \"What would help today?\" \u2014 then do that, not what you'd want.") +
                    if (faith) listOf("Pray for her by name today \u2014 rest, comfort and strength.") else emptyList()
                CyclePhase.FOLLICULAR -> listOf(
                    "Energy and mood usually rise this week. A good time for plans, projects and date nights.",
                    "Try something new together \u2014 a walk, a class, a new place.") +
                    if (faith) listOf("Read a psalm of thanks together this week.") else emptyList()
                CyclePhase.OVULATION -> listOf(
                    "Many women feel most social and confident around now. Compliment her \u2014 specifically.",
                    "Plan quality time; she may enjoy being out with friends too.") +
                    if (faith) listOf("Thank God out loud for one thing you love about her.") else emptyList()
                else -> listOf(
                    "In the days before her period, many women feel more tired, bloated or irritable. It's hormones, not you \u2014 stay patient.",
                    "Keep plans light, offer comfort food and a quiet night, and pick up extra chores.",
                    "Listen more than you fix.") +
                    if (faith) listOf("Pray for peace and patience for both of you this week.") else emptyList()
            }
            tips.forEach {
                Text(
                    "\u2022 $it", color = AppColors.textSecondary, fontSize = 13.sp, lineHeight = 18.sp,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 3.dp)
                )
            }

            // The end date is formatted by hand as month/day/year rather than with a locale
            // formatter.
            val until = LocalDate.ofEpochDay(p.sharedUntil)
            Spacer(Modifier.height(14.dp))
            Text(
                "Shared until ${until.monthValue}/${until.dayOfMonth}/${until.year} \u00b7 Remove",
                color = AppColors.textMuted, fontSize = 11.sp,
                modifier = Modifier.padding(horizontal = 20.dp).clickable {
                    context.applicationContext.getSharedPreferences("her_cycle", Context.MODE_PRIVATE)
                        .edit().remove("code").apply()
                    // Clearing partner and input recomposes the screen into the paste form.
                    // Because p is then null, no "ended" notice appears.
                    partner = null; input = ""
                }
            )
        } else {
            GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
                // An expired code stays saved in preferences until a new one is connected or it is
                // removed. This is why the notice shows again each time the screen opens.
                if (p != null) Text("Her code ended. Ask her for a new one.", color = Color(0xFFF59E0B), fontSize = 12.sp)
                Text("Paste the code she sent you", color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(8.dp))
                // Editing the field clears the error flag, so the warning only reflects the last
                // Connect attempt.
                OutlinedTextField(value = input, onValueChange = { input = it; bad = false }, modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Code") },
                    keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                    singleLine = true)
                if (bad) Text("That code doesn't look right \u2014 copy it again from her message.", color = Color(0xFFF43F5E), fontSize = 11.sp)
                Spacer(Modifier.height(8.dp))
                SmallChip("Connect") {
                    // Only a code that parses is saved; a failed parse just sets bad. The trimmed
                    // text is what gets stored, and that is what is re-parsed on the next visit.
                    val p = PartnerCode.parse(input)
                    if (p != null) {
                        context.applicationContext.getSharedPreferences("her_cycle", Context.MODE_PRIVATE)
                            .edit().putString("code", input.trim()).apply()
                        partner = p; bad = false; input = ""
                    }
                    else bad = true
                }
                Spacer(Modifier.height(6.dp))
                Text("She makes the code in her AlvaLio: Cycle \u2192 Let your partner support you.", color = AppColors.textMuted, fontSize = 11.sp)
            }
        }
    }
}

@Composable
fun ShareWithHusbandCard(u: AppState) {
    val context = LocalContext.current
    // These choices live only in remember state. They reset to off and 30 days whenever the card
    // leaves composition.
    var fertile by remember { mutableStateOf(false) }
    var days by remember { mutableStateOf(30) }
    // The result is null if lastPeriodStart is missing or not an ISO date, because the exception
    // is caught. In that case the card shows only the "log your period" hint.
    val last = runCatching { LocalDate.parse(u.user.lastPeriodStart).toEpochDay() }.getOrNull()
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text("\uD83D\uDC9E Let your partner support you", color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text(
            "Send him a private code. His AlvaLio shows your phase, when your period is due, and how to love you well that week. " +
                "Your symptoms, notes and moods are never shared. You choose how long the code works. " +
                "A code can't be pulled back once it's sent, so pick the shortest time you're comfortable with. " +
                "When it ends, he sees nothing until you send a new one.",
            color = AppColors.textMuted, fontSize = 11.sp, lineHeight = 15.sp)
        Spacer(Modifier.height(8.dp))
        if (last == null) {
            Text("Log your last period first.", color = AppColors.textSecondary, fontSize = 12.sp)
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                SmallChip(if (fertile) "\u2713 Include fertile days" else "Include fertile days", fertile) { fertile = !fertile }
            }
            Spacer(Modifier.height(6.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                // Three fixed durations act as a single-choice group, and the selected one is
                // marked with a check and the highlighted chip style.
                listOf(7, 30, 60).forEach { n -> SmallChip(if (days == n) "\u2713 $n days" else "$n days", days == n) { days = n } }
                SmallChip("Send code") {
                    // Send via the native share sheet.
                    val code = PartnerCode.encode(u, last, days, fertile)
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code)
                    // The chooser has no title, and any exception from starting it is dropped, so
                    // a failed launch leaves the tap with no visible effect.
                    runCatching { context.startActivity(Intent.createChooser(send, null)) }
                }
            }
        }
    }
    Spacer(Modifier.height(10.dp))
}

/**
 * The on flag switches between a filled accent background with a solid border and a plain surface
 * with a faint border. The text brightens to match.
 */
@Composable
private fun SmallChip(s: String, on: Boolean = false, onClick: () -> Unit) {
    Box(
        Modifier.clip(RoundedCornerShape(12.dp))
            .background(if (on) AppColors.accent.copy(alpha = 0.22f) else AppColors.bgSurface)
            .border(1.dp, if (on) AppColors.accent else AppColors.accent.copy(alpha = 0.22f), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Text(s, color = if (on) AppColors.textPrimary else AppColors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}
