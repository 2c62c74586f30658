@file:JvmName("HomeParityCards")
/*
 * Builds the home screen's cards as composables that read AppState and report every tap to the
 * caller through onAction, passing either a string key or the chosen track or sermon object, so
 * navigation and playback happen elsewhere. The feeling and rhythm cards get audio from
 * ListenPlanner, which combines the candidates for a goal with recently played ids and the current
 * minute. The rhythm card first writes the faith and premium flags to the "listen_planner"
 * preferences, so the planner can read them outside composition. The sermon card shows at most one
 * state at a time: a pending intention from last week, then a reflection prompt when one is due,
 * and a local answered flag hides it once the user acts. The store-switch notice keeps its
 * dismissal in the "hs_home" preferences, so it never returns once closed.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.DirectionsWalk
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Shows a mood picker whose chips each start a track for their goal, above at most one suggestion
 * line chosen from today's check-in, activity and cycle data. Both paths pass the picked track
 * object to onAction and send nothing when the planner returns null.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeelingCard(appState: AppState, onAction: (Any) -> Unit) {
    val context = LocalContext.current
    val user = appState.user
    val faithOn = user.faithMode.isEnabled()
    // premiumOk is passed to every getCandidates call below, so the plan's sanctuary access
    // decides which candidates the planner may pick from.
    val premiumOk = PlanAccess.isAccessibleNow(appState.user, AiQuota.SANCTUARY_FULL)
    // The goal list is rebuilt only when the user value changes; changes elsewhere in appState
    // leave the remembered list in place.
    val goals = remember(user) { availableListenGoals(appState) }
    // Only offer goals the plan can serve.
    val options =
        buildList<Triple<String, String, Goal?>> {
            add(Triple("Anxious", "🫂", Goal.ANXIOUS))
            // Overwhelmed has a null goal, so the filter below always keeps it and its chip passes
            // null to getCandidates. If goals holds only ANXIOUS, the chips shown are Anxious and
            // Overwhelmed.
            add(Triple("Overwhelmed", "🌬️", null))
            add(Triple("Need strength", "🛡️", Goal.STRENGTH))
            add(Triple("Hurting in a relationship", "💞", Goal.RELATIONSHIPS))
            add(Triple("Just worked out", "💪", Goal.POST_WORKOUT))
            add(Triple("Period days", "🌸", Goal.CYCLE))
            add(Triple("Menopause symptoms", "🌿", Goal.MENOPAUSE))
        }.filter { (_, _, goal) -> goal == null || goal in goals }

    GlassCard(modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp).fillMaxWidth()) {
        Text("How are you feeling?", color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(
            "Tap one and the right audio starts.",
            color = textMuted,
            fontSize = 12.sp,
        )

        // The time is read again on every recomposition. LocalDate.toString gives the ISO
        // year-month-day form, which must match the date strings stored in checkIns, coachLog and
        // programDates for the lookups below to hit.
        val now = LocalDateTime.now()
        val today = now.toLocalDate().toString()
        val stress = appState.checkIns.firstOrNull { it.date == today }
        // Either a coach log entry or a program date for today counts as having moved.
        val didMove =
            appState.coachLog.any { it.date == today } || appState.programDates.contains(today)
        // Day of the cycle, counted from the latest period start that is not in the future.
        val cycleDay =
            appState.periodStarts.mapNotNull { runCatching { LocalDate.parse(it) }.getOrNull() }
                .filter { !it.isAfter(now.toLocalDate()) }
                .lastOrNull()
                ?.let { day -> (now.toLocalDate().toEpochDay() - day.toEpochDay()).toInt() + 1 }
        // A check-in counts as low when mood or energy is 2 or less; with no check-in dated today,
        // no support is suggested.
        val wantsSupport = stress != null && (stress.mood <= 2 || stress.energy <= 2)
        // The branches are tried in order and each one also needs its goal to be in goals. A low
        // check-in therefore wins over a workout, and a period day wins over the pre-period
        // window. With mood 2 after a workout, the suggestion is ANXIOUS.
        val suggestion: Pair<Goal, String>? = when {
            wantsSupport && Goal.ANXIOUS in goals -> Pair(Goal.ANXIOUS, "You checked in feeling low today")
            // The workout suggestion only applies from 6:00 onward.
            didMove && now.hour >= 6 && Goal.POST_WORKOUT in goals ->
                Pair(Goal.POST_WORKOUT, "You worked out today")
            // periodLength is raised to at least 1 so a zero or negative length still covers day
            // 1. With a length of 5, days 1 to 5 take this branch and day 6 falls through to the
            // window check.
            Goal.CYCLE in goals && cycleDay != null &&
                cycleDay in 1..appState.user.periodLength.coerceAtLeast(1) ->
                Pair(Goal.CYCLE, "For the days of your period")
            // Whether the day lies in the window before the next period is left to
            // CareSignals.isInWindow, using the user's cycleLength.
            Goal.CYCLE in goals && cycleDay != null &&
                CareSignals.isInWindow(cycleDay, appState.user.cycleLength) ->
                Pair(Goal.CYCLE, "Your period is a few days away")
            else -> null
        }
        if (suggestion != null) {
            val (goal, reason) = suggestion
            // The track is remembered per goal, so the suggestion keeps the same title across
            // recompositions even as the minute count moves on. A different goal picks a new
            // track. The third argument is the current time in whole minutes since the epoch.
            val p = remember(goal) {
                ListenPlanner.pickTrack(
                    ListenPlanner.getCandidates(goal, faithOn, premiumOk),
                    ListenPlanner.getRecentIds(context),
                    System.currentTimeMillis() / 60000L,
                )
            }
            // With no track for the suggested goal, no suggestion line appears at all.
            if (p != null) {
                Text(
                    "✨ ${StringResources.localize(reason)} · ${p.title} ›",
                    color = Color(android.graphics.Color.parseColor(goal.colorHex)).copy(alpha = 1.0f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .clickable { onAction(p) },
                )
            }
        }
        Spacer(Modifier.height(10.dp))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            options.forEach { (label, emoji, goal) ->
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(NeutralOverlay(0.05f))
                        .border(1.dp, NeutralOverlay(0.1f), RoundedCornerShape(20.dp))
                        .clickable {
                            // Chips pick at tap time instead of remembering a track, so recent ids
                            // and the minute are read anew on every tap.
                            val track = ListenPlanner.pickTrack(
                                ListenPlanner.getCandidates(goal, faithOn, premiumOk),
                                ListenPlanner.getRecentIds(context),
                                System.currentTimeMillis() / 60000L,
                            )
                            // A null track makes the tap do nothing.
                            if (track != null) onAction(track)
                        }
                        .padding(horizontal = 12.dp, vertical = 7.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(emoji, fontSize = 12.sp)
                    Spacer(Modifier.width(5.dp))
                    Text(
                        label,
                        color = textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}

/** Today's harmony in rings: steps, prayer, and either the cycle day or last night's sleep. */
@Composable
fun HomeHarmonyRings(appState: AppState, isMale: Boolean, onAction: (Any) -> Unit) {
    val user = appState.user
    // The step goal is raised to at least 1 so the division below never divides by zero. 5,000
    // steps toward 8,000 gives 0.625, and a goal of 0 is treated as 1, so any steps fill the ring
    // once HomeRing clamps the value.
    val g = user.stepGoal.coerceAtLeast(1)
    // Completed prayers are counted as true entries, and the ring assumes four slots: two done
    // shows "2/4" and fills 0.5.
    val prayerCount = appState.prayerDone.count { it }

    val sleep = SleepInsights.getWearableInsights(appState)
    // A missing or zero sleep total becomes null, which hides the sleep ring.
    val restingMinutes = sleep?.lastNight?.minutes?.takeIf { it > 0 }

    // The cycle ring needs a non-male user with a non-blank name. Otherwise the sleep ring shows
    // if there is sleep data, and without it only two rings appear.
    val showTracker = !isMale && !user.name.isBlank()

    GlassCard(modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(), emphasized = true) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "TODAY'S HARMONY",
                color = accentTint,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 1.4.sp,
            )
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // "%,d" groups digits by the default locale, so 12345 shows as "12,345" in English
                // locales.
                HomeRing("Steps", "%,d".format(appState.todaySteps), Color(0xFF56B892), appState.todaySteps.toFloat() / g) { onAction("steps") }
                HomeRing("Prayer", "${prayerCount}/4", Color(0xFF9D7FEA), prayerCount / 4.0f) { onAction("prayer") }
                if (showTracker) {
                    // The fill is the cycle day over cycleLength, with the length floored at 1;
                    // day 14 of 28 fills 0.5.
                    HomeRing(
                        appState.cyclePhase.label,
                        "Day ${appState.currentCycleDay}",
                        Color(0xFFE57A9E),
                        appState.currentCycleDay.toFloat() / maxOf(1, user.cycleLength),
                    ) { onAction("cycle") }
                } else if (restingMinutes != null) {
                    // 455 minutes shows "7h 35m" and fills 455 / 480 ≈ 0.95. Eight hours fills the
                    // ring, and anything longer is clamped by HomeRing.
                    HomeRing("Sleep", "${restingMinutes / 60}h ${"%02d".format(restingMinutes % 60)}m", Color(0xFF64A5E8), restingMinutes / 480.0f) { onAction("sleep") }
                }
            }
        }
    }
}

