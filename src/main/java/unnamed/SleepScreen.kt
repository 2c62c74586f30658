/*
 * Builds the sleep screen as one scrolling list: a header, a row of three sub-tabs, the content
 * for the chosen sub-tab, and a plan note at the end. The Stories sub-tab shows tonight's pick and
 * a catalog list for the content mode picked in a chip row. The Sounds sub-tab drives the shared
 * SleepSoundPlayer with a sound, a timer and a volume. The third sub-tab shows a wake alarm card
 * and a sleep comparison built from wearable nights. Full-plan access is read once per composition
 * and passed to the rows and to openSleepStory, which is the one gate before navigating to
 * "sanctuary/<id>".
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvalio.app.R
import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.delay

import java.time.LocalDate

/**
 * The caller supplies state and the two callbacks. onNavigate receives plain route strings
 * ("sanctuary/<id>", "kids", "wake", "connect"), and onBack is only wired to the Back text in the
 * header.
 */
@Composable
fun SleepScreen(model: AppViewModel, state: AppState, onNavigate: (String) -> Unit, onBack: () -> Unit) {
    // faithMode switches the header photo, the chip labels, the header text and which catalog
    // sessionsFor returns.
    val faithMode = state.user.preferences.isFaithMode()
    val hasFullAccess = PlanAccess.isAccessibleNow(state.user, AiQuota.SANCTUARY_FULL)
    // A null result means there is no wearable data, and the third sub-tab then shows its connect
    // prompt.
    val wearable = SleepInsights.getWearableInsights(state)
    // Compares sleep on nights with a story against the other nights.
    val comparison = remember(wearable, state.storyNights) {
        // Keyed on wearable and state.storyNights, so the comparison is only recomputed when one
        // of them changes. Without wearable data it stays null.
        if (wearable != null) {
            CatalogSource.compareNights(StreakRewards.todayKey(), wearable.nights, state.storyNights)
        } else {
            null
        }
    }
    val context = LocalContext.current

    // Starts empty, so no row shows a check mark until loadListenedIds returns.
    var listened by remember { mutableStateOf(emptySet<String>()) }
    // The Unit key runs the load once each time the screen enters composition. Stories finished
    // while the screen stays composed are not picked up until it is entered again.
    LaunchedEffect(Unit) { listened = loadListenedIds(context) }

    // Each pair links a ContentMode to its chip label, and the list order is the left-to-right
    // order of the chips.
    val tabs = listOf(
        ContentMode.STORY to if (faithMode) "Bible stories" else "Stories",
        ContentMode.NIGHT to if (faithMode) "Night prayers" else "Wind-downs",
        ContentMode.KIDS to "Kids",
    )
    // The index selects the sub-tab: 0 is Stories, 1 is Sounds, and any other value falls to the
    // wake-and-track branch.
    var subTab by rememberSaveable { mutableIntStateOf(0) }
    // The mode is saved as its enum name so rememberSaveable can keep it. It is only ever set from
    // ContentMode.name, so valueOf on the next line always finds a constant.
    var modeName by rememberSaveable { mutableStateOf(ContentMode.STORY.name) }
    val mode = ContentMode.valueOf(modeName)

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(BgDark),
        contentPadding = PaddingValues(bottom = 100.dp)
    ) {
        // The faith-mode photo and the default photo are separate drawables.
        item { ScreenPhoto(if (faithMode) R.drawable.screen_sleep else R.drawable.screen_calm) }
        item {
            Column(Modifier.fillMaxWidth().padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 8.dp)) {
                Text("← Back", color = TextMuted, fontSize = 13.sp, modifier = Modifier.clickable(onClick = onBack))
                Spacer(Modifier.height(10.dp))
                GlassCard(
                    Modifier.fillMaxWidth(),
                    accentGlow = skyBlue,
                    gradient = true
                ) {
                    Text("🌙 SLEEP", color = HarmonyAccent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.4.sp)
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Sleep",
                        modifier = Modifier.semantics { heading() },
                        fontSize = 26.sp, fontWeight = FontWeight.Light, color = TextPrimary
                    )
                    HarmonyItalicAccent("rest in quiet peace", sizeSp = 19, textAlign = TextAlign.Start)
                    Spacer(Modifier.height(8.dp))
                    Text(
                        (if (faithMode) "Calm retellings of the Bible's quietest nights, prayers for the end of the day, and bedtime stories for kids. " else "Slow stories, gentle wind-downs and bedtime stories for kids. ") +
                            "Read by Grace, with soft sound behind her. They keep playing with the screen off, and the sleep timer in the player fades everything out.",
                        color = TextSecondary, fontSize = 13.sp, lineHeight = 19.sp
                    )
                }
            }
        }
        item {
            Box(Modifier.padding(top = 4.dp)) {
                SubTabs(listOf("Stories", "Sounds", "Wake & track"), subTab, onSelect = { subTab = it })
            }
        }

        // Each branch emits different items into the same LazyColumn, so switching the sub-tab
        // replaces everything between the sub-tab row and the footer.
        when (subTab) {
            0 -> {
                item {
                    // Without the full plan, tonight's pick comes from the free stories when there are any.
                    val pool = remember(faithMode, hasFullAccess) {
                        val all = CatalogSource.sessionsFor(ContentMode.STORY, faithMode)
                        // If no free stories exist, the filter gives an empty list and ifEmpty
                        // falls back to the full catalog, so a pick can still be made.
                        if (!hasFullAccess) all.filter { !it.isPremium }.ifEmpty { all } else all
                    }
                    // The recent ids and today's epoch day are read only when the pool changes.
                    // The pick therefore stays the same across recompositions, and also across
                    // midnight while the screen stays composed.
                    val tonight = remember(pool) {
                        ListenPlanner.pickTrack(pool, ListenPlanner.getRecentIds(context), LocalDate.now().toEpochDay())
                    }
                    // pickTrack can return null, and then the tonight card is simply left out.
                    if (tonight != null) {
                        GlassCard(
                            Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth()
                                .clickable { openSleepStory(onNavigate, hasFullAccess, tonight) },
                            accentGlow = skyBlue,
                            gradient = true
                        ) {
                            Text("TONIGHT", color = HarmonyAccent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.4.sp)
                            Spacer(Modifier.height(4.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Column(Modifier.weight(1f)) {
                                    Text(tonight.title, color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                                    Text(tonight.subtitle, color = TextSecondary, fontSize = 13.sp, lineHeight = 17.sp, maxLines = 2)
                                    Text("${tonight.durationLabel()} · read by Grace", color = TextMuted, fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp))
                                }
                                Text("▶", color = HarmonyAccent, fontSize = 26.sp, modifier = Modifier.padding(start = 10.dp))
                            }
                        }
                    }
                }

                item {
                    Row(
                        Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each chip takes an equal share of the row through weight(1f). The chip
                        // matching the current mode gets the sky-blue fill and border.
                        tabs.forEach { (tabMode, label) ->
                            val selected = tabMode == mode
                            Box(
                                Modifier.weight(1f).clip(RoundedCornerShape(12.dp))
                                    .background(if (selected) skyBlue.copy(alpha = 0.28f) else BgSurface)
                                    .border(1.dp, if (selected) skyBlue else AccentMuted.copy(alpha = 0.22f), RoundedCornerShape(12.dp))
                                    .clickable { modeName = tabMode.name }
                                    .padding(vertical = 10.dp),
                                contentAlignment = Alignment.Center
                            ) { Text(label, color = TextPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1) }
                        }
                    }
                }

                // The list is not filtered by plan. Premium sessions still appear, and the row
                // locks them.
                val sessions = CatalogSource.sessionsFor(mode, faithMode)
                // A row is locked only when the session is premium and the user lacks full access,
                // and it shows as listened when its id is in the loaded set.
                items(sessions) { session ->
                    SleepRow(
                        session,
                        session.isPremium && !hasFullAccess,
                        session.id in listened
                    ) { openSleepStory(onNavigate, hasFullAccess, session) }
                }

                item {
                    Text(
                        "🧸 Kids profiles: a safe space for each child ›",
                        color = HarmonyAccent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp).clip(RoundedCornerShape(8.dp))
                            .clickable { onNavigate("kids") }.padding(vertical = 6.dp)
                    )
                }
            }

            1 -> {
                // The sounds card reads the player's shared state itself, so it needs no arguments
                // from this screen.
                item { FallAsleepSoundsCard() }
                item {
                    // This card is gated on the WEARABLE_INSIGHTS quota, not on SANCTUARY_FULL
                    // like the stories. The click is handed to the view model.
                    val canUse = PlanAccess.isAccessibleNow(state.user, AiQuota.WEARABLE_INSIGHTS)
                    SleepSoundsCard(canUse) { model.onSleepSoundsClick() }
                }
            }

            else -> {
                item {
                    // The wake card receives the full-access flag and routes to "wake_alarm" on its own.
                    WakeAlarmCard(hasFullAccess, { onNavigate("wake_alarm") }, Modifier.padding(vertical = 8.dp))
                }

                item {
                    GlassCard(
                        Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(),
                        accentGlow = skyBlue
                    ) {
                        Text("⌚ Does it help you sleep?", color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.height(4.dp))
                        // The difference is in minutes, and ±10 separates the three comparison
                        // texts. Story 430 and other 415 gives 15, so the first text reports about
                        // 15 minutes more. Story 400 and other 415 gives −15, which picks the
                        // second text. Story 420 and other 415 gives 5, which falls to the "about
                        // the same" text.
                        val text = when {
                            comparison != null && comparison.storyMinutes - comparison.otherMinutes >= 10 ->
                                "On nights with a story you slept " + BedtimeStories2.formatDuration(comparison.storyMinutes) +
                                    ", about " + (comparison.storyMinutes - comparison.otherMinutes) + " minutes more than other nights (" +
                                    BedtimeStories2.formatDuration(comparison.otherMinutes) + "). Based on " +
                                    (comparison.storyNightCount + comparison.otherNightCount) + " nights from your ring or watch."
                            comparison != null && comparison.storyMinutes - comparison.otherMinutes <= -10 ->
                                "On nights with a story you slept " + BedtimeStories2.formatDuration(comparison.storyMinutes) +
                                    ", compared with " + BedtimeStories2.formatDuration(comparison.otherMinutes) + " on other nights. Try starting a little earlier, or turn on the sleep timer."
                            comparison != null ->
                                "Your sleep is about the same with or without a story (" + BedtimeStories2.formatDuration(comparison.storyMinutes) +
                                    " vs " + BedtimeStories2.formatDuration(comparison.otherMinutes) + "). Keep going and see how it changes."
                            // Wearable data exists but there is no comparison yet, so the text
                            // asks for a few nights of listening.
                            wearable != null ->
                                "Listen on a few nights, and your ring or watch will show whether you sleep longer after a story. On a short night, tomorrow's plan is gentler."
                            else ->
                                "Connect a ring or watch and Evenfall will show whether you sleep longer on nights with a story."
                        }
                        Text(text, color = TextSecondary, fontSize = 13.sp, lineHeight = 18.sp)
                        // The connect link appears only when there is no wearable data at all.
                        if (wearable == null) {
                            Spacer(Modifier.height(6.dp))
                            Text(
                                "Connect a ring or watch ›", color = HarmonyAccent, fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                                modifier = Modifier.clip(RoundedCornerShape(6.dp)).clickable { onNavigate("health_connect") }
                                    .padding(vertical = 4.dp)
                            )
                        }
                    }
                }
            }
        }

        item {
            // The footer sits outside the sub-tab branch, so it ends every sub-tab. Without full
            // access it names the plan that unlocks the library.
            val text = if (hasFullAccess) "Every story is yours with your plan."
            else "A few are free. The whole library comes with the ${PlanAccess.getPlanSummary(AiQuota.SANCTUARY_FULL, faithMode)} plan."
            Text(text, color = TextSubtle, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp))
        }
    }
}

