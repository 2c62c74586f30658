package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Checkups & self-checks: the screenings and vaccines for the user's age and risks (VaccineList's
 * rules over CheckupRepo's birth year, flags and done days), each with when it is next due and a
 * button that marks it done today. Men get the general catalog, women its screenings with the
 * women-only ones and the vaccines in their wording.
 */
object CareScreens {
    private val menColor = Color(0xFF60A5FA)
    private val womenColor = Color(0xFFF472B6)

    @JvmStatic
    @Composable
    fun MenCareScreen(u: AppState, onNavigate: (String) -> Unit, onBack: () -> Unit) =
        CareList(u, VaccineList.screenings as List<*>, menColor, 0, onBack)

    @JvmStatic
    @Composable
    fun WomenCareScreen(u: AppState, onNavigate: (String) -> Unit, onBack: () -> Unit) =
        CareList(u, VaccineList.displayedScreenings as List<*>, womenColor, 1, onBack)

    /** A men's rule's row: ColumnContentLambda kind 0. */
    @JvmStatic
    @Composable
    fun renderMenAgeRow(index: Int, context: Context, scope: ColumnScope): Any = RuleRow(VaccineList.screenings[index] as Rule, context, menColor)

    /** A women's rule's row: ColumnContentLambda's other kinds. */
    @JvmStatic
    @Composable
    fun renderWomenAgeRow(index: Int, context: Context, scope: ColumnScope): Any = RuleRow(VaccineList.displayedScreenings[index] as Rule, context, womenColor)

    @Composable
    private fun CareList(u: AppState, rules: List<*>, color: Color, kind: Int, onBack: () -> Unit) {
        val context = LocalContext.current
        // Every change bumps the revision, so the rows read the repository again.
        val revision by CheckupRepo.revisionFlow.collectAsState()
        val profile = remember(revision) { CheckupRepo.buildRiskProfile(context, u.user.birthYear) }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            CareHeader("🩺 CHECKUPS", "Checkups & self-checks", color, onBack)
            if (profile == null) {
                CareCard(color) { BirthYearForm(context, color) }
                Spacer(Modifier.height(12.dp))
            }
            rules.forEachIndexed { index, rule ->
                // Without a birth year nothing is due yet, so every rule shows.
                if (profile == null || (rule as Rule).applies.invoke(profile) == true) {
                    @Suppress("UNCHECKED_CAST")
                    CareCard(color, ColumnContentLambda(context, index, kind) as @Composable ColumnScope.() -> Unit)
                    Spacer(Modifier.height(10.dp))
                }
            }
            Spacer(Modifier.height(40.dp))
        }
    }

    /** The birth year the due dates count from; Save stores it. */
    @Composable
    private fun BirthYearForm(context: Context, color: Color) {
        var year by remember { mutableStateOf("") }
        OutlinedTextField(value = year, onValueChange = { year = it.filter(Char::isDigit).take(4) }, label = { Text("Birth year") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        val given = year.toIntOrNull()?.takeIf { it in 1900..java.time.LocalDate.now().year }
        if (given != null) {
            Spacer(Modifier.height(8.dp))
            CarePill("Save", color) { CheckupRepo.saveBirthYear(context, given) }
        }
    }

    /** A rule: its title and what it is, when it is next due, its source and note, and Done. */
    @Composable
    private fun RuleRow(rule: Rule, context: Context, color: Color): Any {
        val profile = CheckupRepo.buildRiskProfile(context, 0)
        val today = CheckupRepo.todayEpochDay()
        val last = CheckupRepo.getDoneDate(context, rule.ruleId)
        val status = if (profile == null) null else VaccineList.statusFor(VaccineList.dueDate(rule, profile, last, today), today)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(rule.category, fontSize = 20.sp)
            CareTitle(rule.title)
        }
        Text(rule.what, color = getTextSecondary(), fontSize = 13.sp, lineHeight = 18.sp)
        status?.let { Text(it.name, color = if (it == Reminder.OK) getTextMuted() else color.readable(), fontSize = 12.sp, fontWeight = FontWeight.Bold) }
        Text(rule.source, color = getTextMuted(), fontSize = 11.sp)
        rule.note?.let { Text(it, color = getTextMuted(), fontSize = 12.sp, lineHeight = 17.sp) }
        Spacer(Modifier.height(8.dp))
        if (last != today) CarePill("Done", color) { CheckupRepo.markDone(context, rule.ruleId) }
        else Text("✓", color = color.readable(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        return Unit
    }
}