/**
 * Wraps StatRing with a caption under it and gives the whole column a button role. The fraction is
 * clamped to 0..1, so over-goal values such as 1.4 show as a full ring.
 */
@Composable
private fun HomeRing(title: String, value: String, color: Color, fraction: Float, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .clickable(role = androidx.compose.ui.semantics.Role.Button) { onClick() }
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        StatRing(progress = fraction.coerceIn(0.0f, 1.0f), size = 74.dp, color = color, value = value, unit = "", strokeWidth = 8.0f)
        Spacer(Modifier.height(6.dp))
        Text(title, color = textMuted, fontSize = 12.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
    }
}

/**
 * The first link hands a tel: URI to the platform's URI handler. The second leaves safety help to
 * the caller through the "safety" key.
 */
@Composable
fun HomeHelpFooter(onAction: (Any) -> Unit) {
    val uriHandler = LocalUriHandler.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            "Having a hard time? You don't have to carry it alone.",
            color = textMuted,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(6.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(18.dp), verticalAlignment = Alignment.Top) {
            Text(
                "Call or text 988",
                color = goldText,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .clickable(role = androidx.compose.ui.semantics.Role.Button) {
                        // Opening a tel: URI goes through LocalUriHandler, so it is the system
                        // that decides which dialer app handles the number.
                        uriHandler.openUri("tel:988")
                    }
                    .padding(6.dp),
            )
            Text(
                "Safety help",
                color = textMuted,
                fontSize = 13.sp,
                modifier = Modifier
                    .clickable(role = androidx.compose.ui.semantics.Role.Button) {
                        onAction("safety")
                    }
                    .padding(6.dp),
            )
        }
    }
}

