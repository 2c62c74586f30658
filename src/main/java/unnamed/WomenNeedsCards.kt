/*
 * Compose cards for a cycle-tracking screen: a collapsible list of sourced facts, a
 * transition-stage summary, a next-period window with a confidence level, a pregnancy-loss support
 * card with its entry point, and a privacy banner. Data and actions come in as parameters and
 * callbacks. Each card keeps only its own UI state (open section index, dialog flags) in remember
 * or rememberSaveable. PredictionRangeCard turns logged period starts into a ConfidenceRange and
 * shows its bounds through formatDate. PregnancyLossEntry asks for confirmation, then a date, and
 * passes the chosen day to its callback as a yyyy-MM-dd string.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

@Composable
fun CycleFactsCard() {
    // Index of the one fact whose body is shown. It starts at 0, so the first fact opens by
    // default. Tapping a row sets it to that row, so tapping the open row leaves it open rather
    // than closing it. rememberSaveable keeps the choice across configuration changes.
    var expanded by rememberSaveable { mutableIntStateOf(0) }
    val sources = Sources

    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth().animateContentSize()) {
        Text(
            "📚 Straight answers",
            color = textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
        Text("Short, sourced, and never a sales pitch.", color = textMuted, fontSize = 12.sp)

        // The list position is the expansion key. If the order of sources.items changes, a
        // restored index opens whichever fact now sits at that position.
        for ((i, fact) in sources.items.withIndex()) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { expanded = i }
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(fact.icon, fontSize = 16.sp)
                Spacer(Modifier.width(10.dp))
                Text(
                    fact.title,
                    Modifier.weight(1f),
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The arrow glyph only reflects state; the whole row is the tap target.
                Text(if (expanded == i) "‹" else "›", color = textMuted, fontSize = 16.sp)
            }
            if (expanded == i) {
                Text(fact.body, color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp)
                Text(
                    "Source: ${fact.source}",
                    Modifier.padding(top = 4.dp, bottom = 6.dp),
                    color = textSubtle,
                    fontSize = 10.sp,
                    lineHeight = 14.sp,
                )
            }
        }

        Text(
            "General information, not medical advice.",
            Modifier.padding(top = 4.dp, bottom = 0.dp),
            color = textSubtle,
            fontSize = 10.sp,
        )
    }
}

@Composable
fun PeriStageCard(entries: List<String>, onAction: () -> Unit) {
    // Today's key is a remember key below, so the assessment is recomputed only when the entries
    // or the day key change, not on every recomposition.
    val todayDate = StreakRewards.todayKey()
    val assessment = remember(entries, todayDate) { CycleAssessment.assess(todayDate, entries) }
    // Saveable so the warning list stays open or closed across configuration changes.
    var showWarnings by rememberSaveable { mutableStateOf(false) }

    GlassCard(
        Modifier.padding(horizontal = 20.dp).fillMaxWidth().animateContentSize(),
        tint = peachSoft,
    ) {
        Text(
            "🌗 Where you are in the transition",
            color = textMuted,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            assessment.title,
            Modifier.padding(top = 2.dp),
            color = textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            assessment.description,
            Modifier.padding(top = 6.dp),
            color = textSecondary,
            fontSize = 13.sp,
            lineHeight = 18.sp,
        )

        // The action button appears only when the assessment reports stage 5. It calls onAction
        // directly, with no confirmation step.
        if (assessment.stage == 5) {
            Button(
                onClick = onAction,
                modifier = Modifier.padding(top = 10.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = accentDark,
                    contentColor = premiumTextDark,
                ),
            ) { Text("") }
        }

        // The label text flips with the toggle. clip comes before clickable so the ripple is
        // rounded. The padding after clickable sits inside the tap area and enlarges it.
        Text(
            if (showWarnings) "Hide when to see a doctor ‹" else "When to see a doctor ›",
            Modifier
                .padding(top = 8.dp)
                .clip(RoundedCornerShape(6.dp))
                .clickable { showWarnings = !showWarnings }
                .padding(vertical = 6.dp),
            color = purpleText,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
        if (showWarnings) {
            Text(
                "Irregular periods are expected now, but these are not part of it:",
                color = textSecondary,
                fontSize = 12.sp,
                lineHeight = 17.sp,
            )
            // Every entry of CycleAssessment.warningSigns is rendered as its own bulleted line, in
            // list order.
            for (w in CycleAssessment.warningSigns) {
                Text(
                    "• $w",
                    Modifier.padding(top = 3.dp),
                    color = textSecondary,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                )
            }
        }

        Text(
            "Stages follow the STRAW+10 bleeding criteria used by menopause specialists. Only a clinician can confirm your stage.",
            Modifier.padding(top = 8.dp),
            color = textSubtle,
            fontSize = 10.sp,
            lineHeight = 14.sp,
        )
    }
}

@Composable
fun PredictionRangeCard(data: AppState, todayDate: String) {
    val user = data.user
    val ranges = data.periodStarts
    val cycleType = user.cycleType
    val menopauseStage = user.menopauseStage

    // Keyed on the period starts, cycle type, menopause stage and today's date. The result is
    // cached until one of these changes. Both ends of the window are offsets from todayDate.
    val prediction = remember(ranges, cycleType, menopauseStage, todayDate) {
        // Any todayDate that is not exactly ten characters yields null, and the card then renders
        // nothing. Inputs are expected in yyyy-MM-dd form.
        if (todayDate.length != 10) {
            null
        } else {
            val irregular = cycleType == CycleType.IRREGULAR
            val peri = menopauseStage == MenopauseStage.PERIMENOPAUSE
            // Only the last six values returned by computeCycleLengths are used, so older cycles
            // stop affecting spread and confidence.
            val lengths = CycleCalculator.computeCycleLengths(ranges).takeLast(6)

            if (lengths.size < 2) {
                // Fewer than two cycle lengths: fall back to three days either side of the date.
                ConfidenceRange(
                    earliest = todayDate.shiftDate(-3),
                    latest = todayDate.shiftDate(3),
                    confidence = 1,
                    why = "Based on the cycle length you entered. Log two or three periods and this tightens up.",
                )
            } else {
                val avg = lengths.average()
                // Each spread is the distance from the average to an extreme, rounded and clamped
                // to 1..14 days. For example, lengths 26, 28, 30, 28 average 28, giving spreadLow
                // 2, spreadHigh 2 and swing 4. Identical lengths give 0, which the clamp raises to
                // 1, so the window is never a single day.
                val spreadLow = (avg - lengths.minOf { it }).roundToInt().coerceIn(1, 14)
                val spreadHigh = (lengths.maxOf { it } - avg).roundToInt().coerceIn(1, 14)
                val swing = lengths.maxOf { it } - lengths.minOf { it }

                // Perimenopause or an irregular cycle type forces low confidence (1) whatever the
                // data. Otherwise, five or more lengths within a 4-day swing give 3, and three or
                // more within an 8-day swing give 2. For example, five lengths with a swing of 6
                // miss the first rule and get 2. Two lengths always get 1.
                val confidence = when {
                    peri || irregular -> 1
                    lengths.size >= 5 && swing <= 4 -> 3
                    lengths.size >= 3 && swing <= 8 -> 2
                    else -> 1
                }

                // Branch order matters: the perimenopause and irregular reasons win over the
                // data-based ones. The "Only N cycles" text is reached only with exactly two
                // lengths, since fewer than two take the fallback branch above.
                val why = when {
                    peri -> "Cycles shift in perimenopause, so this is a rough guide."
                    irregular -> "Your cycles vary, so this is a rough guide."
                    confidence == 3 -> "Your last ${lengths.size} cycles were within $swing days of each other."
                    confidence == 2 -> "Your last ${lengths.size} cycles varied by $swing days."
                    lengths.size < 3 -> "Only ${lengths.size} cycles logged so far."
                    else -> "Your last ${lengths.size} cycles varied by $swing days."
                }

                ConfidenceRange(
                    earliest = todayDate.shiftDate(-spreadLow),
                    latest = todayDate.shiftDate(spreadHigh),
                    confidence = confidence,
                    why = why,
                )
            }
        }
    }

    // With no prediction, neither the card nor the trailing spacer is emitted.
    if (prediction == null) return

    // Confidence picks the dot tint. The derivation above only produces 1, 2 or 3, so the throwing
    // branch is not reached from it.
    val tint = when (prediction.confidence) {
        1 -> Color(0xFFF43F5E)
        2 -> Color(0xFFF59E0B)
        3 -> goldLight
        else -> throw NoWhenBranchMatchedException()
    }

    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text("Most likely between", color = textMuted, fontSize = 11.sp)
        Text(
            "${formatDate(prediction.earliest)} – ${formatDate(prediction.latest)}",
            color = textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Row(
            Modifier.padding(top = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // RoundedCornerShape(50) means 50 percent corners, which turns the 9dp square into a
            // circle.
            Box(
                Modifier
                    .size(9.dp)
                    .clip(RoundedCornerShape(50))
                    .background(tint),
            )
            Spacer(Modifier.width(6.dp))
            // The same 1..3 mapping as the tint, here giving the label word.
            val confidenceText = when (prediction.confidence) {
                1 -> "Low"
                2 -> "Medium"
                3 -> "High"
                else -> throw NullPointerException()
            }
            Text(
                "$confidenceText confidence",
                color = textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Text(
            prediction.why,
            Modifier.padding(top = 2.dp),
            color = textMuted,
            fontSize = 12.sp,
            lineHeight = 16.sp,
        )
    }
    // The spacer belongs to this composable, so callers get the gap below the card only when the
    // card is shown.
    Spacer(Modifier.height(10.dp))
}

@Composable
fun PregnancyLossCard(pregnancyStatus: String, postLoss: Boolean, isPregnant: Boolean, pregnancyAction: () -> Unit, pregnancyDismiss: () -> Unit) {
    // Each section is a title paired with its lines. The emergency line is appended to the warning
    // signs and matched by exact text further down. The prayer section is built only when
    // isPregnant is true; otherwise its slot is null and filterNotNull drops it.
    val sections = listOf(
        "What to expect in your body" to PregnancyLossGuidance.postpartumTips,
        "When to call your doctor" to (PregnancyLossGuidance.warningSigns + "Call 911 if you feel faint, dizzy or short of breath with heavy bleeding."),
        "Grief, and people who can help" to (
            PregnancyLossGuidance.supportContacts + listOf(
                "Grief after a loss is real grief, however early it was. Your partner may grieve differently, or later. If sadness stays heavy for more than two weeks, or you can't get through the day, tell your doctor.",
            )
            ),
        "Thinking about trying again" to listOf("When to try again is your decision. Ask your doctor what is right for your body, and give your heart the time it needs."),
        if (isPregnant) {
            "A prayer for today" to listOf(
                "Lord, You see this loss and You know this child. Hold what I cannot carry. Stay close to my broken heart, and bring me comfort in Your time. Amen.",
            )
        } else {
            null
        },
    ).filterNotNull()

    // The first section opens by default. showEndDialog uses plain remember, so an open dialog is
    // closed again after a configuration change.
    var expanded by rememberSaveable { mutableIntStateOf(0) }
    var showEndDialog by remember { mutableStateOf(false) }

    GlassCard(
        Modifier.padding(horizontal = 20.dp).fillMaxWidth().animateContentSize(),
        highlighted = true,
    ) {
        Text("🕊️", fontSize = 26.sp)
        Text(
            "We are so sorry for your loss. There is no right way to feel, and nothing here will rush you.",
            Modifier.padding(top = 4.dp),
            color = textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 21.sp,
        )
        Text(
            "This was not your fault. Working, exercising, stress, sex or an argument do not cause a miscarriage. Most early losses happen because the pregnancy was not developing as it should.",
            Modifier.padding(top = 8.dp),
            color = textSecondary,
            fontSize = 13.sp,
            lineHeight = 19.sp,
        )

        // This text is shown only when postLoss is false.
        if (!postLoss) {
            Text(
                "Your period is back, so predictions have started again. The first few cycles can be uneven; that usually settles.",
                Modifier.padding(top = 8.dp),
                color = textSecondary,
                fontSize = 13.sp,
                lineHeight = 19.sp,
            )
        }

        if (isPregnant) {
            Text(
                "“The LORD is nigh unto them that are of a broken heart; and saveth such as be of a contrite spirit.”",
                Modifier.padding(top = 10.dp),
                color = textPrimary,
                fontSize = 14.sp,
                lineHeight = 20.sp,
            )
            Text(
                "Psalm 34:18 (KJV)",
                color = harmonyAccent,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

        // The spacer separates the fixed messages above from the collapsible sections below.
        Spacer(Modifier.height(8.dp))

        // As in CycleFactsCard, the section index is the expansion key, and only one section is
        // open at a time.
        for ((i, section) in sections.withIndex()) {
            val (title, lines) = section
            Row(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { expanded = i }
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    title,
                    Modifier.weight(1f),
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(if (expanded == i) "‹" else "›", color = textMuted, fontSize = 16.sp)
            }
            if (expanded == i) {
                // Lines get a bullet only when their section has more than one line. The highlight
                // colour is chosen by comparing against the exact emergency string used in the
                // sections list, so both copies must change together.
                for (line in lines) {
                    Text(
                        if (lines.size > 1) "• $line" else line,
                        Modifier.padding(bottom = 5.dp),
                        color = if (line == "Call 911 if you feel faint, dizzy or short of breath with heavy bleeding.") Color(0xFFFCA5A5) else textSecondary,
                        fontSize = 13.sp,
                        lineHeight = 19.sp,
                    )
                }
            }
        }

        Text(
            "Recovery guidance from ACOG (Early Pregnancy Loss). Not a substitute for your own doctor.",
            Modifier.padding(top = 6.dp),
            color = textSubtle,
            fontSize = 10.sp,
            lineHeight = 14.sp,
        )

        Row(
            Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The pregnancyAction button appears only while postLoss is true. The end button
            // beside it is always shown.
            if (postLoss) {
                TextButton(onClick = pregnancyAction) { Text("") }
            }
            // Ending does not act immediately; it opens a confirmation dialog first.
            TextButton(onClick = { showEndDialog = true }) { Text("") }
        }
    }

    // Only the confirm button calls pregnancyDismiss, after closing the dialog. Dismissing or
    // tapping outside just closes it.
    if (showEndDialog) {
        AlertDialog(
            onDismissRequest = { showEndDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showEndDialog = false
                    pregnancyDismiss()
                }) { Text("") }
            },
            dismissButton = { TextButton(onClick = { showEndDialog = false }) { Text("") } },
            title = { Text("") },
            text = { Text("") },
        )
    }
}

@Composable
fun PregnancyLossEntry(onLossDateSelected: (String) -> Unit) {
    // The two flags drive a two-step flow: the confirmation dialog first, then the date picker.
    // Only one is set at a time.
    var confirming by remember { mutableStateOf(false) }
    var picking by remember { mutableStateOf(false) }

    Text(
        "🕊️ I've had a pregnancy loss ›",
        Modifier
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable { confirming = true }
            .padding(vertical = 8.dp),
        color = textMuted,
        fontSize = 13.sp,
    )

    // Confirming clears this flag and opens the picker in the same click, so the two dialogs never
    // show together.
    if (confirming) {
        AlertDialog(
            onDismissRequest = { confirming = false },
            confirmButton = {
                TextButton(onClick = {
                    confirming = false
                    picking = true
                }) { Text("") }
            },
            dismissButton = { TextButton(onClick = { confirming = false }) { Text("") } },
            title = { Text("") },
            text = { Text("") },
        )
    }

    if (picking) {
        // The picker opens on today's local date, given as that day's midnight at UTC as the picker keys days.
        val pickerState = rememberDatePickerState(DateUtil.epochDay() * 86_400_000L)
        // The formatter runs in UTC to match the picker's UTC-midnight millis. The yyyy-MM-dd
        // string then names the day the user picked, whatever the device time zone.
        val fmt = remember { java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") } }
        DatePickerDialog(
            onDismissRequest = { picking = false },
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let {
                        onLossDateSelected(fmt.format(Date(it)))
                    }
                    picking = false
                }) { Text("") }
            },
            dismissButton = { TextButton(onClick = { picking = false }) { Text("") } },
        ) {
            DatePicker(state = pickerState, title = { Text("") })
        }
    }
}

@Composable
fun PrivacyPromiseBar(onClick: () -> Unit) {
    // One tint is drawn at two alphas: a faint fill and a stronger border.
    val tint = goldLight

    // clip runs before background and clickable, so the fill and the ripple follow the rounded
    // shape. The whole bar is a single tap target that calls onClick.
    Row(
        Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(tint.copy(alpha = 0.14f))
            .border(1.dp, tint.copy(alpha = 0.45f), RoundedCornerShape(14.dp))
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("🔒", fontSize = 18.sp)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(
                "Your cycle data is kept on this phone",
                color = textPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                "Never sold, never used for ads. Nothing is shared unless you choose to. Export or delete it anytime.",
                color = textSecondary,
                fontSize = 12.sp,
                lineHeight = 16.sp,
            )
        }
        Text("›", color = textMuted, fontSize = 18.sp)
    }
}

/**
 * The yyyy-MM-dd input is re-rendered as an abbreviated month name and a day number without a
 * leading zero, in the US locale. Both formatters are built on every call and use the default time
 * zone for parsing and formatting alike, so the day does not shift.
 */
fun formatDate(date: String): String = try {
    val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val out = SimpleDateFormat("MMM d", Locale.US)
    // A null parse result or any thrown error returns the input unchanged, so callers never get an
    // exception. Because parse(String) reads a leading prefix, trailing characters after a valid
    // date are ignored.
    val parsed = fmt.parse(date) ?: return date
    out.format(parsed)
} catch (e: Throwable) {
    date
}
