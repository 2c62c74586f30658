/*
 * Builds four Compose screens: an active-journey view with milestones and a journey picker, a
 * route map with progress, a supporters page that broadcasts a status message, and a food log
 * built around a native macro ring view. Both journey screens keep a remembered walked total. It
 * starts at the stored distance, and a LaunchedEffect recomputes it whenever the live step sync
 * ticks or changes status. Each milestone unlocks by comparing that total with the milestone's
 * distance. The screens read AppState and its store and write back only through click, toggle and
 * callback handlers, so store updates drive the next recomposition. Audio for journeys and
 * milestones goes through the BackupController passed in.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Bold small text used as a button. The caller's modifier comes first and clickable is appended
 * last. When a caller passes background and then padding, the tap target is only the area inside
 * that padding, not the whole painted pill.
 */
@Composable
private fun SmallAction(label: String, color: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = modifier.clickable { onClick() },
        color = color, fontSize = 11.sp, fontWeight = FontWeight.Bold
    )
}

@Composable
fun JourneysScreen(state: AppState, controller: BackupController) {
    // Seeded with the stored distance alone, so the first frame has a value before the effect
    // below runs and adds the live session's steps.
    var stepsTotal by remember { mutableStateOf(state.store.settings.distanceInt.toDouble()) }
    // Reflect the walked distance as live steps stream in.
    androidx.compose.runtime.LaunchedEffect(com.alvalio.app.tracking.LiveStepSync.tick,
        com.alvalio.app.tracking.LiveStepSync.status) {
        // The effect restarts whenever the sync's tick or status changes. It rebuilds the total
        // from the stored distance each time instead of adding to the previous value, so repeated
        // ticks never double-count. For example, a stored 1200 and a session of 350 give 1550.
        stepsTotal = state.store.settings.distanceInt + com.alvalio.app.tracking.LiveStepSync.sessionSteps.toDouble()
    }
    // The header card and the "Choose a journey" heading share the fixed items, followed by one
    // lazy item per available journey. The bottom content padding leaves empty room after the last
    // card.
    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(Bg)
            .padding(top = SpacerHelper.statusBarTopPadding()), contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.dp_120))) {
        item {
            PageHeader("📍", "Journeys")
        }
        item {
            // This card reads the store's current journey, so selecting another journey below
            // redraws it with that journey's name, icon and milestones.
            GlassCard(Modifier.padding(horizontal = 20.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(state.store.journey.icon, fontSize = 30.sp)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text("Now walking", color = ThemeKt.greenText, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                        Text(state.store.journey.name, color = ThemeKt.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                        // The walked figure is capped at the journey length, so an over-walked
                        // 5000-unit journey reads 5000 of 5000 rather than 5200 of 5000. The step
                        // count comes separately from state.journeyStepsDone and is formatted with
                        // US grouping, e.g. 12,345.
                        Text(
                            "${DistanceFormat.formatPrecise(state.store.settings, stepsTotal.coerceAtMost(state.store.journey.distance.toDouble()), 1)} of ${DistanceFormat.format(state.store.settings, state.store.journey.distance.toDouble())} · ${
                                String.format(Locale.US, "%,d", state.journeyStepsDone)} steps",
                            color = ThemeKt.textMuted, fontSize = 12.sp
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                // The track is given the uncapped live total, unlike the capped text above it.
                JourneyTrack(state.store.journey, stepsTotal)
                Spacer(Modifier.height(14.dp))
                // A milestone unlocks once the live total reaches its distance, and the test is
                // inclusive. With 1550 walked, a milestone at 1500 shows its story, tag and Listen
                // action. One at 2000 shows the locked hint with 450 passed to formatRemaining.
                state.store.journey.milestones.forEach { milestone ->
                    val unlocked = stepsTotal >= milestone.distance
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The circle turns accent-filled with a tick when unlocked, and stays a
                        // faint neutral overlay with a lock otherwise.
                        Box(
                            Modifier
                                .size(26.dp)
                                .clip(CircleShape)
                                .background(if (unlocked) ThemeKt.accentFill(ThemeKt.accent) else ThemeKt.NeutralOverlay(0.06f)),
                            contentAlignment = Alignment.Center
                        ) { Text(if (unlocked) "✓" else "🔒", color = Color.White, fontSize = 11.sp) }
                        Spacer(Modifier.width(12.dp))
                        Column(Modifier.weight(1f)) {
                            Row {
                                Text(
                                    milestone.name, modifier = Modifier.weight(1f),
                                    color = if (unlocked) ThemeKt.textPrimary else ThemeKt.textMuted,
                                    fontSize = 14.sp, fontWeight = FontWeight.SemiBold
                                )
                                Text(
                                    DistanceFormat.format(state.store.settings, milestone.distance),
                                    color = ThemeKt.textSubtle, fontSize = 11.sp
                                )
                            }
                            if (unlocked) {
                                Text(milestone.story, color = ThemeKt.textSecondary, fontSize = 13.sp, lineHeight = 19.sp)
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // The tag text is skipped when blank, but the spacer after it
                                    // is still placed, so the Listen action keeps the same left
                                    // gap either way.
                                    if (milestone.tag.isNotBlank()) Text(
                                        milestone.tag, color = ThemeKt.purpleText, fontSize = 11.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                    Spacer(Modifier.width(12.dp))
                                    // The label switches between Stop and Listen on
                                    // controller.running, but a tap always calls
                                    // startMilestoneLive with this milestone. Whether a running
                                    // playback stops is up to the controller.
                                    Text(
                                        if (controller.running.value) "\u23F9 Stop" else "\uD83D\uDD0A Listen",
                                        modifier = Modifier.clickable { controller.startMilestoneLive(milestone) },
                                        color = ThemeKt.greenText, fontSize = 12.sp, fontWeight = FontWeight.SemiBold
                                    )
                                }
                            } else Text(
                                "Walk ${DistanceFormat.formatRemaining(state.store.settings, milestone.distance - stepsTotal)} more to unlock",
                                color = ThemeKt.textSubtle, fontSize = 12.sp
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            SectionHeader("Choose a journey")
        }
        // One card per entry in JourneyData.all. The card whose id matches the store's current
        // journey gets a purple tint, a purple border and an ACTIVE badge.
        items(JourneyData.all) { j ->
            val active = j.id == state.store.journey.id
            // clickable sits before the final 17dp padding, so the whole card, padding included,
            // is tappable. selectJourney changes the store's journey, and the next recomposition
            // moves the ACTIVE styling and refreshes the top card.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.padding_content_horizontal))
                    .padding(bottom = 10.dp)
                    .background(
                        if (active) VectorPathUtils.accentOverlay(
                            ThemeKt.purple,
                            0.13f
                        ) else GlassFill
                    )
                    .border(
                        1.dp, if (active) ThemeKt.purple else GlassBorder,
                        RoundedCornerShape(18.dp)
                    )
                    .clickable { state.store.selectJourney(j.id) }
                    .padding(17.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(j.destination, fontSize = 22.sp)
                    HorizontalSpacer(10)
                    Column(Modifier.weight(1f)) {
                        Text(j.name, color = ThemeKt.textPrimary, fontSize = 19.sp, fontWeight = FontWeight.Bold)
                        Text(
                            "${DistanceFormat.format(state.store.settings, j.distance.toDouble())} · ${j.milestones.size} landmarks",
                            color = ThemeKt.textMuted, fontSize = 12.sp
                        )
                    }
                    if (active) Text(
                        "ACTIVE",
                        color = ThemeKt.bgCard, fontSize = 11.sp, fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .background(ThemeKt.purple, RoundedCornerShape(99.dp))
                            .padding(horizontal = dimensionResource(R.dimen.dp_9), vertical = dimensionResource(R.dimen.dp_5))
                    )
                }
                HorizontalSpacer(11)
                Text(j.description, color = ThemeKt.textMuted, fontSize = 13.sp)
            }
        }
        // A trailing spacer item, so the last journey card does not sit flush against the list's
        // content padding.
        item { HorizontalSpacer(10) }
    }
}

@Composable
fun JourneyMapScreen(state: AppState, controller: BackupController) {
    // Seeded and refreshed exactly as on the journeys screen. The copy is independent, so each
    // screen keeps its own remembered total.
    var stepsTotal by remember { mutableStateOf(state.store.settings.distanceInt.toDouble()) }
    // Reflect the walked distance as live steps stream in.
    androidx.compose.runtime.LaunchedEffect(com.alvalio.app.tracking.LiveStepSync.tick,
        com.alvalio.app.tracking.LiveStepSync.status) {
        stepsTotal = state.store.settings.distanceInt + com.alvalio.app.tracking.LiveStepSync.sessionSteps.toDouble()
    }
    val j = state.store.journey
    // done is inclusive, so a total exactly equal to the journey distance counts as reached. That
    // switches the top-right badge to the goal style.
    val done = stepsTotal >= j.distance
    // Walked share as a percentage, clamped to 0..100. For example, 1550 of 5000 gives 31.0, and
    // 6000 of 5000 clamps to 100.0.
    val pct = (stepsTotal / j.distance).coerceIn(0.0, 1.0) * 100
    val shape = RoundedCornerShape(20.dp)
    Column(
        scrollableContainer(state)
            .padding(horizontal = dimensionResource(R.dimen.padding_content_horizontal), vertical = dimensionResource(R.dimen.dp_12))
    ) {
        Text("your route", color = ThemeKt.textPrimary, fontSize = 25.sp, fontWeight = FontWeight.Bold)
        Text(j.icon, color = ThemeKt.textMuted, fontSize = 14.sp)
        HorizontalSpacer(14)
        // The banner test uses only the stored distance, without live session steps, while the
        // remaining figure inside it uses the live total. Live steps can therefore shrink that
        // figure while the banner stays visible.
        if (state.store.settings.distanceInt < j.distance.toFloat()) Row(
            Modifier
                .fillMaxWidth()
                .background(
                    VectorPathUtils.accentOverlay(ThemeKt.gold, 0.10f),
                    RoundedCornerShape(14.dp)
                )
                .border(1.dp, VectorPathUtils.accentOverlay(ThemeKt.gold, 0.50f), RoundedCornerShape(14.dp))
                .padding(14.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            TriangleDown()
            HorizontalSpacer(10)
            Column(Modifier.weight(1f)) {
                Text(j.destination, color = ThemeKt.gold, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Text(
                    "${DistanceFormat.formatRemaining(state.store.settings, j.distance.toDouble() - stepsTotal)} away from your goal! The wizard is waiting.",
                    color = VectorPathUtils.accentOverlay(ThemeKt.gold, 0.90f), fontSize = 12.5.sp, lineHeight = 18.sp
                )
            }
        }
        HorizontalSpacer(14)
        GlassCard(Modifier.fillMaxWidth(), pad = dimensionResource(R.dimen.dp_22), radius = dimensionResource(R.dimen.dp_22)) {
            // Fixed-height box: the map fills it, and two overlay rows are pinned to the top-left
            // and top-right corners above the drawing.
            Box(Modifier.height(280.dp)) {
                // The map receives the live total, so it redraws on every tick that changes
                // stepsTotal.
                JourneyMap(j, stepsTotal, Modifier.fillMaxSize())
                Row(Modifier.align(Alignment.TopStart), verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        Modifier
                            .background(
                                ShapeModifiers.background(ThemeKt.lightLavenderGradient),
                                RoundedCornerShape(12.dp)
                            )
                            .padding(horizontal = dimensionResource(R.dimen.padding_content_horizontal), vertical = 7.dp)
                    ) { Text("\uD83D\uDC49 Hansel walking from the Castle", color = ThemeKt.purple, fontSize = 12.sp) }
                    HorizontalSpacer(6)
                    // The label follows controller.running. A tap calls playTrail with the journey
                    // alone, while the per-milestone Listen below passes a milestone too.
                    SmallAction(
                        "\uD83D\uDD0A ${
                            if (controller.running.value) "Stop" else "Listen"}", ThemeKt.gold, Modifier
                            .background(Color.Black.copy(alpha = 0.55f), RoundedCornerShape(12.dp))
                            .padding(horizontal = 11.dp, vertical = 6.dp)
                    ) { controller.playTrail(j) }
                }
                Row(Modifier.align(Alignment.TopEnd), verticalAlignment = Alignment.CenterVertically) {
                    // Before the goal is reached, the badge uses a gold brush and names the
                    // destination. Once done, it uses the goal gradient with a trophy message.
                    Box(
                        Modifier
                            .background(if (done) ShapeModifiers.background(ThemeKt.goalGradient) else
                                ShapeModifiers.background(
                                    ShapeModifiers.brush(0xCC4A2300.toInt(), ThemeKt.gold)
                                ), RoundedCornerShape(99.dp))
                            .padding(horizontal = 13.dp, vertical = 5.dp)
                    ) { Text(if (done) "🏆 Goal reached!" else "🏰 ${j.destination}", color = ThemeKt.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold) }
                    HorizontalSpacer(6)
                    // The label comes from whether the journey id is in the store's archived
                    // collection. A tap calls toggleArchive, and the label flips on the next
                    // recomposition.
                    SmallAction(
                        if (state.store.archived.contains(j.id)) "♻️ Restore" else "🗂️ Archive", Gold,
                        Modifier
                            .background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(10.dp))
                            .padding(horizontal = 9.dp, vertical = 4.dp)
                    ) { state.store.toggleArchive(j.id) }
                }
            }
            HorizontalSpacer(22)
            // The progress lambda turns the percentage back into a fraction, e.g. 31.0 becomes
            // 0.31. A zero gap and an empty stop indicator draw one continuous bar.
            LinearProgressIndicator(
                progress = { (pct / 100).toFloat() }, modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp), color = Gold, trackColor = ThemeKt.surface3,
                gapSize = 0.dp,
                drawStopIndicator = {}
            )
            Text(
                " ${(pct * 10).roundToInt() / 10} of ${DistanceFormat.formatShort(state.store.settings, j.distance.toDouble())}",
                color = ThemeKt.textSecondary, fontSize = 13.sp, fontWeight = FontWeight.Bold
            )
        }
        HorizontalSpacer(6)
        // showAnimals switches both the caption text and its colour, muted when off and purple
        // when on.
        Text(
            if (!state.store.settings.showAnimals) "mark your milestones" else "mark your milestones 🐘🦏",
            color = if (!state.store.settings.showAnimals) ThemeKt.textMuted else ThemeKt.purple,
            fontSize = 11.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()
        )
        HorizontalSpacer(6)
        j.milestones.forEach { h ->
            val unlocked = stepsTotal >= h.distance && state.store.settings.distanceInt > 0
            GlassCard(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(R.dimen.dp_7)), pad = 14.dp, strong = true
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Unlocked milestones get a gold-filled circle with a black tick. Locked ones
                    // use a colour that SpacerHelper.themed picks per theme.
                    Box(
                        Modifier
                            .size(dimensionResource(R.dimen.dp_23))
                            .clip(CircleShape)
                            .background(if (unlocked) ThemeKt.accentFill(ThemeKt.gold) else SpacerHelper.themed(0x0EFFFFFF, 0xFF1E1B30.toInt())),
                        contentAlignment = Alignment.Center
                    ) { Text(if (unlocked) "✓" else "🔒", color = if (unlocked) Color.Black else TextSubtle, fontSize = 10.sp, fontWeight = FontWeight.Bold) }
                    HorizontalSpacer(12)
                    Text(
                        h.name, color = if (unlocked) TextPrimary else TextMuted,
                        fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f)
                    )
                    Text(DistanceFormat.formatShort(state.store.settings, h.distance.toDouble()), color = TextSubtle, fontSize = 10.sp)
                }
                if (unlocked) {
                    Text(
                        h.story, color = TextSecondary, fontSize = 13.sp, lineHeight = 19.sp,
                        modifier = Modifier.padding(top = 7.dp, bottom = 8.dp)
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Tapping the milestone name starts live milestone playback, while the
                        // headphone action plays the trail for this journey and milestone. These
                        // are two separate controller entry points.
                        Text(
                            "🐘 ${h.name}", color = Purple, fontSize = 11.sp, fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .weight(1f)
                                .clickable { controller.startMilestoneLive(h) }
                        )
                        HorizontalSpacer(6)
                        Text(
                            "🎧 ${if (controller.running.value) "Stop" else "Listen"}",
                            color = ThemeKt.greenText, fontSize = 11.sp, fontWeight = FontWeight.Bold,
                            modifier = Modifier.clickable { controller.playTrail(j, h) })
                    }
                } else Text(
                    "Walk ${DistanceFormat.formatRemaining(state.store.settings, h.distance.toDouble() - stepsTotal)} more to unlock",
                    color = TextSubtle, fontSize = 12.sp, modifier = Modifier.padding(top = 5.dp)
                )
            }
        }
    }
}

