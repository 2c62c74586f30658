// ActionRunner's modes 0-4 with their constructors, which no caller uses (the one Kotlin caller, ShareQuoteKt, passes mode 6) and whose lines name classes or members no file declares (sermon playback, baby-log sharing, filter choices, classrooms): they can't compile.
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import com.alvalio.app.audio.SleepSoundsService
import com.alvalio.app.data.AppViewModel
import java.time.LocalTime
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of several actions chosen by the mode integer: each constructor fixes the mode and
 * packs its arguments into the generic context, flag, primary, secondary and tertiary fields, and
 * invoke casts them back for that branch. Mode 0 starts sermon playback, with extra night-session
 * steps when resuming. Mode 1 builds and shares a 24-hour care summary as text. Mode 2 launches a
 * coroutine, mode 3 sets a flag or closes a dialog before calling back, and mode 4 shares an
 * invite or asks for a check-in. If a field does not hold the type its mode expects, the cast
 * throws ClassCastException, and a mode outside 0..4 does nothing.
 */
class ActionRunnerUnreached private constructor(
    private val mode: Int,
    private val context: Any?,
    private val flag: Boolean,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : Function0<Unit> {

    /**
     * Sets mode 0 and stores the resume flag in flag, the user in primary, the sermon in secondary
     * and the callbacks in tertiary.
     */
    constructor(user: User, sermon: Sermon, resume: Boolean, context: Context, callbacks: PlaybackCallbacks) :
        this(0, context, resume, user, sermon, callbacks)

    /**
     * Sets mode 1 and stores metric in flag, so the same switch picks the volume units of every
     * formatVolume and describeEvent call.
     */
    constructor(context: Context, timeline: BabyState, child: Baby, period: String, metric: Boolean) :
        this(1, context, metric, timeline, child, period)

    /**
     * Sets mode 4 and stores the view model in primary, the classrooms state in secondary and the
     * invited state in tertiary.
     */
    constructor(
        context: Context,
        friendMode: Boolean,
        viewModel: AppViewModel,
        classrooms: State<*>,
        invited: MutableState<*>,
    ) : this(4, context, friendMode, viewModel, classrooms, invited)

    /**
     * Sets mode 2, with the scope in primary, the callback in secondary and the choice in
     * tertiary.
     */
    constructor(scope: CoroutineScope, flag: Boolean, context: Context, child: ActionCallback, choice: FilterChoice) :
        this(2, context, flag, scope, child, choice)

    override fun invoke() {
        when (this.mode) {
            0 -> {
                val user = this.primary as User
                val sermon = this.secondary as Sermon
                val resume = this.flag
                val text = this.context as Context
                val onUpsell = this.tertiary as PlaybackCallbacks
                val fallback = EventNameResolver.resolveEventName(user)
                if (!sermon.id.isBlank()) {
                    HabitNudges.recordEvent("play:" + sermon.id)
                }
                var resumePositionMs = 0
                if (resume) {
                    val id = sermon.id
                    // A pending entry is cleared whenever one exists, even if its sermon id
                    // differs, so a stale position is never carried over to a later play.
                    val pending = NightSessionStore.pending
                    if (pending != null) {
                        NightSessionStore.pending = null
                        if (pending.sermonId == id) {
                            resumePositionMs = pending.positionMs
                        }
                    }
                }
                // The tracking name is used only when it is non-null and the play is either a
                // resume or the id starts with "sermon_". In every other case the resolved event
                // name is used.
                val analyticsName = if (sermon.trackingName != null && (resume || sermon.id.startsWith("sermon_"))) {
                    sermon.trackingName
                } else {
                    fallback
                }
                val viaTier = AudioPrayerScreenKt.findAccessibleTier(user, sermon)
                // Afterglow: a user value of 0 or more wins. Otherwise SLEEP and EVENING audiences
                // get 30 and all other audiences get 0. For example, -1 with SLEEP gives 30.
                PlaybackController.play(
                    context = text,
                    sermon = sermon,
                    eventName = analyticsName,
                    viaTier = viaTier,
                    ambientVolume = user.sanctuaryAmbientVolume,
                    afterglowMinutes = if (user.sanctuaryAfterglowMinutes >= 0) user.sanctuaryAfterglowMinutes else if (sermon.audience == Audience.SLEEP || sermon.audience == Audience.EVENING) 30 else 0,
                    resumePositionMs = resumePositionMs,
                )
                // Each step in this block runs only for resume plays, and NightSessionStore.init
                // runs before soundsEnabled is read.
                if (resume) {
                    NightSessionStore.init(text)
                    BedtimeDnd.enableForBedtime(text)
                    // Optional ambient sound layer for the sleep session.
                    if (NightSessionStore.soundsEnabled.value && BedtimeDnd.isBedtime(LocalTime.now()) && !SleepSoundsStore.status.value.active && !(SleepSoundsStore.selectedSounds.value as Collection<*>?).isNullOrEmpty() && ContextCompat.checkSelfPermission(
                            text,
                            "android.permission.RECORD_AUDIO"
                        ) == 0
                    ) {
                        // Starts only when all five conditions hold: sounds are enabled, it is
                        // bedtime now, the service is not already active, at least one sound is
                        // selected, and RECORD_AUDIO is granted (0 is PERMISSION_GRANTED).
                        SleepSoundsService.start(text)
                    }
                    // Apply any sleep timer the user has configured.
                    val timerMinutes = user.sleepTimerMinutes
                    // Zero or negative minutes leave any timer unset.
                    if (timerMinutes > 0) {
                        PlaybackController.setSleepTimer(timerMinutes)
                    }
                    onUpsell.onNightPlay.invoke(sermon)
                }
            }
            1 -> {
                val events = (this.primary as BabyState).events
                val child = this.secondary as Baby
                val childId = child.id
                val summaryNowMs2 = System.currentTimeMillis()
                val summaryZone2 = TimeZone.getDefault()
                // 24 × 3,600,000 = 86,400,000 ms, which makes a window of exactly one day ending
                // now.
                val windowStartMs2 = summaryNowMs2 - 24 * 3_600_000L
                val analytics = CareStrings.summarizeDay(childId, windowStartMs2, events, summaryNowMs2)
                // Keeps this child's events, plus PUMP events whose babyId is blank. The time
                // range includes both ends.
                val rawEntries = events
                    .filter { it.babyId == childId || it.type == EventType.PUMP && it.babyId.isBlank() }
                    .filter { it.startTime in windowStartMs2..summaryNowMs2 }
                    .sortedWith(ComparatorFactory3(16))
                val sb = StringBuilder()
                val babyName = child.name
                val displayName = if (babyName.isBlank()) "Baby" else babyName
                val periodLabel = CareStrings.describeAge(child.birthDate, this.tertiary as String)
                sb.append("$displayName: last 24 hours ($periodLabel)")
                sb.append("\n\n")
                val breastMorsel = if (analytics.breastFeeds > 0) " (${analytics.breastFeeds} breast, ${analytics.breastMinutes} min)" else ""
                // The bottle count controls the plural: 1 gives "1 bottle" and 2 gives "2
                // bottles".
                val pumpMorsel = if (analytics.bottles > 0) ", ${analytics.bottles} bottle${if (analytics.bottles == 1) "" else "s"} ${CareStrings.formatVolume(analytics.bottleAmount, flag)}" else ""
                val solidsMorsel = if (analytics.solids > 0) ", ${analytics.solids} solids" else ""
                sb.append("• Feeds: ${analytics.feeds}$breastMorsel$pumpMorsel$solidsMorsel")
                sb.append('\n')
                sb.append("• Sleep: ${CareStrings.formatDuration(analytics.sleepMinutes * 60_000L)}")
                sb.append('\n')
                sb.append("• Diapers: ${analytics.wetDiapers} wet, ${analytics.dirtyDiapers} dirty")
                sb.append('\n')
                if (analytics.pumpedAmount > 0) {
                    sb.append("• Pumped: ${CareStrings.formatVolume(analytics.pumpedAmount, flag)}")
                    sb.append('\n')
                }
                // The line is added only when a last side is found. It is lowercased with
                // Locale.ROOT, so the device language does not change the casing.
                CareStrings.lastBreastSide(childId, events)?.let { prediction ->
                    sb.append("• Next breastfeed: start on the ${prediction.displayName.lowercase(Locale.ROOT)}")
                    sb.append('\n')
                }
                val latestGrowth = events.filter { it.babyId == childId && it.type == EventType.GROWTH }
                    .maxByOrNull { it.startTime }
                if (latestGrowth != null) {
                    // Adds the zone offset and then floor-divides by a day to get the local epoch
                    // day. For example, 3,600,000 with a −5 h offset gives −14,400,000, and
                    // floorDiv gives −1, the previous local day.
                    val dayLabel = DateFormatUtil.fromEpochDay(Math.floorDiv(latestGrowth.startTime + summaryZone2.getOffset(latestGrowth.startTime), 86_400_000L))
                    val dayLabelSmall = StreakRewards.ageAt(child.birthDate, dayLabel)
                    sb.append("\nLatest measurements\n")
                    CareStrings.percentileLines(latestGrowth, child, dayLabelSmall, flag).forEach { line ->
                        sb.append("• $line")
                        sb.append('\n')
                    }
                }
                if (rawEntries.isNotEmpty()) {
                    sb.append("\nLog\n")
                    rawEntries.forEach { entry ->
                        val cal = Calendar.getInstance(summaryZone2)
                        cal.timeInMillis = entry.startTime
                        val timeLabel = CareStrings.formatTimeOfDay(cal.get(11), cal.get(12))
                        val eventLabel = CareStrings.describeEvent(entry, flag)
                        // Notes are left out for SOLIDS entries and for blank notes; any other
                        // note follows a middle dot.
                        val noteLabel = if (entry.notes.isBlank()) "" else if (entry.type == EventType.SOLIDS) "" else " \u00b7 " + entry.notes
                        sb.append("$timeLabel  $eventLabel$noteLabel")
                        sb.append('\n')
                    }
                }
                sb.append("\nLogged in the Brightpath app. Not medical advice.")
                val text2 = sb.toString()
                val subject = "${if (babyName.isBlank()) "Baby" else babyName}: last 24 hours"
                CareKitKt.shareText(this.context as Context, text2, subject)
            }
            2 -> {
                val coroutineScope = this.primary as CoroutineScope
                val context = this.context as Context
                val babyId = this.secondary as ActionCallback
                val filterChoice = this.tertiary as FilterChoice
                val enabled = this.flag
                coroutineScope.launch { ApplyChoiceCoroutine(enabled, context, babyId, filterChoice) }
            }
            3 -> {
                if (this.flag) {
                    val discountState = this.context as MutableState<Boolean>
                    discountState.value = true
                } else {
                    // When a dialog is open, it is dismissed before the callback runs. Otherwise
                    // only the callback runs.
                    val center = (this.tertiary as State<GameState>).value.hasOpenDialog
                    val pullToRefreshState = this.secondary as Function0<Unit>
                    if (center) {
                        (this.primary as AppViewModel).dismissDialog()
                        pullToRefreshState.invoke()
                    } else {
                        pullToRefreshState.invoke()
                    }
                }
            }
            4 -> {
                // Picks the first classroom that is open and has a blank partnerId.
                val foundUser = (this.secondary as State<List<Classroom>>).value.find {
                    it.partnerId.isBlank() && it.open
                }
                val context = this.context as Context
                val friendMode = this.flag
                if (foundUser != null) {
                    FriendStreakUi.shareInvite(context, foundUser.id, friendMode)
                } else {
                    val invited = this.tertiary as MutableState<Boolean>
                    // invited is set to true before the request, so repeated invocations while it
                    // stays true make no further check-in calls.
                    if (!invited.value) {
                        invited.value = true
                        val callback = InviteCallback(context, friendMode, invited, 1)
                        (this.primary as AppViewModel).checkInAfter(callback)
                    }
                }
            }
        }
    }
}