/**
 * Builds the tile list for ToolSection. faithOn only swaps labels and the walk tile's key: both
 * the Prayer List and Intentions labels send "intentions".
 */
@Composable
fun HomeQuickAccess(appState: AppState, faithOn: Boolean, onAction: (Any) -> Unit) {
    // The chat tile only appears once AI features are on.
    val chatTile: ToolItem? =
        if (appState.aiFeaturesOn) {
            ToolItem(Icons.Default.Forum, chatTint, if (faithOn) "Faith Chat" else "Coach Chat", "Ask anything") { onAction("chat") }
        } else {
            null
        }
    // listOfNotNull drops the missing chat tile, so the section shows five tiles instead of six
    // and the rest move up.
    val tiles: List<ToolItem> =
        listOfNotNull(
            chatTile,
            ToolItem(Icons.Default.Headphones, calmTint, if (faithOn) "Sanctuary" else "Calm", "Guided sessions") { onAction("calm") },
            ToolItem(Icons.Default.DirectionsWalk, walkTint, if (faithOn) "Prayer Walk" else "Mindful Walk", "Walk with purpose") {
                // This is the only tile whose action key, not just its label, depends on faithOn.
                onAction(if (faithOn) "prayer_walk" else "mindful_walk")
            },
            ToolItem(Icons.Default.Checklist, accentTint, if (faithOn) "Prayer List" else "Intentions", "What you're holding") { onAction("intentions") },
            ToolItem(Icons.Default.Book, walkTint, "Journal", "Write it down") { onAction("journal") },
            ToolItem(Icons.Default.Groups, circlesTint, "Circles", "Grow with friends") { onAction("circles") },
        )
    ToolSection(title = "Quick Access", items = tiles)
}

/**
 * The icon is an emoji drawn as text. The caller's modifier comes first so a weight from the row
 * can size the tile. A single color gives a 14% fill and a 35% border.
 */