@Composable
fun SupportersScreen(state: AppState) {
    // The outer column paints the background across the full screen, and the inner column scrolls.
    // Its bottom padding keeps the broadcast button clear of the screen edge when scrolled to the
    // end.
    Column(Modifier.fillMaxSize().background(Bg)) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(bottom = 90.dp)) {
        PageHeader("🤝", "Supporters")
        SectionHeader("WhatsApp alerts")
        GlassCard(Modifier.padding(horizontal = dimensionResource(R.dimen.padding_content_horizontal), vertical = 0.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("📡 WhatsApp Status Alerts", color = ThemeKt.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                // A controlled switch: checked comes from state.whatsAppAlerts, and every change
                // is only forwarded to updateWhatsAppAlerts. The thumb moves only after that call
                // changes the state it reads.
                Switch(
                    state.whatsAppAlerts,
                    { isOn -> state.updateWhatsAppAlerts(isOn) },
                    colors = SwitchDefaults.colors(checkedTrackColor = colorResource(R.color.green))
                )
            }
            Column(Modifier.fillMaxWidth().padding(top = 12.dp)) {
                Text(
                    "Open WhatsApp → Status → tap the ✏️ pencil icon (next to the orange plus button) → type your update → tap the send arrow. Takes 10 seconds.",
                    color = Gold, fontSize = 12.sp, lineHeight = 18.sp
                )
                HorizontalSpacer(8)
                // A local toggle for the text-only instructions. It is held only by remember, so
                // it resets to hidden whenever this screen leaves composition.
                var caption by remember { mutableStateOf(false) }
                Text("📸 Share without a photo (text only)", color = Gold, fontSize = 12.sp,
                    fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline,
                    modifier = Modifier.clickable { caption = !caption })
                if (caption) Text(
                    "Type the caption below in WhatsApp's caption box, tap Done, then tap the ✏️ pencil icon (next to the orange + button) and type your update.",
                    color = TextSecondary, fontSize = 12.sp, lineHeight = 18.sp, modifier = Modifier.padding(top = 6.dp)
                )
            }

            // Maps the stored status code to a message and a colour in two separate whens. "ERROR"
            // has no message case, so it shows the fallback text but in red. Any other unknown
            // code gets the fallback text in the subtle colour.
            Text(
                when (state.store.settings.apiStatus) {
                    "OK" -> "Live on ${state.store.settings.userName}'s phone · Script ${state.store.settings.availableRam}"
                    "NEEDS_OPEN" -> "Waiting for first run…"
                    "STALE" -> "WARNING: update caught up — open Termux for a no-update run"
                    "MISSING" -> "Termux is not installed — install it first"
                    "NO_PERMISSION" -> "Enable ‘Allow RUN_COMMAND’ in Termux settings"
                    "NOT_READY" -> "Finish the Termux setup"
                    "NOT_SET" -> "Paste your step-tracker POST URL in Settings"
                    else -> "Set up the Termux pipeline to stop shouting from the rooftop"
                },
                color = when (state.store.settings.apiStatus) {
                    "OK" -> ThemeKt.greenText
                    "ERROR", "MISSING", "NO_PERMISSION", "NOT_READY", "NOT_SET", "STALE" -> Red
                    else -> ThemeKt.textSubtle
                }, fontSize = 12.sp
            )
            // The install link appears only for these four statuses. Other red statuses such as
            // NOT_SET or ERROR show just the message.
            if (state.store.settings.apiStatus == "MISSING" || state.store.settings.apiStatus == "NOT_READY" ||
                state.store.settings.apiStatus == "NO_PERMISSION" || state.store.settings.apiStatus == "STALE"
            ) {
                HorizontalSpacer(8)
                // The context is read during composition so the click lambda can start the view
                // intent later, outside composition.
                val ctx = androidx.compose.ui.platform.LocalContext.current
                Text(
                    "📦 Open install page →",
                    color = Gold, fontSize = 12.sp, fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline,
                    modifier = Modifier.clickable {
                        ctx.startActivity(
                            android.content.Intent(
                                android.content.Intent.ACTION_VIEW,
                                "https://install.example/setup/".toUri()
                            )
                        )
                    }
                )
            }
            // Any non-empty error text is shown in red under the status line, whatever the status
            // code is.
            if (state.store.settings.apiErr.isNotEmpty()) Text(state.store.settings.apiErr, color = Red, fontSize = 11.sp)
        }
        HorizontalSpacer(12)
        // One card per supporter in settings. innerCircle adds a green badge and picks which
        // suffix follows the supporter's detail text.
        state.store.settings.supporters.forEach { s ->
            GlassCard(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.padding_content_horizontal))
                    .padding(bottom = dimensionResource(R.dimen.dp_9))
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(s.icon, fontSize = 22.sp)
                    HorizontalSpacer(10)
                    Column(Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(s.name, color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            if (s.innerCircle) {
                                HorizontalSpacer(6)
                                Text(
                                    "INNER CIRCLE", color = Green, fontSize = 9.sp, fontWeight = FontWeight.Bold,
                                    modifier = Modifier
                                        .background(VectorPathUtils.accentOverlay(ThemeKt.greenText, 0.12f), RoundedCornerShape(99.dp))
                                        .padding(horizontal = 7.dp, vertical = 2.dp)
                                )
                            }
                        }
                        Text(
                            "${s.detail}${if (s.innerCircle) " · good morning message" else " · Silent unless you StepBack 💨"}",
                            color = TextSubtle, fontSize = 11.sp
                        )
                    }
                }
            }
        }
        // The padding before the background makes the painted button narrower than the screen.
        // clickable comes before the vertical padding, so the whole painted pill is tappable.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = dimensionResource(R.dimen.dp_10))
                .background(ThemeKt.accentFill(ThemeKt.purple), RoundedCornerShape(14.dp))
                .clickable {
                    // The timestamp is taken at tap time, formatted with the device locale, then
                    // lowercased so day and AM/PM markers read in lower case.
                    val a = java.text.SimpleDateFormat("EEE, d MMM,hh:mm a", Locale.getDefault()).format(java.util.Date()).lowercase()
                    // The four %s slots are filled in order: the timestamp, the user name (with an
                    // elephant added when showAnimals is on), the formatted cumulative distance,
                    // and the current journey's destination. The message is sent before
                    // whatsAppFollowers is called.
                    state.store.sendWhatsApp(
                        java.lang.String.format(
                            "📈 my step journey update %s at %s: \uD83D\uDC9C steps, running %s toward %s 🏰✨".replace("\\s+", " "),
                            a, (if (!state.store.settings.showAnimals) state.store.settings.userName else state.store.settings.userName + " 🐘"), DistanceFormat.formatTotal(state.store.settings, state.store.cumulativeDistance()), state.store.journey.destination
                        )
                    )
                    state.store.whatsAppFollowers()
                }
                .padding(vertical = dimensionResource(R.dimen.dp_13)),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon and label are centred together in the row by its horizontal arrangement.
            Text("📡", fontSize = 15.sp)
            HorizontalSpacer(8)
            Text("Broadcast to followers", color = Purple, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
    }}
}

