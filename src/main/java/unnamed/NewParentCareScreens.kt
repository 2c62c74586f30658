/*
 * Compose screens and cards for a new-parent wellbeing section. They cover a doctor-visit
 * reminder, signs of depression in dads, a one-tap daily mood check-in compared against the baby's
 * logged nights, a helper list with ready-made asks, a night-shift planner, guided coping sessions
 * and a safety plan. DailyMoodCard, HelpListScreen and SafetyPlanScreen call a NewParentCarePlan
 * load function from a LaunchedEffect, collect the matching flow, and write taps back through its
 * save, add, remove and toggle calls; CheckupCard reads moods without loading them itself. Moving
 * to other screens is left to the caller through the pf and qf callbacks. Sending anything
 * elsewhere goes through shareText, which opens the system share chooser.
 */
package unnamed

import unnamed.DateFormatUtil.shiftDate

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Accent colour passed to DetailScreen and used for the buttons, highlights and bars below; where
 * it colours text it goes through readable(), while backgrounds and borders use it raw or with
 * lowered alpha.
 */
val screenBackground = Color(0xFFE11D48)

// region SCREEN: CHECK-UPS AT THE DOCTOR

@Composable
fun CheckupCard(u: AppState, ww: ParentRole) {
    val context = LocalContext.current
    // Only read here so it can be handed to doctorShareText; this card does not trigger loadMoods
    // itself.
    val moods by NewParentCarePlan.moods.collectAsState()
    // Before the repository's flow emits, the card works from a default BabyState().
    val babyLog = BabyLogRepository.babyLogFlow(context).collectAsState(BabyState()).value
    // Prefers the selected baby; if selectedId matches none it falls back to the first baby, and
    // with no babies at all baby is null and the generic text is shown.
    val baby = babyLog.babies.firstOrNull { it.id == babyLog.selectedId } ?: babyLog.babies.firstOrNull()
    // The next well-baby visit still ahead (or within the last week), with the days until it.
    val visit = if (baby != null) {
        val birthDate = baby.birthDate
        val today = StreakRewards.todayKey()
        // Any exception thrown by daysBetween becomes null, and a negative age is rejected on the
        // next line, so both fall back to the generic text.
        val daysOld = runCatching { StreakRewards.daysBetween(birthDate, today) }.getOrNull()
        if (daysOld != null && daysOld >= 0) {
            // Takes the first visit whose target age in days is no more than a week behind the
            // baby's age, and pairs its label with target minus age. Age 40: 30 >= 33 fails, 61 >=
            // 33 matches, giving ("2-month", 21). Age 65 gives ("2-month", -4). Past 190 days
            // nothing matches and visit is null.
            listOf("1-month" to 30, "2-month" to 61, "4-month" to 122, "6-month" to 183)
                .firstOrNull { it.second >= daysOld - 7 }
                ?.let { it.first to (it.second - daysOld) }
        } else null
    } else null
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text(
            "At the doctor",
            color = screenBackground.readable(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            when {
                visit == null -> "Pediatricians are supposed to ask moms how they're doing at the baby's 1, 2, 4 and 6-month visits. Use those visits: you can talk about yourself too."
                else -> {
                    // visit is only non-null when baby was found, so name is set here; a blank
                    // name shows as "Baby".
                    val (label, days) = visit
                    val name = baby?.name?.ifBlank { "Baby" }
                    // Zero or negative days (the visit is today or up to a week past) take the
                    // "around now" wording; only positive counts are spelled out, with singular
                    // "day" for exactly 1.
                    if (days > 0) {
                        val who = if (ww == ParentRole.MOM) "you're" else "mom is"
                        "$name's $label checkup is in about $days day${if (days == 1) "" else "s"}. " +
                            "The doctor should ask how $who doing. Be honest: it's what the question is for."
                    } else {
                        val who = if (ww == ParentRole.MOM) "you're" else "mom is"
                        "$name's $label checkup is around now. " +
                            "The doctor should ask how $who doing. Be honest: it's what the question is for."
                    }
                }
            },
            color = getTextPrimary(),
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )
        // Supporters see the reminder text but get no share button or the note under it.
        if (ww != ParentRole.SUPPORTER) {
            Spacer(Modifier.height(10.dp))
            // The message is built by doctorShareText from the app state, role and collected
            // moods; shareText only opens the chooser, so the user picks where it goes.
            NpButton("Share my check-ins with my doctor", modifier = Modifier.fillMaxWidth()) {
                shareText(context, NewParentCarePlan.doctorShareText(u, ww, moods))
            }
            Text(
                "Opens your phone's share options, so you choose where it goes. Nothing is sent otherwise.",
                color = getTextMuted(),
                fontSize = 11.sp,
                lineHeight = 15.sp,
                modifier = Modifier.padding(top = 6.dp),
            )
        }
    }
}