@Composable
private fun HomeTile(
    icon: String,
    title: String,
    subtitle: String,
    color: Color,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(18.dp))
            .background(color.copy(alpha = 0.14f))
            .border(1.dp, color.copy(alpha = 0.35f), RoundedCornerShape(18.dp))
            .clickable(role = androidx.compose.ui.semantics.Role.Button) { onClick() }
            .padding(14.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(icon, fontSize = 24.sp)
        Spacer(Modifier.height(8.dp))
        Text(title, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(subtitle, color = textMuted, fontSize = 12.sp, lineHeight = 16.sp)
    }
}

/** A four-tile grid: Faith, Fitness, Cycle or Men's health, and Sleep. */
@Composable
fun HomeTiles(isMale: Boolean, onAction: (Any) -> Unit) {
    // Two rows of two tiles; weight(1.0f) on each tile splits every row into equal halves.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            HomeTile("🙏", "Faith", "Pray, read and listen", Color(0xFFC77D92), Modifier.weight(1.0f)) { onAction("faith") }
            HomeTile("👣", "Fitness", "Steps and walks", Color(0xFF56B892), Modifier.weight(1.0f)) { onAction("fitness") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            // isMale swaps the third tile between the "mens_health" and "cycle" actions; the other
            // three tiles are always the same.
            if (isMale) {
                HomeTile("💪", "Men's health", "Strength and energy", Color(0xFF8B5CF6), Modifier.weight(1.0f)) { onAction("mens_health") }
            } else {
                HomeTile("🌸", "Cycle", "Your rhythm, day by day", Color(0xFFE57A9E), Modifier.weight(1.0f)) { onAction("cycle") }
            }
            HomeTile("🌙", "Sleep", "Stories and night prayers", Color(0xFF64A5E8), Modifier.weight(1.0f)) { onAction("sleep") }
        }
    }
}

/**
 * The whole card sends "week"; faithOn only changes the subtitle.
 */
@Composable
fun HomeWeekStrip(faithOn: Boolean, onAction: (Any) -> Unit) {
    GlassCard(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clickable(role = androidx.compose.ui.semantics.Role.Button) { onAction("week") },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text("📅", fontSize = 22.sp)
            Spacer(Modifier.width(12.dp))
            // The weighted column takes the free width, which pushes the chevron to the end of the
            // row.
            Column(modifier = Modifier.weight(1.0f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text("This week", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Text(
                    if (faithOn) "Your week with God and your body" else "Your week: body, sleep and mind",
                    color = textMuted,
                    fontSize = 12.sp,
                )
            }
            Text("›", color = textMuted, fontSize = 20.sp)
        }
    }
}

/**
 * Shows the track ListenPlanner has planned for the current listen history and planner state, or
 * nothing when there is none. A tap passes that track object to onAction.
 */
@Composable
fun RhythmSessionCard(appState: AppState, onAction: (Any) -> Unit) {
    val context = LocalContext.current
    // Collecting both flows makes a new play or a planner change recompose the card, which re-runs
    // findPlannedTrack below.
    val plays by ListenHistory.entries.collectAsState()
    val plannerState by ListenPlanner.state.collectAsState()
    val readyPremium = PlanAccess.isAccessibleNow(appState.user, AiQuota.SANCTUARY_FULL)
    // Persist the plan-relevant flags so the planner can read them outside composition.
    remember(readyPremium) {
        // This block runs on first composition and whenever readyPremium changes. faithOn is not a
        // key, so toggling faith mode alone rewrites the "faith" flag only when premium status
        // changes or the card enters composition again. apply() writes in the background.
        val faithOn = appState.user.faithMode.isEnabled()
        context.applicationContext
            .getSharedPreferences("listen_planner", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("faith", faithOn)
            .putBoolean("premiumOk", readyPremium)
            .apply()
        0
    }
    // The early return hides the card when nothing is planned. The preference write above has
    // already run by then, so the flags are stored even when no card shows.
    val session =
        remember(plays, plannerState) {
            ListenPlanner.findPlannedTrack(context, plays)
        } ?: return
    // Hours 5 to 10 are morning and 11 to 16 are midday; all other hours, 0 to 4 included, are
    // evening, so 4:30 counts as EVENING. The hour is read at composition, so the slot only
    // changes at a boundary on the next recomposition.
    val hour = LocalDateTime.now().hour
    val slot =
        if (hour in 5 until 11) {
            PrayerSlot.MORNING
        } else if (hour in 11 until 17) {
            PrayerSlot.MIDDAY
        } else {
            PrayerSlot.EVENING
        }
    GlassCard(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .fillMaxWidth()
            .clickable(role = null) { onAction(session) },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text(slot.icon.emoji, fontSize = 24.sp)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1.0f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    StringResources.localize(slot.message),
                    color = textMuted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    session.title,
                    color = textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
                Text(session.subtitle, color = textMuted, fontSize = 12.sp)
            }
            // The play icon does not handle taps itself; taps anywhere on the card go to the
            // card's click handler.
            androidx.compose.material3.Icon(
                androidx.compose.material.icons.Icons.Default.PlayArrow,
                contentDescription = "Play",
                modifier = Modifier.size(30.dp),
                tint = harmonyAccent,
            )
        }
    }
}