@Composable
fun FoodScreen(state: AppState) {
    // Estimated daily energy expenditure for today's step source.
    val calBurned =
        NutritionStateHelper.tdeeForTodaySource(state)
    // The last three log entries, newest first. A log [a, b, c, d] gives [d, c, b], and shorter
    // logs give all entries reversed. The list is remembered against foodLog and toastMsg and
    // recomputed when either changes.
    val lastLogs = remember(state.foodLog, state.toastMsg) { state.foodLog.takeLast(3).reversed() }
    Column(
        Modifier
            .fillMaxSize()
            .background(Bg)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 110.dp, top = SpacerHelper.statusBarTopPadding())
    ) {
        PageHeader("🍽️", "Food Log")
        NutritionSignupNudge("🔐 Create a free account to sync your food log across devices.")
        // Macro ring hub with buttons floating over it.
        androidx.compose.foundation.layout.BoxWithConstraints(Modifier.fillMaxWidth()) {
            // The factory creates the ring view once and wires its slot-tap and nudge callbacks
            // into the store. Each recomposition then runs update, which pushes fresh totals,
            // goals and text. Slot order comes from BMI: below 18.5 puts calories first, 25 or
            // more puts protein first, and anything else, including a null BMI, uses the
            // calories-first order. For example, a BMI of 27.3 leads with protein. onRelease
            // releases the view when it leaves composition.
            androidx.compose.ui.viewinterop.AndroidView(
                factory = { ctx ->
                    com.alvalio.app.ui.widgets.MacroRingHubView(ctx).apply {
                        // A tapped slot is only recorded in the store's mealRingSlotTap. A nudge
                        // forwards the slot and its delta to state.nudgeMealSlot.
                        setOnSlotTap { slot -> state.store.mealRingSlotTap = slot }
                        setOnNudge { slot, delta -> state.nudgeMealSlot(slot, delta) }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                update = { v ->
                    val bmi = NutritionStateHelper.bmi(state)
                    v.slotOrder = when {
                        // Underweight → prioritize calories first
                        bmi != null && bmi < 18.5f -> listOf(
                            com.alvalio.app.ui.widgets.MealsCaloriesRingView.Slot.CALORIES,
                            com.alvalio.app.ui.widgets.MealsCaloriesRingView.Slot.PROTEIN,
                            com.alvalio.app.ui.widgets.MealsCaloriesRingView.Slot.CARBS,
                            com.alvalio.app.ui.widgets.MealsCaloriesRingView.Slot.FAT
                        )
                        // Overweight → prioritize protein first
                        bmi != null && bmi >= 25f -> listOf(
                            com.alvalio.app.ui.widgets.MealsCaloriesRingView.Slot.PROTEIN,
                            com.alvalio.app.ui.widgets.MealsCaloriesRingView.Slot.CALORIES,
                            com.alvalio.app.ui.widgets.MealsCaloriesRingView.Slot.CARBS,
                            com.alvalio.app.ui.widgets.MealsCaloriesRingView.Slot.FAT
                        )
                        else -> listOf(
                            com.alvalio.app.ui.widgets.MealsCaloriesRingView.Slot.CALORIES,
                            com.alvalio.app.ui.widgets.MealsCaloriesRingView.Slot.PROTEIN,
                            com.alvalio.app.ui.widgets.MealsCaloriesRingView.Slot.CARBS,
                            com.alvalio.app.ui.widgets.MealsCaloriesRingView.Slot.FAT
                        )
                    }
                    v.calEaten = NutritionStateHelper.todayCal(state)
                    v.calGoal = NutritionStateHelper.calGoal(state)
                    v.calBurnedTDEE = calBurned
                    v.carbsEaten = NutritionStateHelper.todayCarbs(state)
                    v.carbsGoal = NutritionStateHelper.carbGoal(state)
                    v.protEaten = NutritionStateHelper.todayProt(state)
                    v.protGoal = NutritionStateHelper.protGoal(state)
                    v.fatEaten = NutritionStateHelper.todayFat(state)
                    v.fatGoal = NutritionStateHelper.fatGoal(state)
                    val bmiText = bmi?.let { "BMI ${"%.1f".format(it)} ($bmi)" } ?: "BMI - (set weight/height)"
                    v.goalText = "BMR ${NutritionStateHelper.bmr(state)} | $bmiText"
                },
                onRelease = { it.release() }
            )
            // Floating "Add meals" and add-meal buttons over the ring.
            Row(
                Modifier.align(Alignment.BottomEnd).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both overlay buttons sit at the bottom-right corner over the ring. This one
                // navigates to the "Preferences" route, and the FAB beside it opens the camera
                // modal by setting its store flag.
                androidx.compose.material3.Button(
                    onClick = { state.store.go("Preferences") },
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(99.dp),
                    colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = Gold),
                    contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 14.dp, vertical = 8.dp)
                ) { Text("🔍 Add meals", color = Bg, fontSize = 12.sp, fontWeight = FontWeight.Bold) }
                Spacer(Modifier.width(8.dp))
                FoodFab { state.store.cameraModal = true }
            }
        }
        // The readout text comes from FoodMath. The caption beneath marks it as an estimate.
        Text(
            FoodMath.i183Readout(state),
            color = Purple, fontSize = 11.sp, fontWeight = FontWeight.Bold, lineHeight = 15.sp,
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.padding_content_horizontal)).padding(top = dimensionResource(R.dimen.dp_4))
        )
        Text(
            "estimated from today's steps - clearly a prediction",
            color = TextSubtle, fontSize = 10.sp, lineHeight = 13.sp,
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.padding_content_horizontal)).padding(bottom = dimensionResource(R.dimen.dp_4))
        )
        // The food alert is shown only while apopAlertsOn is set in settings.
        if (state.store.settings.apopAlertsOn) FoodAlert(state)
        // The snack grid is always shown, even when the food log is empty.
        HallOfSnacksGrid(state)
        // The recent-log strip exists only while the log has entries. When the log becomes empty,
        // the heading, the clear action and the chips disappear together.
        if (state.foodLog.isNotEmpty()) {
            Row(
                Modifier.fillMaxWidth().padding(start = 16.dp, top = 10.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "\uD83D\uDD52 Recently logged", color = ThemeKt.textMuted, fontSize = 9.sp,
                    fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f)
                )
                Text(
                    "clear", color = ThemeKt.purple, fontSize = 10.sp,
                    modifier = Modifier.clickable { state.store.clearFoodLog() }
                )
            }
            HorizontalSpacer(5)
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp)
            ) {
                // Each chip's ✕ removes by entry id, so two entries with the same name and
                // calories are removed one at a time. The remembered lastLogs then recomputes from
                // the changed foodLog.
                lastLogs.forEach { f ->
                    Row(
                        Modifier
                            .background(ShapeModifiers.background(SurfaceA), RoundedCornerShape(99.dp))
                            .border(1.dp, ShapeModifiers.border(BorderC), RoundedCornerShape(99.dp))
                            .padding(horizontal = 10.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(f.icon, fontSize = 11.sp)
                        HorizontalSpacer(5)
                        Text(f.name, color = ThemeKt.textPrimary, fontSize = 10.sp)
                        HorizontalSpacer(4)
                        // Calories are printed as stored, followed directly by "cal", with no unit
                        // formatting.
                        Text("${f.calories}cal", color = ThemeKt.textMuted, fontSize = 9.sp)
                        HorizontalSpacer(6)
                        Text(
                            "✕", color = ThemeKt.textSubtle, fontSize = 10.sp, fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .clickable { state.store.removeLog(f.id) }
                                .padding(horizontal = 4.dp)
                        )
                    }
                }
            }
        }
    }
}