// endregion

// region SCREEN: DAD DEPRESSION SIGNS

@Composable
fun DadSignsCard(pf: () -> Unit) {
    // Drinks logged in Habits over the last seven days.
    val habits by BodyBasicsStore.habitsFlow.collectAsState()
    // Sums the drinks field for offsets 0 through 6 from dateDaysAgo; dates with no habits entry
    // count as zero.
    val drinksThisWeek = (0..6).sumOf { i ->
        habits[StreakRewards.dateDaysAgo(i)]?.drinks ?: 0
    }

    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text(
            "In dads it often looks like this",
            color = getTextPrimary(),
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(6.dp))
        NewParentCarePlan.warningSignExamples.forEach {
            Text(
                "• $it",
                color = getTextSecondary(),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                modifier = Modifier.padding(vertical = 2.dp),
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            "About 1 in 10 new dads get depressed, and it's most likely 3 to 6 months after the birth, " +
                "or when mom is struggling too. It's treatable, and getting help makes you a better dad, not a weaker one.",
            color = getTextPrimary(),
            fontSize = 13.sp,
            lineHeight = 19.sp,
        )
        // The extra warning appears only at 10 or more drinks in that window; 9 shows nothing.
        if (drinksThisWeek >= 10) {
            Spacer(Modifier.height(8.dp))
            Text(
                "You've logged $drinksThisWeek drinks this week. Drinking more is one of the most common ways depression shows up in dads.",
                color = screenBackground.readable(),
                fontSize = 13.sp,
                lineHeight = 19.sp,
            )
        }
        // Tapping runs the caller's pf; the card does no navigation of its own.
        Text(
            "Track drinks and late nights in Habits ›",
            color = getPurpleText(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(role = Role.Button, onClick = pf)
                .padding(vertical = 10.dp),
        )
    }
}

// endregion

// region SCREEN: DAILY MOOD CHECK-IN

/**
 * One tap per day. From the baby's logged nights it shows how sleep and mood
 * move together, and escalates when low days pile up.
 */
@Composable
fun DailyMoodCard(ww: ParentRole, pf: () -> Unit) {
    val context = LocalContext.current
    // Keyed on Unit, so moods are loaded once each time the card enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { NewParentCarePlan.loadMoods(context) }
    val moods by NewParentCarePlan.moods.collectAsState()
    val babyLog by BabyLogRepository.babyLogFlow(context).collectAsState(BabyState())
    val today = StreakRewards.todayKey()
    // Null until a score is saved for today's key; the buttons below save scores 1 to 5.
    val todayMood = moods[today]

    // Wake-ups per night over the last 60 days, keyed by the date the night ends on.
    val wakeUps = remember(babyLog.events) {
        (0 until 60).associateBy { shiftDate(-it, today) }.keys.mapNotNull { day ->
            val events = babyLog.events
            // Each night window is built in the device's default time zone, so counts follow local
            // clock time.
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            // Date keys are expected to split on "-" into year, month and day integers; toInt
            // throws on anything else.
            val (year, month, date) = day.split("-").map { it.toInt() }
            // clear() resets every field first, so minutes, seconds and milliseconds from the
            // current time don't leak into nightEnd.
            calendar.clear()
            // Calendar months are zero-based, hence month - 1; hour 6 makes nightEnd 6:00 am on
            // that date.
            calendar.set(year, month - 1, date, 6, 0, 0)
            // The night runs from 10 pm to 6 am.
            val nightEnd = calendar.timeInMillis
            // Eight hours in milliseconds, putting nightStart at 10:00 pm the evening before.
            val nightStart = nightEnd - 28_800_000L
            // Feeds count by when they start; the window includes its start and excludes its end,
            // so a feed at exactly 6:00 am belongs to the next night.
            val feeds = events.filter {
                val type = it.type
                (type == BabyEventType.BREAST || type == BabyEventType.BOTTLE) &&
                    nightStart <= it.startTime && it.startTime < nightEnd
            }.map { it.startTime }
            // Sleeps count by when they end, since waking is what breaks the night; same half-open
            // window as feeds.
            val sleepEnds = events.filter {
                it.type == BabyEventType.SLEEP && nightStart <= it.endTime && it.endTime < nightEnd
            }.map { it.endTime }
            // A night with no event of any type starting or ending in the window gives null and is
            // dropped from the map, so an unlogged night is kept apart from a logged night with
            // zero wake-ups.
            val count = if (events.any {
                    (nightStart <= it.startTime && it.startTime < nightEnd) || (nightStart <= it.endTime && it.endTime < nightEnd)
                }
            ) {
                // Counts start at zero, so a night with events but no feeds or sleep ends is
                // recorded as 0.
                var wakeCount = 0
                var last: Long? = null
                // Sleep ends and feed starts are merged and sorted; a time is a new wake-up only
                // if it is at least 30 minutes after the last counted one. Sleep ends 1:00, feeds
                // 1:20, 1:40 and 3:00 give 3, because 1:40 is measured from 1:00, not from the
                // skipped 1:20.
                for (time in (sleepEnds + feeds).sorted()) {
                    // Anything within half an hour of the last wake-up counts as the same one.
                    if (last != null && time - last < 1_800_000L) continue
                    wakeCount++
                    last = time
                }
                wakeCount
            } else null
            // Pairs each counted day with its number so the map is keyed by the same date strings
            // as moods.
            count?.let { day to it }
        }.toMap()
    }

    // Recomputed only when moods or wakeUps change.
    val insight = remember(moods, wakeUps) {
        // Days without a wake-up count default to -1 here and 99 below, so they fall into neither
        // group; moods on unlogged nights are ignored.
        val afterRoughNights = moods.filter { (wakeUps[it.key] ?: -1) >= 4 }.values
        val afterCalmNights = moods.filter { (wakeUps[it.key] ?: 99) <= 2 }.values
        // At least three moods in each group are needed before any comparison is shown; otherwise
        // insight stays null.
        if (afterRoughNights.size >= 3 && afterCalmNights.size >= 3) {
            // Positive means calm nights score higher. Calm moods 4, 4, 5 (average 4.33) against
            // rough moods 3, 3, 4 (average 3.33) give 1.0, which meets the 0.7 threshold. Any
            // difference above -0.5 and below 0.7 shows nothing.
            val difference = afterCalmNights.average() - afterRoughNights.average()
            when {
                difference >= 0.7 -> "Your mood is clearly lower after nights with 4 or more wake-ups. That's exhaustion, not failure: protecting one long stretch of sleep is likely to help you most."
                difference <= -0.5 -> "Rough nights don't seem to be what brings your mood down. If you're struggling, it's worth talking to someone about what is."
                else -> null
            }
        } else null
    }

    // Counts days among offsets 0 through 13 from today that are scored 2 or lower; missing days
    // default to 5, so they never count as low.
    val lowDays = remember(moods) {
        (0 until 14).count { (moods[shiftDate(-it, today)] ?: 5) <= 2 }
    }

    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text(
            "Today, in one tap",
            color = screenBackground.readable(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(8.dp))
        // Five equal-width choices, one per score.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The score is also the index into the emoji list and moodLabels, so both must have
            // entries at indices 1 through 5.
            for (score in 1..5) {
                val chosen = todayMood == score
                Column(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (chosen) screenBackground.copy(alpha = 0.18f) else getBgSurface())
                        .border(
                            1.dp,
                            if (chosen) screenBackground else Color.White.readable().copy(alpha = 0.08f),
                            RoundedCornerShape(12.dp),
                        )
                        .clickable(onClickLabel = NewParentCarePlan.moodLabels[score], role = Role.Button) {
                            // Each tap goes straight to saveMood; the highlight follows once the
                            // moods flow emits the new value, because chosen is derived from
                            // todayMood.
                            NewParentCarePlan.saveMood(context, score)
                        }
                        .padding(vertical = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Index 0 is an empty placeholder so each score maps straight to its emoji.
                    Text(listOf("", "😞", "🙁", "😐", "🙂", "😊")[score], fontSize = 22.sp)
                    Text(
                        NewParentCarePlan.moodLabels[score],
                        color = getTextSecondary(),
                        fontSize = 10.sp,
                        lineHeight = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // Listed oldest first, so the rightmost bar is today.
        val lastTwoWeeks = (13 downTo 0).map { shiftDate(-it, today) }
        // The chart and its caption stay hidden until at least one of the 14 days has a mood.
        if (lastTwoWeeks.any { moods[it] != null }) {
            Spacer(Modifier.height(12.dp))
            Row(
                Modifier.fillMaxWidth().height(40.dp),
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                lastTwoWeeks.forEach { day ->
                    val mood = moods[day]
                    // Missing days get a faint stub, scores of 2 or less the accent colour, and
                    // higher scores PositiveColor.
                    val barColor = if (mood == null) {
                        Color.White.readable().copy(alpha = 0.1f)
                    } else if (mood <= 2) {
                        screenBackground.copy(alpha = 0.75f)
                    } else {
                        PositiveColor.copy(alpha = 0.6f)
                    }
                    // Bar height is mood / 5 of the 40 dp row, so a 3 fills 60%; a missing day is
                    // drawn at 8%.
                    Box(
                        Modifier.weight(1f)
                            .fillMaxHeight(if (mood == null) 0.08f else mood / 5f)
                            .clip(RoundedCornerShape(3.dp))
                            .background(barColor),
                    )
                }
            }
            Text(
                "Last 14 days",
                color = getTextMuted(),
                fontSize = 11.sp,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
        // && binds tighter than ||, so this reads as "today is 2 or lower" or "5 or more low
        // days"; when both hold, the low-days message is the one shown.
        if (todayMood != null && todayMood <= 2 || lowDays >= 5) {
            Spacer(Modifier.height(12.dp))
            Text(
                if (lowDays >= 5) {
                    "You've had $lowDays low days in the last two weeks. That's more than tiredness. Please take the full check, and tell someone you trust."
                } else {
                    "I'm sorry today is hard. You don't have to carry it alone."
                },
                color = getTextPrimary(),
                fontSize = 14.sp,
                lineHeight = 20.sp,
            )
            Spacer(Modifier.height(8.dp))
            // Both actions are offered together: tellPartner gets the role, and the full check is
            // left to the caller's pf.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                NpButton("Tell my partner", modifier = Modifier.weight(1f)) {
                    NewParentCarePlan.tellPartner(context, ww)
                }
                NpButton("Take the full check", modifier = Modifier.weight(1f)) { pf() }
            }
        } else if (ww != ParentRole.SUPPORTER) {
            // With no low-mood trigger, parents (not supporters) get a quieter link to the same
            // tellPartner call.
            Spacer(Modifier.height(10.dp))
            Text(
                "Can't say it out loud? Tell my partner ›",
                color = screenBackground.readable(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(role = Role.Button) { NewParentCarePlan.tellPartner(context, ww) }
                    .padding(vertical = 8.dp),
            )
        }
        // Only shown once both night groups have three moods and the averages differ by enough to
        // pick a message.
        insight?.let {
            Spacer(Modifier.height(8.dp))
            Text(it, color = getTextSecondary(), fontSize = 13.sp, lineHeight = 19.sp)
        }
        // The hint shows only while there is no insight, a baby exists and between 1 and 5 moods
        // are saved; from the sixth mood on it disappears even if no insight has formed.
        if (insight == null && babyLog.babies.isNotEmpty() && moods.size in 1..5) {
            Text(
                "Keep tapping each day. With the baby's nights logged too, you'll see how sleep is affecting you.",
                color = getTextMuted(),
                fontSize = 12.sp,
                lineHeight = 17.sp,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}

// endregion

// region SCREEN: HELP LIST

@Composable
fun HelpListScreen(pf: () -> Unit) {
    val context = LocalContext.current
    // Loads stored helpers once per entry into composition; helpers then follows the flow.
    LaunchedEffect(Unit) { NewParentCarePlan.loadHelpers(context) }
    val helpers by NewParentCarePlan.helpers.collectAsState()
    // The draft name is held with plain remember, so it is lost on a configuration change, unlike
    // the rememberSaveable state in NightShiftScreen.
    var newName by remember { mutableStateOf("") }

    // Local function so the Add button has one path; whitespace is trimmed, and a blank name adds
    // nothing and leaves the field as typed.
    fun add() {
        val name = newName.trim()
        if (name.isNotEmpty()) {
            NewParentCarePlan.addHelper(context, name)
            // The field is cleared only after a name has actually been added.
            newName = ""
        }
    }

    DetailScreen(
        "🤝 NEW PARENTS",
        "Your help list",
        "People have offered to help. This makes it easy to say yes: pick a job, and send a ready-made ask from your own phone.",
        screenBackground,
        pf,
    ) {
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            Text("Who has offered to help?", color = getTextPrimary(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(6.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                OutlinedTextField(
                    value = newName,
                    onValueChange = { newName = it },
                    label = { Text("Name") },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                NpButton("Add", primary = true) { add() }
            }
        }

        // The suggestion text only shows while the list is empty.
        if (helpers.isEmpty()) {
            Spacer(Modifier.height(12.dp))
            Text(
                "Think of family, friends, neighbors, people from church or work. " +
                    "Most people want to help but don't know how.",
                color = getTextMuted(),
                fontSize = 13.sp,
                lineHeight = 19.sp,
                modifier = Modifier.padding(horizontal = 24.dp),
            )
        }

        // One card per helper, in the order the flow supplies them.
        helpers.forEach { helper ->
            Spacer(Modifier.height(12.dp))
            GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(helper.name, color = getTextPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.weight(1f))
                    // Removal happens on tap, with no confirmation step.
                    Text("Remove", color = getTextMuted(), fontSize = 13.sp,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable(role = Role.Button) { NewParentCarePlan.removeHelper(context, helper) }
                            .padding(8.dp))
                }
                Text("Good at:", color = getTextMuted(), fontSize = 12.sp)
                Spacer(Modifier.height(6.dp))
                // Two task cells per row; tapping one toggles it for this helper.
                NewParentCarePlan.helpTasks.chunked(2).forEach { row ->
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 3.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        row.forEach { task ->
                            val on = task in helper.tasks
                            // Cell styling comes from whether the task is in helper.tasks, so it
                            // changes only after toggleHelpTask updates the flow.
                            Box(
                                Modifier.weight(1f)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(if (on) screenBackground.copy(alpha = 0.16f) else getBgSurface())
                                    .border(
                                        1.dp,
                                        if (on) screenBackground.copy(alpha = 0.5f) else Color.White.readable().copy(alpha = 0.08f),
                                        RoundedCornerShape(10.dp),
                                    )
                                    .clickable(role = Role.Button) { NewParentCarePlan.toggleHelpTask(context, helper, task) }
                                    .heightIn(min = 44.dp)
                                    .padding(8.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(task, color = if (on) getTextPrimary() else getTextSecondary(),
                                    fontSize = 12.sp, lineHeight = 15.sp, textAlign = TextAlign.Center)
                            }
                        }
                        // With an odd number of tasks the last row has one cell; the spacer fills
                        // the other half so that cell keeps the same width as the rest.
                        if (row.size == 1) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
                // One ask link is listed per chosen task, in the order of helper.tasks.
                if (helper.tasks.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    helper.tasks.forEach { task ->
                        val ask = "Ask ${helper.name} to ${task.replaceFirstChar { it.lowercase() }} ›"
                        // The label lowercases the task's first letter so it reads on after "to",
                        // as in "Ask <name> to bring …".
                        Text(
                            ask,
                            color = screenBackground.readable(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .clickable(role = Role.Button) {
                                    // The shared text comes from helperAskMessage, not from the
                                    // label shown on the link.
                                    shareText(context, NewParentCarePlan.helperAskMessage(helper.name, task))
                                }
                                .padding(vertical = 8.dp),
                        )
                    }
                }
            }
        }
    }
}

// endregion

// region SCREEN: NIGHT SHIFTS

/**
 * Splits the night in half so each parent gets one protected stretch of sleep.
 */
@Composable
fun NightShiftScreen(pf: () -> Unit) {
    val context = LocalContext.current
    // Times are minutes since midnight (0 to 1439), kept in rememberSaveable so they survive
    // configuration changes.
    var starts by rememberSaveable { mutableIntStateOf(22 * 60) } // 10 pm
    var ends by rememberSaveable { mutableIntStateOf(6 * 60) }    // 6 am
    // Only picks which plan template is built below; it is not stored anywhere else.
    var breastfeeding by rememberSaveable { mutableStateOf(false) }

    // Minutes from start to end, wrapping past midnight.
    val nightLength = (ends - starts + 1440) % 1440
    // Under four hours (240 minutes) no plan is made, and equal start and end gives length 0 and
    // lands here too. For 10 pm to 6 am the length is (360 - 1320 + 1440) % 1440 = 480.
    val items = if (nightLength < 240) {
        emptyList()
    } else {
        // Halfway point, wrapped past midnight: 480 / 2 + 1320 = 1560, and 1560 % 1440 = 120, so
        // the handover is 2:00 am. Integer division rounds an odd length's half down to the
        // minute.
        val handover = (nightLength / 2 + starts) % 1440
        // When breastfeeding, the partner covers the first half and "You" the second; with bottles
        // the order is reversed.
        if (breastfeeding) {
            listOf(
                NightShiftItem(
                    "Your partner", NewParentCarePlan.formatMinutes(starts), NewParentCarePlan.formatMinutes(handover),
                    "Settles the baby and changes diapers; brings the baby to you only to feed (or gives a pumped bottle). You sleep.",
                ),
                NightShiftItem(
                    "You", NewParentCarePlan.formatMinutes(handover), NewParentCarePlan.formatMinutes(ends),
                    "Feeds and settles. Your partner sleeps, with earplugs if needed.",
                ),
            )
        } else {
            listOf(
                NightShiftItem(
                    "You", NewParentCarePlan.formatMinutes(starts), NewParentCarePlan.formatMinutes(handover),
                    "Every feed and diaper. Your partner sleeps in another room if possible.",
                ),
                NightShiftItem(
                    "Your partner", NewParentCarePlan.formatMinutes(handover), NewParentCarePlan.formatMinutes(ends),
                    "Every feed and diaper. You sleep, with the door closed.",
                ),
            )
        }
    }

    DetailScreen(
        "🌙 NEW PARENTS",
        "Night shifts",
        "Two exhausted parents do worse than one rested one. Split the night so each of you gets one long, protected stretch of sleep.",
        screenBackground,
        pf,
    ) {
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            // Each row gets its label, current value and a setter lambda, so both rows share one
            // stepper layout.
            listOf(
                Triple("Night starts", starts, { v: Int -> starts = v }),
                Triple("Night ends", ends, { v: Int -> ends = v }),
            ).forEach { (lbl, t, set) ->
                Row(
                    Modifier.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(lbl, color = getTextPrimary(), fontSize = 15.sp, modifier = Modifier.weight(1f))
                    // Adding 1425 and taking mod 1440 steps back 15 minutes without going
                    // negative: 0 (midnight) becomes 1425, which is 11:45 pm.
                    NpButton("−") { set((t + 1425) % 1440) }
                    val hour = t / 60
                    // Hours 0 and 12 both show as 12; 1350 minutes is hour 22, shown as 10:30 pm.
                    val hour12 = (hour % 12).let { if (it == 0) 12 else it }
                    // Locale.US fixes the number formatting whatever the device locale is.
                    Text(
                        String.format(Locale.US, "%d:%02d %s", hour12, t % 60, if (hour < 12) "am" else "pm"),
                        color = getTextPrimary(),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.width(92.dp),
                    )
                    // Steps forward 15 minutes, so 1425 (11:45 pm) wraps to 0.
                    NpButton("+") { set((t + 15) % 1440) }
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The two buttons act as a toggle pair: whichever matches the current value is
                // drawn as primary.
                NpButton("Breastfeeding", modifier = Modifier.weight(1f), primary = breastfeeding) {
                    breastfeeding = true
                }
                NpButton("Bottle", modifier = Modifier.weight(1f), primary = !breastfeeding) {
                    breastfeeding = false
                }
            }
        }

        Spacer(Modifier.height(16.dp))
        SectionHeader("Your plan")
        // Shown in place of the plan cards when the night is under four hours.
        if (items.isEmpty()) {
            Text("Make the night at least four hours long.",
                color = getTextMuted(), fontSize = 14.sp,
                modifier = Modifier.padding(horizontal = 24.dp))
        }
        items.forEach { s ->
            GlassCard(Modifier.padding(horizontal = 20.dp, vertical = 6.dp).fillMaxWidth()) {
                Text("${s.from} – ${s.to}: ${s.who} on duty",
                    color = getTextPrimary(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Text(s.job, color = getTextSecondary(), fontSize = 14.sp, lineHeight = 20.sp)
            }
        }
        // Sharing and the tip only appear once a plan exists; nightShiftShareText receives the
        // same items listed above.
        if (items.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            NpButton(
                "Send the plan to my partner",
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                primary = true,
            ) { shareText(context, NewParentCarePlan.nightShiftShareText(items)) }
            Spacer(Modifier.height(10.dp))
            Text(
                "Tip: whoever is off duty sleeps somewhere they can't hear the baby, " +
                    "with earplugs or a fan on. Swap the order every few nights if that's fairer.",
                color = getTextMuted(), fontSize = 12.sp, lineHeight = 17.sp,
                modifier = Modifier.padding(horizontal = 24.dp),
            )
        }
    }
}

// endregion

// region SCREEN: SESSIONS

@Composable
fun NpSessionScreen(s: String, pf: () -> Unit) {
    // An unknown id makes the screen draw nothing at all, with no back control, so callers must
    // pass an id from copingExercises.
    val e = NewParentCarePlan.copingExercises.find { it.id == s } ?: return
    // The current step index is saveable, so a configuration change keeps the user's place.
    var i by rememberSaveable { mutableIntStateOf(0) }
    // True on the final step; with a single step, the first step is already the last.
    val last = i >= e.steps.size - 1

    // On the last step a tap calls pf to leave; before that it moves one step forward.
    fun advance() {
        if (last) pf() else i++
    }

    // The whole screen is one click target so it can be used one-handed, and its accessibility
    // label switches with last.
    Column(
        Modifier.fillMaxSize()
            .background(getBgDark())
            .clickable(onClickLabel = if (last) "Finish" else "Next step", role = Role.Button) { advance() }
            .padding(horizontal = 28.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(52.dp))
        // The Back link has its own clickable, which takes the tap, so it leaves through pf
        // instead of advancing a step.
        Text(
            "← Back",
            color = getTextMuted(),
            fontSize = 14.sp,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(role = Role.Button, onClick = pf)
                .padding(vertical = 8.dp),
        )
        Text(e.title, color = screenBackground.readable(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // The weighted spacers above and below centre the step text in the space that is left.
        Spacer(Modifier.weight(1f))
        Text(e.steps[i], color = getTextPrimary(), fontSize = 26.sp, fontWeight = FontWeight.Medium, lineHeight = 36.sp)
        Spacer(Modifier.weight(1f))
        // Step-fill progress bar.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Segments up to and including the current index are filled, so the first of four
            // steps shows one filled segment.
            e.steps.indices.forEach { idx ->
                Box(
                    Modifier.weight(1f).height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(if (idx <= i) screenBackground else Color.White.readable().copy(alpha = 0.12f)),
                )
            }
        }
        Text(
            if (last) "Tap to finish" else "Tap anywhere for the next step",
            color = getTextMuted(),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 28.dp),
        )
    }
}

@Composable
fun NpSessionsScreen(qf: (String) -> Unit, pf: () -> Unit) {
    DetailScreen(
        "🫶 NEW PARENTS",
        "Five minutes for you",
        "Short sessions you can do one-handed, even mid-feed: big text, tap anywhere for the next step.",
        screenBackground,
        pf,
    ) {
        Column(Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Each entry passes its id to qf; NpSessionScreen looks the exercise up by that same
            // id.
            NewParentCarePlan.copingExercises.forEach { session ->
                Column(
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(getBgSurface())
                        .clickable(role = Role.Button) { qf(session.id) }
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    Text(session.title, color = getTextPrimary(), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    Text(session.description, color = getTextSecondary(), fontSize = 13.sp, lineHeight = 18.sp)
                }
            }
        }
    }
}

// endregion

// region SCREEN: SAFETY PLAN

@Composable
fun SafetyPlanScreen(pf: () -> Unit) {
    val context = LocalContext.current
    // Loads the stored plan once; plan then maps each field key to its saved text.
    LaunchedEffect(Unit) { NewParentCarePlan.loadPlan(context) }
    val plan by NewParentCarePlan.plan.collectAsState()

    DetailScreen(
        "🛟 YOUR SAFETY PLAN",
        "For the hardest moments",
        "Fill this in on a calmer day, so it's ready if a hard moment comes. " +
            "Kept only on this phone, never uploaded or backed up.",
        screenBackground,
        pf,
    ) {
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            Text(
                "If you might act on thoughts of suicide or of hurting yourself or your baby, " +
                    "call or text 988, or call 911, now.",
                color = getTextPrimary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 21.sp,
            )
            Spacer(Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                NpButton("Call 988", modifier = Modifier.weight(1f), primary = true) {
                    callNumber(context, "988")
                }
                // callNumber receives the number exactly as written here, letters included.
                NpButton("Call 1-833-TLC-MAMA", modifier = Modifier.weight(1f)) {
                    callNumber(context, "1-833-TLC-MAMA")
                }
            }
        }

        // Sections are numbered from 1 in list order; each pair holds the storage key and the
        // prompt shown above its field.
        NewParentCarePlan.safetyPlanSections.forEachIndexed { i, (field, prompt) ->
            Spacer(Modifier.height(12.dp))
            // Keyed by field so each section keeps its own text, and by whether a stored value
            // exists so the loaded plan shows up. Every keystroke is saved immediately through
            // savePlanField.
            var text by remember(field, plan[field] != null) { mutableStateOf(plan[field].orEmpty()) }
            GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
                Text("${i + 1}. $prompt",
                    color = getTextPrimary(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 19.sp)
                Spacer(Modifier.height(6.dp))
                // The field shows the local text rather than reading plan directly; each change
                // updates it and is passed to savePlanField at once.
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it; NewParentCarePlan.savePlanField(context, field, it) },
                    modifier = Modifier.fillMaxWidth(),
                    minLines = 2,
                )
            }
        }

        Spacer(Modifier.height(12.dp))
        Text(
            "Tip: take a screenshot of this, or share it with someone you trust, " +
                "so it's there when you need it most.",
            color = getTextMuted(), fontSize = 12.sp, lineHeight = 17.sp,
            modifier = Modifier.padding(horizontal = 24.dp),
        )
        Spacer(Modifier.height(8.dp))
        // safetyPlanText builds the message from the collected plan, so it reflects what has been
        // saved so far.
        NpButton(
            "Share my plan with someone I trust",
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
        ) { shareText(context, NewParentCarePlan.safetyPlanText(plan)) }
    }
}

// endregion

// region SHARED HELPERS
@Composable
private fun NpButton(label: String, modifier: Modifier = Modifier, primary: Boolean = false, onClick: () -> Unit) {
    // A primary button gets a solid accent fill, white text and a fully transparent border;
    // otherwise it gets a faint fill and a 40% accent border. heightIn keeps the tap target at
    // least 46 dp tall.
    Box(
        modifier.clip(RoundedCornerShape(12.dp))
            .background(if (primary) screenBackground else screenBackground.copy(alpha = 0.12f))
            .border(1.dp, screenBackground.copy(alpha = if (primary) 0f else 0.4f), RoundedCornerShape(12.dp))
            .clickable(role = Role.Button, onClick = onClick)
            .heightIn(min = 46.dp)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label,
            color = if (primary) Color.White else getTextPrimary(),
            fontSize = 14.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center,
        )
    }
}

/**
 * Wraps an ACTION_SEND text/plain intent in a system chooser with the given title;
 * FLAG_ACTIVITY_NEW_TASK lets it start from a Context that is not an Activity.
 */
fun shareTextWithTitle(context: Context, text: String, title: String) = context.startActivity(
    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), title)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
)

/**
 * Same as shareTextWithTitle, with a fixed chooser title.
 */
fun shareText(context: Context, text: String) = shareTextWithTitle(context, text, "Send with")
// endregion
