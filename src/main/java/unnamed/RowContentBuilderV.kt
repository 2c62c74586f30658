/*
 * Renders a seasonal walk feature: a compact home card, a full walk screen, flip-animated calendar
 * doors, a list of route stops and a share invite. Both screens turn the user's step history and
 * today's live step count into a progress value through WalkCatalog.computeProgress, then read it
 * for the day number, distance walked, nearest stop and pace. Opened doors and prayed days are
 * held in the state's seasonDoors and seasonRead sets, both keyed as "walkId:day", so every lookup
 * here must build the key the same way. User actions go back through AppViewModel (openSeasonDoor,
 * markSeasonPrayed, openFaithPlan), and the screen redraws from the new state.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.alvalio.app.data.AppViewModel

/**
 * Accent used for the screen's progress bar, day headings, door borders, today's door fill and
 * passed stop dots; private to this file.
 */
private val accentColor = Color(0xFFFBBF24)
/**
 * Fills the back of a selected opened door and colours today's door number, so it is read against
 * both a dark and an accent fill.
 */
val MediumOcean = Color(0xFF1E1B4B)

/**
 * Composes nothing unless the user has season walks enabled and a walk is active on the day key;
 * tapping the card passes walk.id to onOpen. A non-null date replaces the computed day key, so
 * tests or previews can pin the day.
 */
@Composable
fun SeasonHomeCard(state: AppState, onOpen: (String) -> Unit, date: String? = null) {
    val user = state.user
    // Returning here, before any remember call, leaves the card out of the layout entirely.
    if (!user.features.seasonWalks()) return
    val steps = state.todaySteps
    // The date is read again every 500 steps or when the day changes
    val today = date ?: remember(steps / 500, state.dayTick) { StreakRewards.todayKey() }
    // A null result means no walk covers the day key, so the card is hidden rather than shown
    // empty.
    val walk = WalkCatalog.activeOn(today) ?: return
    // Progress joins the stored step history with today's live steps, so walkedKm already includes
    // today's total.
    val progress = WalkCatalog.computeProgress(walk, state.stepHistory, steps, today)
    val context = LocalContext.current
    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth()
            .clickable { onOpen(walk.id) },
        containerColor = ThemeKt.bronzeLight,
        shadow = true
    ) {
        // Unit, total and walked are shared by the summary text and the progress bar below.
        val unit = user.distanceUnit
        val total = walk.totalKm
        val walked = progress.walkedKm
        // Beat: title row
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(walk.emoji, fontSize = 28.sp)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(walk.title, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = ThemeKt.textPrimary)
                // Beat: day status
                val dayStatus = when {
                    !progress.hasStarted() -> "${walk.season} · starts ${DateFormatUtil.formatLong(walk.startDate)}"
                    progress.day > progress.walk.days.size -> {
                        if (progress.hasArrived()) "You reached ${walk.destination}! \uD83C\uDF89"
                        else "${walk.season} is over · thank you for walking"
                    }
                    else -> "${walk.season} · day ${progress.day} of ${walk.days.size}"
                }
                Text(dayStatus, fontSize = 12.sp, color = ThemeKt.harmonyAccent, fontWeight = FontWeight.SemiBold)
            }
            // Beat: subtle progress summary
            if (progress.hasStarted()) {
                // Walked distance is capped at the total, so walking 42.3 against a 40 km route
                // prints the total as the walked value instead of overshooting.
                Text(
                    "${DistanceFormatter.formatValue(unit, if (walked > total) total else walked, 1)} / ${DistanceFormatter.format(unit, total)}",
                    fontSize = 12.sp,
                    color = ThemeKt.textMuted
                )
            }
        }

        Spacer(Modifier.height(10.dp))

        // If walk not started yet, show intro + invite
        if (!progress.hasStarted()) {
            // The daily figure is the total split evenly over the days, so a 120 km walk over 40
            // days reads as about 3 km a day.
            Text(
                "${walk.intro}: ${walk.days.size} days, a verse and a prayer each day, about ${DistanceFormatter.format(unit, total / walk.days.size)} a day. Free for everyone. Invite someone to walk with you.",
                fontSize = 13.sp,
                color = ThemeKt.textSecondary,
                lineHeight = 18.sp
            )
            Spacer(Modifier.height(10.dp))
            // The invite is offered only before the walk starts; once it is running, the card
            // shows the day's door instead.
            OutlinedButton(
                onClick = { inviteToWalk(context, walk) },
                shape = RoundedCornerShape(12.dp)
            ) {
                Text("Invite a friend to walk")
            }
        } else {
            // Beat: progress bar
            ProgressBar(
                progress = (walked / progress.walk.totalKm).coerceIn(0.0, 1.0).toFloat(),
                color = ThemeKt.accent,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(Modifier.height(8.dp))

            // Beat: TODAY's day preview (waiting door or day content)
            val day = progress.day
            // Days are 1-based and the list is 0-based, hence day - 1; getOrNull returns null once
            // the day runs past the last entry, which sends control to the walk-over text.
            val door = progress.walk.days.getOrNull(day - 1)
            if (door != null) {
                // The "walkId:day" key must match the one the model writes when a door is opened,
                // or today's door would always look unopened.
                val opened = state.seasonDoors.contains("${walk.id}:$day")
                if (!opened) {
                    Text(
                        "🎁 Door $day of your ${walk.season} calendar is waiting",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = ThemeKt.goldText
                    )
                } else {
                    Text("Today: ${door.title} · ${door.reference}", fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = ThemeKt.textPrimary)
                }
                // Today's distance is set against the even daily share, and the prayed marker is
                // appended only when seasonRead holds today's key.
                Text(
                    "📍 Near ${progress.near.name} · ${DistanceFormatter.formatValue(unit, progress.todayKm, 1)} of ${DistanceFormatter.format(unit, total / walk.days.size)} today" +
                        if (state.seasonRead.contains("${walk.id}:$day")) " · 🙏 prayed" else "",
                    fontSize = 12.sp,
                    color = ThemeKt.textMuted
                )
            } else {
                // Walk over
                Text(
                    if (progress.hasArrived()) "You walked all ${DistanceFormatter.format(unit, total)}. " + walk.completionMessage
                    else "You walked ${DistanceFormatter.format(unit, walked)} toward ${walk.destination}. Every step counted.",
                    fontSize = 12.sp,
                    color = ThemeKt.textMuted
                )
            }
        }
    }
}