/**
 * Shows one card at most: answering last week's intention comes first, then the prompt to reflect
 * on the current sermon when it is due. Play requests go to onPlay and every other outcome goes to
 * onAction.
 */
@Composable
fun SermonReflectionCard(appState: AppState, onAction: (Any) -> Unit, onPlay: (Any) -> Unit) {
    // Without faith mode nothing renders and none of the state below is created.
    if (!appState.user.faithMode.isEnabled()) return

    val context = LocalContext.current
    val plays by ListenHistory.entries.collectAsState()
    // The sermon is read once while the card stays in composition and is not refreshed if the
    // current sermon changes meanwhile.
    val sermon = remember { SermonNotifier.current(SermonNotifier.instance, context) }
    // answered hides the card after an answer, a snooze or a save. It lives only in this
    // composition, so the card stays hidden afterwards only because of what SermonReflections has
    // stored.
    val answeredState = remember { mutableStateOf(false) }
    var answered by answeredState
    val reflectingState = remember { mutableStateOf(false) }
    var reflecting by reflectingState

    // Last week's intention that still waits for an answer, re-read once it is answered.
    val previous = remember(answered) { SermonReflections.pendingIntention(context, sermon.id) }
    // previous is computed before this return, so answering still re-reads the pending intention
    // before the card hides.
    if (answered) return

    // previous.first is shown as the heading and previous.second as the promised intention. The
    // return at the end of this branch keeps the reflection prompt from appearing alongside it.
    if (previous != null) {
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp).fillMaxWidth()) {
            Text("From last week's sermon", color = textMuted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Text(previous.first, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(
                "You said you'd: ${previous.second}",
                color = textSecondary,
                fontSize = 13.sp,
                lineHeight = 18.sp,
                modifier = Modifier.padding(top = 4.dp),
            )
            Row(modifier = Modifier.padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                listOf("I did it 🙌", "Still working on it", "Not yet").forEach { label ->
                    Text(
                        label,
                        color = purpleText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.clickable {
                            // The button label itself is recorded as the answer and is also what
                            // onAction receives.
                            SermonReflections.recordAnswer(context, previous, label)
                            answered = true
                            onAction(label)
                        },
                    )
                }
            }
        }
        return
    }

    // isDue is re-checked whenever the listen history changes, so a new play of the sermon can
    // make the prompt appear.
    val due = remember(plays) { SermonReflections.isDue(context, sermon.id, plays) }
    if (!due) return
    // listenCount returns a pair, and only its first value is used as the number of listens.
    val times = remember(plays) { SermonReflections.listenCount(plays, sermon.id) }.first

    GlassCard(modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp).fillMaxWidth(), emphasized = true) {
        SermonReflectionPrompt(sermon, times, onPlay, context, reflectingState, answeredState, this)
    }
    // Closing the dialog with Cancel or a dismiss only clears reflecting; the card stays and can
    // be reopened.
    if (reflecting) {
        // The answers are remembered inside this branch, so closing the dialog discards them and
        // reopening starts with three empty fields. There are exactly three slots, so
        // SermonReflections.prompts must have no more than three lines.
        val fields = remember { mutableStateListOf("", "", "") }
        // Save is enabled once any answer is non-blank. It then stores all three answers, blanks
        // included, as a copied list, hides the card and passes the sermon to onAction.
        AlertDialog(
            onDismissRequest = { reflecting = false },
            confirmButton = {
                TextButton(
                    enabled = fields.any { !it.isBlank() },
                    onClick = {
                        SermonReflections.save(context, sermon, fields.toList())
                        reflecting = false
                        answered = true
                        onAction(sermon)
                    },
                ) { Text("Save") }
            },
            dismissButton = {
                TextButton(onClick = { reflecting = false }) { Text("Cancel") }
            },
            title = { Text("Reflect on ${sermon.title}", fontWeight = FontWeight.Bold) },
            text = {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each prompt is followed by the text field at the same index, and only the
                    // first prompt has no top gap.
                    SermonReflections.prompts.forEachIndexed { index, line ->
                        Text(
                            line,
                            color = textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier.padding(top = if (index == 0) 0.dp else 12.dp),
                        )
                        // Every keystroke writes into the state list, which also recomposes the
                        // Save button's enabled check.
                        OutlinedTextField(
                            value = fields[index],
                            onValueChange = { fields[index] = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp),
                            minLines = 2,
                        )
                    }
                    // Tells the user where the answers are saved.
                    Text(
                        "Saved to your Faith Journal, on this phone.",
                        color = textMuted,
                        fontSize = 11.sp,
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }
            },
        )
    }
}