// Premium stories only open with the full plan.
internal fun openSleepStory(onNavigate: (String) -> Unit, hasFullAccess: Boolean, session: Session) {
    // Free sessions always open, and premium ones open only with full access. Otherwise the click
    // does nothing: there is no navigation and no message. This covers a premium tonight pick,
    // because that card stays clickable.
    if (!session.isPremium || hasFullAccess) {
        onNavigate("sanctuary/" + session.id)
    }
}

/**
 * Draws one catalog row. Its locked flag decides whether the row reacts to taps and which badge it
 * shows.
 */
@Composable
private fun SleepRow(session: Session, locked: Boolean, listened: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.padding(horizontal = 20.dp, vertical = 4.dp).fillMaxWidth()
            .clip(RoundedCornerShape(16.dp)).background(BgSurface)
            .border(1.dp, AccentMuted.copy(alpha = 0.22f), RoundedCornerShape(16.dp))
            .then(if (locked) Modifier.disabledModifier() else Modifier.clickable(onClick = onClick))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier.size(44.dp).clip(RoundedCornerShape(12.dp))
                .background(skyBlue.copy(alpha = 0.16f))
                .border(1.dp, AccentMuted.copy(alpha = 0.25f), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Kids sessions always show the teddy bear, whatever their theme emoji.
            Text(if (session.goal == Goal.KIDS) "🧸" else session.theme.emoji, fontSize = 20.sp)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(session.title, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(session.subtitle, color = TextMuted, fontSize = 12.sp, lineHeight = 16.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        Spacer(Modifier.width(8.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
            Text(session.durationLabel(), color = TextSubtle, fontSize = 11.sp)
            // The first matching case wins: a lock label, then a check mark for listened, then an
            // empty badge for premium, and "Free" otherwise. A premium story with full access that
            // was never played shows no badge.
            val badge = when {
                locked -> PlanAccess.getLockLabel(AiQuota.SANCTUARY_FULL, true)
                listened -> "✓"
                session.isPremium -> ""
                else -> "Free"
            }
            // Only a free, unlocked and unlistened row gets the gold colour, passed through
            // readable. Every other badge uses the accent colour.
            val badgeColor = if (session.isPremium || locked || listened) HarmonyAccent else readable(GoldLight)
            Text(badge, color = badgeColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * FlowRow needs the experimental layout opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FallAsleepSoundsCard() {
    val context = LocalContext.current
    // The playback state comes from a flow owned by SleepSoundPlayer, so the card reflects sound
    // started or stopped anywhere else.
    val playback by SleepSoundPlayer.state.collectAsState()
    // A sound that is fading out after stop counts as inactive. The card then already shows Play
    // and lets a new sound be chosen.
    val active = playback.isPlaying && !playback.isStopping
    // Defaults to the first SleepSound entry, stored by name so it survives recreation.
    var soundName by rememberSaveable { mutableStateOf(SleepSound.entries.first().name) }
    val selectedSound = SleepSound.valueOf(soundName)
    // The timer defaults to 30 minutes and the volume to half.
    var minutes by rememberSaveable { mutableIntStateOf(30) }
    var volume by rememberSaveable { mutableFloatStateOf(0.5f) }
    // now is not saved. It only drives the countdown text below.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keeps the remaining time current while a sound plays.
    LaunchedEffect(active) {
        while (active) {
            now = System.currentTimeMillis()
            delay(1_000)
        }
    }
    // The values are minutes, and 720 is twelve hours.
    val durations = listOf(15, 30, 60, 720)

    GlassCard(
        Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(),
        accentGlow = skyBlue
    ) {
        Text("🎧 Sounds to fall asleep to", color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        Text(
            "Rain, waves or a soft hum. They keep playing with the screen off and fade out when the timer ends.",
            color = TextSecondary, fontSize = 13.sp, lineHeight = 18.sp
        )
        Spacer(Modifier.height(10.dp))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            SleepSoundPlayer.sounds.forEach { sound ->
                SoundPill(
                    "${sound.emoji} ${sleepSoundLabel(sound, LocalAppStrings.current)}",
                    selectedSound == sound
                ) {
                    // Taps on another sound are ignored while one is playing, so the selection
                    // always matches what the player plays.
                    if (!active) soundName = sound.name
                }
            }
        }
        Spacer(Modifier.height(10.dp))
        Text("Play for", color = TextPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(6.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            durations.forEach { value ->
                // 720 minutes stands for the whole night.
                val label = if (value == 720) "All night" else if (value < 60) "$value min" else "${value / 60} h"
                SoundPill(
                    label,
                    minutes == value,
                    Modifier.weight(if (value == 720) 1.35f else 1f),
                    compact = true
                ) { minutes = value }
            }
        }
        Spacer(Modifier.height(8.dp))
        Text("Volume", color = TextPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        // Volume changes reach the player live only during playback. Otherwise the value is only
        // stored and is passed to the next play call.
        Slider(
            value = volume,
            onValueChange = {
                volume = it
                if (active) SleepSoundPlayer.setVolume(it)
            },
            valueRange = 0.05f..1f
        )
        if (active) {
            // endsAtMillis comes from the player and now ticks every second, so the remaining time
            // updates once a second.
            val remaining = playback.endsAtMillis - now
            // Zero or negative remaining time means the timer has ended and the fade is underway.
            val status = if (remaining <= 0L) {
                "Fading out…"
            } else if (minutes == 720) {
                "Playing · stops by morning"
            } else {
                // Whole minutes are rounded down, with a floor of 1. For example, 5,400,000 ms is
                // 90 min, shown as "1 h 30 min", and 30,000 ms rounds to 0 and is shown as "1
                // min".
                val left = (remaining / 60_000L).toInt().coerceAtLeast(1)
                if (left < 60) "Playing · fades out in $left min"
                else "Playing · fades out in ${left / 60} h ${left % 60} min"
            }
            Text(status, color = TextSecondary, fontSize = 12.sp)
            Spacer(Modifier.height(6.dp))
            // Stop needs the context because the player is controlled through it.
            SoundPill("Stop", false, Modifier.fillMaxWidth()) { SleepSoundPlayer.stop(context) }
        } else {
            SoundPill("▶ Play", true, Modifier.fillMaxWidth()) {
                // Starts the selected sound with the chosen minutes and the current slider volume.
                SleepSoundPlayer.play(context, selectedSound, minutes, volume)
            }
        }
        Text(
            "Tip: start a sound, then a sleep story. The story plays over it.",
            color = TextMuted, fontSize = 11.sp, lineHeight = 15.sp,
            modifier = Modifier.padding(top = 6.dp)
        )
    }
}

/**
 * Used for sounds, durations and the play and stop buttons. The compact form narrows the padding
 * and the font for the four-pill duration row. Text never wraps, so long labels depend on the
 * caller giving enough width.
 */
@Composable
private fun SoundPill(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
    onClick: () -> Unit
) {
    Box(
        modifier.clip(RoundedCornerShape(12.dp))
            .background(if (selected) skyBlue.copy(alpha = 0.28f) else BgSurface)
            .border(1.dp, if (selected) skyBlue else AccentMuted.copy(alpha = 0.22f), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = if (compact) 4.dp else 12.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = TextPrimary, fontSize = if (compact) 12.sp else 13.sp, fontWeight = FontWeight.SemiBold, softWrap = false, maxLines = 1)
    }
}

/** The fall-asleep sounds card under the name its restart lambda calls. */
@Composable
fun showFallAsleepSoundsCard() = FallAsleepSoundsCard()
