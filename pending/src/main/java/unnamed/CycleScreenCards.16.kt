package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Locale

lateinit var labelsByKey: LinkedHashMap<String, String>

@Composable
private fun SymptomChipRows(
    symptoms: List<String>,
    selected: Set<String>,
    borderColor: Color,
    onToggle: (String) -> Unit,
) {
    // Five symptoms become rows of 2, 2 and 1.
    val rows = symptoms.chunked(2)
    rows.forEach { rowItems ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            rowItems.forEach { symptom ->
                val on = symptom in selected
                // An equal weight in each row gives both chips the same width.
                Box(
                    modifier = Modifier.weight(1f)
                        .padding(vertical = 4.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            if (on) JBackground.copy(alpha = 0.22f)
                            else JSurface
                        )
                        .border(1.dp, if (on) JBlue else JBlue.copy(alpha = 0.22f), RoundedCornerShape(10.dp))
                        .clickable { onToggle(symptom) }
                        .padding(horizontal = 10.dp, vertical = 11.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "${if (on) "✓ " else ""}$symptom",
                        fontSize = 12.sp,
                        color = if (on) JText else JSub,
                    )
                }
            }
            // Keeps a lone chip at half width.
            if (rowItems.size == 1) Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * Reading this before it is assigned throws.
 */
internal lateinit var pcosSymptoms: List<String>

internal lateinit var allSymptoms: List<String>

/** Plain-language symptom insights derived from logged symptom/day pairs. */
internal fun buildSymptomInsights(
    symptomDays: List<SymptomDay>,
    conditions: Set<CycleCondition>,
    cycleDay: Int,
): List<String> {
    // With fewer than three logs, nothing is returned, including the condition flags.
    if (symptomDays.size < 3) return emptyList()
    // Group the cycle days on which each symptom was logged.
    val byDay = mutableMapOf<String, MutableList<Int>>()
    for (sd in symptomDays) {
        for (symptom in sd.symptoms) {
            // A symptom repeated within one log adds its day twice, which also counts toward the
            // ×N total.
            byDay.getOrPut(symptom) { mutableListOf() }.add(sd.cycleDay)
        }
    }
    val insights = mutableListOf<String>()
    // Only symptoms logged at least twice get an insight, most frequent first. The sort is stable,
    // so ties keep the order in which the symptoms were first seen.
    byDay.entries
        .filter { it.value.size >= 2 }
        .sortedByDescending { it.value.size }
        .forEach { (symptom, days) ->
            days.sort()
            // Takes the lower and upper quartiles of the sorted days. For days [3, 5, 8, 14], q1 =
            // days[1] = 5 and q3 = days[3] = 14, giving "days 5–14". With two entries these are
            // simply the first and last. The index (size * 3) / 4 always stays below size.
            val q1 = days[days.size / 4]
            val q3 = days[(days.size * 3) / 4]
            val range =
                if (q1 == q3) "day $q1"
                else "days $q1–$q3"
            insights.add("$symptom shows up most around cycle $range (logged ${days.size}×).")
        }

    val flags = mutableListOf<String>()

    // Endometriosis flag: pelvic/GI symptoms logged outside the period.
    if (CycleCondition.ENDOMETRIOSIS in conditions) {
        // Counts logs, not symptoms, so a log with several matching symptoms counts once. Only
        // logs whose cycle day is more than two past cycleDay qualify. Matching is by
        // case-sensitive substring.
        val nonPeriodFlares = symptomDays.count { sd ->
            sd.cycleDay > cycleDay + 2 && sd.symptoms.any { s ->
                s.contains("Pelvic pain") || s.contains("intimacy") ||
                s.contains("bowel movements") || s.contains("Cramps")
            }
        }
        if (nonPeriodFlares >= 3) {
            flags.add(
                "Pelvic pain has shown up outside your period in $nonPeriodFlares of your logs — " +
                "a pattern worth raising with your doctor.",
            )
        }
    }

    // PCOS flag: logs containing PCOS-related symptoms.
    if (CycleCondition.PCOS in conditions) {
        // Unlike the substring checks above, this needs an exact match in pcosSymptoms. That list
        // must be assigned before this runs, or the lateinit read throws.
        val pcosFlares = symptomDays.count { sd -> sd.symptoms.any { it in pcosSymptoms } }
        if (pcosFlares >= 3) {
            flags.add(
                "PCOS-related symptoms have appeared in $pcosFlares of your logs — worth bringing " +
                "up at your next doctor visit.",
            )
        }
    }

    // Per-symptom insights always come before condition flags.
    return insights + flags
}

internal fun formatShortDate(yyyyMmDd: String): String {
    // Any parse failure, including unparseable text, yields an em dash instead of throwing.
    return try {
        // Parsing in Locale.US keeps the numeric pattern independent of the device locale. The
        // default lenient parsing rolls out-of-range months or days over instead of failing.
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(yyyyMmDd)
        // Month names follow the device locale, e.g. "Mar 5".
        val out = SimpleDateFormat("MMM d", Locale.getDefault())
        out.format(parsed)
    } catch (_: Exception) {
        "—"
    }
}

/** Plain-language wellness tip for a logged symptom chip. */
internal fun symptomAdvice(symptom: String): String? {
    val s = symptom
    // The first matching branch wins, so the order of these checks matters. The substring tests
    // are case-sensitive. Unknown symptoms get null.
    return when {
        s.contains("Cramps") ->
            "Heat on your lower belly and a gentle walk can ease cramps. " +
            "An over-the-counter pain reliever like ibuprofen, taken as the label says, helps many people."
        s.contains("Tired") ->
            "Prioritize an earlier bedtime and short daylight walks. Iron and hydration help."
        s.contains("Bloating") ->
            "Drink more water, go easy on salt, and try peppermint or ginger tea."
        s.contains("Headache") ->
            "Hydrate, rest your eyes from screens, and try a cool cloth on your forehead."
        s.contains("Irritable") ->
            "Give yourself extra margin today. A slow walk and deep breaths reset the nervous system."
        s.contains("Low mood") ->
            "Reach out to someone you trust and get some sunlight. If low mood lasts for weeks, talk to a doctor."
        s.contains("Anxious") ->
            "Try box breathing: in 4, hold 4, out 4, hold 4. Repeat 4 times."
        s.contains("Cravings") ->
            "Pair sweets with protein or fiber, like dark chocolate with nuts or fruit with yogurt, to keep energy steadier."
        s.contains("Acne") ->
            "Gentle cleansing, no picking, and plenty of water. Hormonal breakouts usually pass with the phase."
        s.contains("Tender") ->
            "A supportive bra and less caffeine can help."
        s.contains("Back pain") ->
            "Heat, gentle stretching (child's pose, cat-cow), and an easy walk."
        s.contains("Nausea") ->
            "Small, plain meals, ginger, and fresh air. Sip water slowly."
        s.contains("Poor sleep") ->
            "Keep your room cool and dark and put the phone away 30 minutes before bed."
        s.contains("Pelvic pain") ->
            "A heating pad, slow movement, and resting in a position that eases pressure can help. If it's severe or new, check with your doctor."
        s.contains("intimacy") ->
            "A warm bath beforehand and open communication with your partner can help. Pain here is worth discussing with your doctor."
        s.contains("bowel movements") ->
            "Gentle movement, hydration, and a fiber-rich meal may ease this. If it keeps happening, mention it to your doctor."
        s.contains("clotting") ->
            "Track how often this happens — heavy clotting most cycles is worth discussing with your doctor."
        s.contains("down the leg") ->
            "Rest and gentle stretching may help short-term. Pain radiating down the leg is worth raising with your doctor."
        s.contains("GI upset") ->
            "Bland, small meals and ginger tea may settle this. Let your doctor know if it happens most cycles."
        s.contains("Hair thinning") ->
            "Gentle hair care and a balanced diet support hair health. If it continues, it's worth a conversation with your doctor."
        s.contains("hair growth") ->
            "This is common and manageable — your doctor can talk through options if it bothers you."
        s.contains("Weight shift") ->
            "Focus on consistent movement and whole foods over quick fixes. A doctor can help if changes feel outside your control."
        s.contains("Skipped cycle") ->
            "One skipped cycle usually isn't urgent, but a pattern of skipped cycles is worth bringing to your doctor."
        else -> null
    }
}