/**
 * The body of the sermon card's prompt to reflect: the sermon, how often it was heard this week ([times]), and
 * Reflect (opens the questions through [reflecting]), Hear it again (the sermon to [onPlay]) and Later (a snooze
 * stored before the card hides through [answered]).
 */
@Composable
fun SermonReflectionPrompt(
    sermon: Session,
    times: Int,
    onPlay: (Any) -> Unit,
    context: Context,
    reflecting: MutableState<Boolean>,
    answered: MutableState<Boolean>,
    scope: ColumnScope,
): Any {
    Text("✍️ Let it sink in", color = textMuted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    Text(sermon.title, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    // Three listens gives "You've listened 3 times this week."; below two the wording leaves
    // out the count.
    val body =
        if (times >= 2) {
            "You've listened $times times this week. Three short questions help it stay with you."
        } else {
            "You keep coming back to this one. Three short questions help it stay with you."
        }
    Text(body, color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp, modifier = Modifier.padding(top = 4.dp))
    Row(modifier = Modifier.padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(18.dp), verticalAlignment = Alignment.Top) {
        Text(
            "Reflect",
            color = purpleText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.clickable { reflecting.value = true },
        )
        // Hear it again sends the sermon to onPlay and leaves the card in place.
        Text("Hear it again", color = textMuted, fontSize = 14.sp, modifier = Modifier.clickable { onPlay(sermon) })
        Text(
            "Later",
            color = textMuted,
            fontSize = 14.sp,
            modifier = Modifier.clickable {
                // The snooze is stored before the card hides, so the prompt does not return on
                // the next composition.
                SermonReflections.snooze(context, sermon.id)
                answered.value = true
            },
        )
    }
    return Unit
}

/**
 * Shows a one-time notice about moving to the store build, with a backup link and a Dismiss action
 * that is persisted.
 */
@Composable
fun SwitchToPlayCard(onAction: (Any) -> Unit) {
    val context = LocalContext.current
    val prefs =
        remember {
            // The preferences handle is remembered so the same instance serves both the initial
            // read and the dismiss write.
            context.getSharedPreferences("hs_home", Context.MODE_PRIVATE)
        }
    // The saved flag is read only once per composition lifetime, and the local state then takes
    // over.
    var dismissed by remember { mutableStateOf(prefs.getBoolean("switchPlayNotice", false)) }
    // Once dismissed, the notice stays hidden on this install for as long as the
    // "switchPlayNotice" flag remains stored.
    if (dismissed) return
    GlassCard(modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Moving to the Play Store?", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(4.dp))
            Text(
                "The Play Store version installs fresh, so this copy is removed first and anything only on this phone goes with it. Back up or sign in now, then restore on the Play version and nothing is lost.",
                color = textSecondary,
                fontSize = 13.sp,
                lineHeight = 18.sp,
            )
            Spacer(Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // Tapping the backup link only sends "backup" to the caller and leaves the notice
                // showing.
                Text(
                    "Back up or sign in →",
                    color = goldText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .clickable(role = androidx.compose.ui.semantics.Role.Button) { onAction("backup") }
                        .padding(vertical = 4.dp),
                )
                // The weighted spacer pushes Dismiss to the far end of the row.
                Spacer(Modifier.weight(1.0f))
                Text(
                    "Dismiss",
                    color = textMuted,
                    fontSize = 13.sp,
                    modifier = Modifier
                        .clickable(role = androidx.compose.ui.semantics.Role.Button) {
                            // The flag is persisted first and the local state then hides the card
                            // straight away, without waiting for apply() to finish writing.
                            prefs.edit().putBoolean("switchPlayNotice", true).apply()
                            dismissed = true
                        }
                        .padding(vertical = 4.dp),
                )
            }
        }
    }
}