/**
 * If walkId is unknown, the screen asks to go back once and draws nothing. The LaunchedEffect runs
 * onBack after composition, not during it.
 */
@Composable
fun SeasonWalkScreen(model: AppViewModel, state: AppState, walkId: String, onBack: () -> Unit, date: String? = null) {
    // run lets the fallback both start the effect and return from the composable.
    val walk = WalkCatalog.byId(walkId) ?: run {
        LaunchedEffect(Unit) { onBack() }
        return
    }
    // The date is read again every 500 steps or when the day changes
    val today = date ?: remember(state.todaySteps / 500, state.dayTick) { StreakRewards.todayKey() }
    // Built the same way as on the home card, so both show the same day and distance for the same
    // state.
    val progress = WalkCatalog.computeProgress(walk, state.stepHistory, state.todaySteps, today)
    val unit = state.user.distanceUnit
    // The context is kept for the invite chooser. The selected day below is remembered per walkId,
    // so a user's pick survives recomposition. It starts at today's day clamped into 1..days.size:
    // day 0 before the start becomes 1, and day 45 on a 40-day walk becomes 40.
    val context = LocalContext.current

    // Selected door, starting at today's
    val selectedDay = remember(walkId) { mutableStateOf(progress.day.coerceIn(1, walk.days.size)) }

    // Items, in order: header, progress card, an optional card for the selected day, the calendar
    // heading and the door grid.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(ThemeKt.bgDark),
        contentPadding = PaddingValues(bottom = 100.dp)
    ) {
        // ── Header ──
        item {
            // The top padding is larger than the rest, setting the back link and title card apart
            // from the upper edge.
            Column(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 12.dp)) {
                Text("← Back", modifier = Modifier.clickable(onClick = onBack), fontSize = 13.sp, color = ThemeKt.textMuted)
                Spacer(Modifier.height(10.dp))
                GlassCard(modifier = Modifier.fillMaxWidth(), containerColor = ThemeKt.bronzeLight, shadow = true) {
                    Text(
                        "${walk.emoji} ${walk.season.uppercase()}",
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 1.4.sp,
                        color = ThemeKt.harmonyAccent
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        walk.title,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Light,
                        color = ThemeKt.textPrimary
                    )
                    HarmonyItalicAccent("every step on the journey counts", fontSize = 18, textAlign = TextAlign.Start)
                    Spacer(Modifier.height(8.dp))
                    // The end date adds days.size - 1 because the start date is itself day 1; a
                    // 40-day walk ends 39 days after it starts.
                    Text(
                        "${walk.routeLabel}, about ${DistanceFormatter.format(unit, walk.totalKm)} in ${walk.days.size} days, ${DateFormatUtil.formatShort(walk.startDate)} to ${DateFormatUtil.formatShort(DateFormatUtil.addDays(walk.days.size - 1, walk.startDate))}. Every step you take counts, wherever you walk.",
                        fontSize = 13.sp,
                        color = ThemeKt.textSecondary,
                        lineHeight = 19.sp
                    )
                }
            }
        }

        // ── Progress & status ──
        item {
            // Before the start this card shows only the start date; afterwards it shows distance,
            // the bar, the stop status and the pace line.
            GlassCard(modifier = Modifier.padding(horizontal = 20.dp)) {
                if (!progress.hasStarted()) {
                    Text(
                        "Starts ${DateFormatUtil.formatLong(walk.startDate)}",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = ThemeKt.textPrimary
                    )
                    Text(
                        "Your steps start counting that morning. Each day opens with a verse, a short reflection, a prayer and a way to pray on your walk.",
                        fontSize = 13.sp,
                        color = ThemeKt.textMuted,
                        lineHeight = 18.sp
                    )
                } else {
                    val total = walk.totalKm
                    val walked = progress.walkedKm
                    Row(verticalAlignment = Alignment.Bottom) {
                        // Capped at the total, as on the home card, so the large number never
                        // exceeds the route length.
                        Text(
                            DistanceFormatter.formatValue(unit, if (walked > total) total else walked, 1),
                            fontSize = 28.sp,
                            fontWeight = FontWeight.ExtraBold,
                            color = ThemeKt.textPrimary
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(
                            "of ${DistanceFormatter.format(unit, walk.totalKm)}",
                            modifier = Modifier.padding(bottom = 4.dp),
                            fontSize = 14.sp,
                            color = ThemeKt.textMuted
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // The fraction is clamped to 0..1, so walking past the total just fills the
                    // bar.
                    ProgressBar(
                        progress = (walked / progress.walk.totalKm).coerceIn(0.0, 1.0).toFloat(),
                        color = accentColor,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(Modifier.height(8.dp))
                    // After arrival only the arrival text is shown. Otherwise the text is the
                    // nearest stop plus the distance still to go to the next one (next.km minus
                    // walked); with no next stop, the distance part is dropped.
                    val status = if (progress.hasArrived()) {
                        "You reached ${walk.destination}! \uD83C\uDF89"
                    } else {
                        val next = progress.nextStop
                        if (next != null) {
                            "📍 Near ${progress.near.name} · ${DistanceFormatter.formatCompact(unit, next.km - walked)} to ${next.name}"
                        } else {
                            "📍 Near ${progress.near.name}"
                        }
                    }
                    Text(status, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = ThemeKt.goldText)
                    // The pace line is shown only while the walk is still running and the
                    // destination has not been reached.
                    if (!(progress.day > progress.walk.days.size || progress.hasArrived())) {
                        // Distance ahead of (positive) or behind (negative) the pace that arrives on time
                        val lead = walked - progress.paceKm
                        Text(
                            when {
                                // Leads of 1 or more count as ahead, anything strictly between -1
                                // and 1 counts as on pace, and -1 or less counts as behind.
                                lead >= 1.0 -> "${DistanceFormatter.format(unit, lead)} ahead of the pace to arrive by ${walk.arriveBy}."
                                lead > -1.0 -> "Right on pace to arrive by ${walk.arriveBy}."
                                else -> "About ${DistanceFormatter.format(unit, -lead)} behind the pace. Walk what you can: every step still counts."
                            },
                            fontSize = 12.sp,
                            color = ThemeKt.textMuted
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                // The stops list is drawn whether or not the walk has started; before the start,
                // every dot stays unfilled.
                StopsLine(walk = walk, progress = progress, unit = unit)
                Spacer(Modifier.height(12.dp))
                OutlinedButton(
                    onClick = { inviteToWalk(context, walk) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Text("Invite a friend to walk")
                }
            }
        }

        // ── Selected day ──
        val day = selectedDay.value
        // Same key format as the door and prayer sets, computed once for all three branches below.
        val dayKey = "${walk.id}:$day"
        // The day card appears only once the walk has started and for days up to today. Future
        // doors never change the selection, because CalendarDoor calls onClick only for doors at
        // or before today.
        if (progress.hasStarted() && day <= progress.day) {
            // An unopened door gets a prompt card first; its content stays hidden until the door
            // is opened.
            if (!state.seasonDoors.contains(dayKey)) {
                item {
                    Spacer(Modifier.height(16.dp))
                    // Tapping the prompt opens the same door the grid would, through the model;
                    // the new state then flips the door and shows the content branch.
                    GlassCard(
                        modifier = Modifier.padding(horizontal = 20.dp)
                            .clickable { model.openSeasonDoor(walk.id, day) }
                    ) {
                        Text("🎁 Door $day is waiting", fontSize = 17.sp, fontWeight = FontWeight.Bold, color = ThemeKt.textPrimary)
                        Text(
                            "Tap here or the glowing door below to see today's keepsake, verse and prayer.",
                            fontSize = 13.sp,
                            color = ThemeKt.textMuted,
                            lineHeight = 18.sp
                        )
                    }
                }
            } else if (day > walk.freeDays && !state.hasFaithPlan) {
                // Reached only for an opened door past the walk's free days when the user has no
                // Faith plan; the walking itself goes on being counted.
                item {
                    Spacer(Modifier.height(16.dp))
                    GlassCard(modifier = Modifier.padding(horizontal = 20.dp)) {
                        val freeDays = walk.freeDays
                        val totalDays = walk.days.size
                        // dayAt gives the calendar date for a 1-based day number, matching the
                        // date shown on the calendar doors.
                        Text("Day $day · ${DateFormatUtil.formatLong(walk.dayAt(day))}", fontSize = 12.sp, fontWeight = FontWeight.Bold, color = accentColor)
                        Text("Keep walking: your steps still count", fontSize = 18.sp, fontWeight = FontWeight.ExtraBold, color = ThemeKt.textPrimary)
                        Spacer(Modifier.height(8.dp))
                        Text(
                            "The first $freeDays days are free. The verse, reflection and prayer for days ${freeDays + 1} to $totalDays come with the Faith plan. Your walk along the road is free, and every step still counts.",
                            fontSize = 14.sp,
                            color = ThemeKt.textMuted,
                            lineHeight = 21.sp
                        )
                        Spacer(Modifier.height(14.dp))
                        Button(
                            onClick = { model.openFaithPlan() },
                            modifier = Modifier.fillMaxWidth().height(48.dp),
                            shape = RoundedCornerShape(16.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = ThemeKt.accent, contentColor = ThemeKt.onAccent)
                        ) { Text("See the Faith plan", fontWeight = FontWeight.Bold) }
                    }
                }
            } else {
                // Guards against a selected day outside the days list, in which case no card is
                // added.
                val entry = walk.days.getOrNull(day - 1)
                if (entry != null) {
                    // Read once here so the button's enabled state and its label agree.
                    val isPrayed = state.seasonRead.contains(dayKey)
                    item {
                        Spacer(Modifier.height(16.dp))
                        GlassCard(modifier = Modifier.padding(horizontal = 20.dp)) {
                            Text("Day $day · ${DateFormatUtil.formatLong(walk.dayAt(day))}", fontSize = 12.sp, fontWeight = FontWeight.Bold, color = accentColor)
                            Text(entry.title, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, color = ThemeKt.textPrimary)
                            Spacer(Modifier.height(10.dp))
                            Text("“${entry.verse}”", fontSize = 15.sp, color = ThemeKt.textPrimary, lineHeight = 22.sp)
                            Text("${entry.reference} (KJV)", fontSize = 12.sp, fontWeight = FontWeight.SemiBold, color = ThemeKt.goldText)
                            Spacer(Modifier.height(12.dp))
                            Text(entry.reflection, fontSize = 14.sp, color = ThemeKt.textMuted, lineHeight = 21.sp)
                            Spacer(Modifier.height(12.dp))
                            Text("Pray", fontSize = 13.sp, fontWeight = FontWeight.Bold, color = ThemeKt.textPrimary)
                            Text(entry.prayer, fontSize = 14.sp, color = ThemeKt.textPrimary, lineHeight = 21.sp)
                            Spacer(Modifier.height(10.dp))
                            Text("👣 On your walk", fontSize = 13.sp, fontWeight = FontWeight.Bold, color = ThemeKt.textPrimary)
                            Text(entry.onWalk, fontSize = 14.sp, color = ThemeKt.textMuted, lineHeight = 21.sp)
                            Spacer(Modifier.height(14.dp))
                            // The button disables itself once seasonRead holds this day's key, so
                            // a day can be marked from here just once.
                            Button(
                                onClick = { model.markSeasonPrayed(walk.id, day) },
                                modifier = Modifier.fillMaxWidth().height(48.dp),
                                enabled = !isPrayed,
                                shape = RoundedCornerShape(16.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = ThemeKt.accent, contentColor = ThemeKt.onAccent)
                            ) {
                                Text(
                                    if (isPrayed) "🙏 Prayed" else "I prayed this",
                                    fontWeight = FontWeight.Bold,
                                    color = ThemeKt.onAccent
                                )
                            }
                            // The streak hint appears only for today's own day and only until it
                            // is marked.
                            if (day == progress.day && !isPrayed) {
                                Text("Counts as today's prayer for your streak.", modifier = Modifier.padding(top = 6.dp), fontSize = 11.sp, color = ThemeKt.textSubtle)
                            }
                        }
                    }
                }
            }
        }

        // ── Calendar ──
        item {
            Spacer(Modifier.height(16.dp))
            Text(
                "${walk.season} calendar",
                modifier = Modifier.padding(horizontal = 20.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = ThemeKt.textPrimary
            )
            // Counts opened doors by checking each day's key, so entries for other walks in the
            // same set are not counted.
            val opened = (1..walk.days.size).count { state.seasonDoors.contains("${walk.id}:$it") }
            Text(
                if (!progress.hasStarted()) {
                    "A door opens each morning from ${DateFormatUtil.formatShort(walk.startDate)}. Behind each one: a keepsake, a verse and the day's prayer."
                } else {
                    "$opened of ${walk.days.size} keepsakes collected. Open every door by ${walk.arriveBy} for a bonus."
                },
                modifier = Modifier.padding(horizontal = 20.dp),
                fontSize = 12.sp,
                color = ThemeKt.textMuted,
                lineHeight = 17.sp
            )
            Spacer(Modifier.height(10.dp))
        }

        // Door grid, six doors to a row
        item {
            // Doors are split into rows of six. A 40-day walk gives six full rows and a last row
            // of four, which the trailing spacers pad out.
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                (1..walk.days.size).chunked(6).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each door's key is built per cell, so opened and prayed state come from
                        // the same two sets the day card reads.
                        for (door in row) {
                            val key = "${walk.id}:$door"
                            val isOpened = state.seasonDoors.contains(key)
                            // A tap always selects the door; it asks the model to open the door
                            // only if it is not open yet, so opening twice is avoided.
                            CalendarDoor(
                                walk = walk,
                                door = door,
                                today = progress.day,
                                isFlipped = isOpened,
                                isPrayed = state.seasonRead.contains(key),
                                isSelected = door == selectedDay.value,
                                modifier = Modifier.weight(1f),
                                onClick = {
                                    selectedDay.value = door
                                    if (!isOpened) model.openSeasonDoor(walk.id, door)
                                }
                            )
                        }
                        // Weighted spacers fill the empty slots of a short last row, so its doors
                        // keep the same width as full rows.
                        repeat(6 - row.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
            }
        }
    }
}

/**
 * Draws one calendar door that turns around its vertical axis as isFlipped changes. The 0 to 180
 * degree turn runs over 650 ms; past 90 degrees the back face, with the keepsake, replaces the
 * front, with the number. Doors up to today are face up and report taps through onClick. Later
 * doors only toggle a local flag that swaps the lock for their date. Today's unopened door gets a
 * thicker border whose alpha pulses between 0.35 and 0.9 every 1200 ms.
 */
@Composable
internal fun CalendarDoor(
    walk: SeasonWalk,
    door: Int,
    today: Int,
    isFlipped: Boolean,
    isPrayed: Boolean,
    isSelected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // faceUp covers past days and today; front marks only today. Before the walk starts, no door
    // is either when today is below 1.
    val faceUp = door <= today
    val front = door == today
    // Animating toward 180 or 0 means a door opened from any source turns on screen instead of
    // jumping.
    val turn = animateFloatAsState(if (isFlipped) 180f else 0f, tween(650), label = "door")
    // The pulse runs for every door, but it is read only by the border of today's unopened door.
    val pulse = rememberInfiniteTransition(label = "glow").animateFloat(
        0.35f, 0.9f, infiniteRepeatable(tween(1200), RepeatMode.Reverse), label = "g"
    )
    // One shape is shared by the clip and the border so their corners line up.
    val shape = RoundedCornerShape(12.dp)
    // Set when a locked door is tapped, so its date shows
    val flippedState = remember { mutableStateOf(false) }

    // The rotation, clip, fill and border are all applied to the same layer, so the whole door,
    // border included, turns as one.
    Box(
        modifier = modifier
            .aspectRatio(0.78f)
            .graphicsLayer {
                rotationY = turn.value
                // The camera distance is scaled by the screen density.
                cameraDistance = 12f * density
            }
            .clip(shape)
            .background(
                when {
                    // Once the turn passes halfway, the fill switches to the back-face colours;
                    // before that, today, earlier days and later days each get their own front
                    // fill.
                    turn.value > 90f -> if (isSelected) MediumOcean else ThemeKt.bgDark
                    front -> accentColor.copy(alpha = 0.9f)
                    faceUp -> Color(0xFF6B4A2E)
                    else -> Color(0xFF3A2A33)
                }
            )
            .border(
                width = if (isSelected || (front && !isFlipped)) 2.dp else 1.dp,
                color = when {
                    // The pulsing alpha applies only to today's door while it is still closed;
                    // selection takes priority and draws a solid accent.
                    isSelected -> accentColor
                    front && !isFlipped -> accentColor.copy(alpha = pulse.value)
                    else -> accentColor.copy(alpha = 0.25f)
                },
                shape = shape
            )
            .clickable {
                // Face-up doors hand the tap to the caller; locked future doors only flip the
                // local flag, so tapping them again hides the date.
                if (faceUp) {
                    onClick()
                } else {
                    flippedState.value = !flippedState.value
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // Back face: keepsake
        if (turn.value > 90f) {
            // The back content is turned a further 180 degrees, which cancels the door's own turn
            // so the keepsake does not read mirrored.
            Column(
                modifier = Modifier.graphicsLayer { rotationY = 180f },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The keepsake is looked up from the catalog by walk and door number, so it is the
                // same for every user.
                Text(WalkCatalog.keepsake(walk, door), fontSize = 26.sp)
                Text("$door", fontSize = 11.sp, fontWeight = FontWeight.Bold, color = ThemeKt.textMuted)
                if (isPrayed) Text("🙏", fontSize = 10.sp)
            }
        } else {
            // Front face: number
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                // Today's door sits on the accent fill and takes the dark colour; all other doors
                // use the light text colour, drawn at 0.7 alpha below.
                val fg = if (front) MediumOcean else Color(0xFFF4E3C1)
                Text("$door", fontSize = 22.sp, fontWeight = FontWeight.ExtraBold, color = fg)
                // Today reads "Open"; earlier doors, and future doors whose flag is set, show
                // their date; other future doors show a lock.
                val label = when {
                    front -> "Open"
                    faceUp || flippedState.value -> DateFormatUtil.formatShort(walk.dayAt(door))
                    else -> "🔒"
                }
                Text(
                    label,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = fg.copy(alpha = if (!front) 0.7f else 1f),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Lists each stop with a dot that fills once the walk has started and walkedKm has reached the
 * stop's km. The route distance is shown on the right in the user's unit.
 */
@Composable
internal fun StopsLine(walk: SeasonWalk, progress: SeasonProgress, unit: DistanceUnit) {
    Column {
        for (stop in walk.stops) {
            // Requiring hasStarted keeps every dot unfilled before the start, even for a stop at 0
            // km.
            val passed = progress.hasStarted() && progress.walkedKm >= stop.km
            Row(modifier = Modifier.padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.size(10.dp).clip(CircleShape)
                        .background(if (passed) accentColor else ThemeKt.textMuted.copy(alpha = 0.18f))
                )
                Spacer(Modifier.width(10.dp))
                // Only the first character is upper-cased; the rest of the stop name is left as
                // stored.
                Text(
                    stop.name.replaceFirstChar { it.uppercase() },
                    modifier = Modifier.weight(1f),
                    fontSize = 13.sp,
                    color = if (passed) ThemeKt.textPrimary else ThemeKt.textMuted
                )
                Text(DistanceFormatter.format(unit, stop.km), fontSize = 11.sp, color = ThemeKt.textSubtle)
            }
        }
    }
}

/**
 * Builds an invite from the walk's destination, season, length and start date, ending with the
 * walk's shareTag. Both the message and the chooser title go through ShareText.prepare before
 * being shared. The plain-text send is offered through a chooser. FLAG_ACTIVITY_NEW_TASK is added
 * because Android requires it when the context is not an Activity. Any exception from starting the
 * chooser is caught and dropped, so the tap then does nothing.
 */
fun inviteToWalk(context: Context, walk: SeasonWalk) {
    val invite = "I'm walking to ${walk.destination} this ${walk.season} with Pathwise: ${walk.days.size} days from ${DateFormatUtil.formatLong(walk.startDate)}, a verse and a prayer each day, and every step counts. It's free. Walk with me: https://pathwise.example/#${walk.shareTag}"
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, ShareText.prepare(invite))
    // Wrapping the send intent in a chooser lets the user pick the app each time instead of using
    // a default.
    try {
        context.startActivity(Intent.createChooser(intent, ShareText.prepare("Invite someone to walk with you")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: Exception) {
    }
}
