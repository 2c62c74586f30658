package unnamed

import android.app.AlarmManager
import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import com.alvalio.app.data.AppViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Each kind reads primary, secondary and tertiary with its own casts, so a kind must be paired
 * with the matching argument types.
 */
internal class MultiActionCallback2 private constructor(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : () -> Unit {

    /**
     * Reorders arguments: primary is state, secondary is o, tertiary is state1.
     */
    constructor(o: Any?, state: MutableState<*>, state1: MutableState<*>, i: Int) :
        this(i, state, o, state1)

    /**
     * Reorders arguments: primary is o2, secondary is o, tertiary is o1.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) :
        this(i, o2, o, o1)

    constructor(b: MutableState<Boolean>, c: MutableState<Boolean>, d: MutableIntState) : this(7, b, c, d)

    constructor(d: WalkRecord, b: AppState, c: AppViewModel) : this(8, b, c, d)

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val entry = this.tertiary as VerseEntry
                val model = this.secondary as AppViewModel
                val id = entry.id
                val match = WellnessContent2.memoryVerses.firstOrNull { it.id == id }
                // An unknown id does nothing, but the pending selection is still cleared below.
                if (match != null) {
                    // Premium verses without current access start a free trial instead of
                    // memorizing.
                    if (match.premium && !PlanAccess.isAccessibleNow(model.uiState.value.user, AiQuota.VERSES_PREMIUM)) {
                        model.startFreeTrial(CoachType.PREMIUM_VERSES)
                    } else {
                        ViewModelUtils.getViewModelScope(model).launch { MemorizeMessage(model, match, id).run() }
                    }
                }
                (this.primary as MutableState<String?>).value = null
            }
            1 -> {
                (this.primary as MutableState<Boolean>).value = false
                // The notification is cancelled before the caller's callback runs.
                NotificationHelper.cancel(this.secondary as Context)
                (this.tertiary as () -> Unit)()
            }
            2 -> {
                val context = this.secondary as Context
                val file = this.tertiary as File
                val launcher = this.primary as HealthConnectLauncher
                try {
                    // The authority must match the app's FileProvider declaration; getUriForFile
                    // throws for files outside its configured paths.
                    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
                    launcher.launch(uri)
                } catch (ignored: Throwable) {
                    // Sharing is best effort; failures are ignored
                }
            }
            3 -> {
                val playerState = this.primary as MutableState<MediaPlayer?>
                val url = (this.secondary as SoundClip).url
                // The previous player is released first so only one clip plays at a time.
                try {
                    val mediaPlayer = playerState.value
                    if (mediaPlayer != null) {
                        mediaPlayer.release()
                    }
                } catch (ignored: Throwable) {
                }
                val currentUrl = this.tertiary as MutableState<String?>
                // Tapping the clip that is already playing stops it
                if (currentUrl.value == url) {
                    playerState.value = null
                    currentUrl.value = null
                } else {
                    val player = MediaPlayer()
                    // Both states are set only after start succeeds; on any failure the new player
                    // is released and both are cleared.
                    val outcome = runCatching {
                        player.setDataSource(url)
                        player.setOnCompletionListener(PlaybackCompletionListener(currentUrl, 1))
                        player.prepare()
                        player.start()
                        playerState.value = player
                        currentUrl.value = url
                    }
                    if (outcome.exceptionOrNull() != null) {
                        player.release()
                        playerState.value = null
                        currentUrl.value = null
                    }
                }
            }
            4 -> {
                val state = this.primary as MutableState<AgeGroup?>
                val ageGroup = this.secondary as AgeGroup
                state.value = ageGroup
                // ADULT and Y2_PLUS default to oral measuring; every other group defaults to
                // rectal.
                val site = if (ageGroup == AgeGroup.ADULT || ageGroup == AgeGroup.Y2_PLUS) {
                    MeasureSite.ORAL
                } else {
                    MeasureSite.RECTAL
                }
                (this.tertiary as MutableState<MeasureSite?>).value = site
            }
            5 -> {
                val selection = Pair2(this.secondary as String, this.tertiary as SermonDoc)
                (this.primary as MutableState<Pair2<String, SermonDoc>?>).value = selection
            }
            6 -> {
                (this.primary as MutableState<Boolean>).setFlag(false)
                val note = this.tertiary as ReadingNoteDoc
                val uid = note.uid
                val name = note.name
                // A blank name falls back to "A reader".
                val displayName = if (StringUtils.isBlank(name)) "A reader" else name
                (this.secondary as AppViewModel).requestPartnerLink(uid, displayName)
            }
            7 -> {
                (this.primary as MutableState<Boolean>).value = true
                (this.secondary as MutableState<Boolean>).value = false
                ComposeNodeUpdater.setIntValue(this.tertiary as MutableIntState, 1)
            }
            8 -> {
                val walk = this.tertiary as WalkRecord
                CareSignals.saveSignal(walk.id, true)
                val list = (this.primary as AppState).prayerDone
                // Index of the first prayer not yet done, or -1 when every prayer is done.
                var indexOfFirst = -1
                val iterator = list.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    if (!(iterator.next() as Boolean)) {
                        indexOfFirst = index
                        break
                    }
                    index++
                }
                // Locale.US keeps the digits ASCII so the date compares with todayString; only a
                // walk started today completes a prayer.
                if (indexOfFirst >= 0 && StreakRewards.todayKey() == SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(walk.startMs))) {
                    (this.secondary as AppViewModel).completePrayer(indexOfFirst)
                }
            }
            9 -> {
                val text = AnnotatedString((this.tertiary as WebCheckoutCode).code)
                (this.secondary as ClipboardManager).setText(text)
                (this.primary as MutableState<Boolean>).value = true
            }
            else -> {
                val product = this.tertiary as String
                var set = this.secondary as Set<String>
                // Tapping toggles the product: {"pad"} with "cup" becomes {"pad", "cup"}, and
                // tapping "cup" again gives {"pad"}.
                set = if (set.contains(product)) set - product else set + product
                // Tampon, cup and disc exclude one another
                if (product == "tampon" && set.contains(product)) {
                    set = set - "cup"
                    set = set - "disc"
                }
                // A selected exclusive product drops tampon and the other one: choosing "disc"
                // removes "cup", choosing "cup" removes "disc".
                if (ClipboardHelper.isExclusiveProduct(product) && set.contains(product)) {
                    set = set - "tampon"
                    set = set - (if (product != "cup") "cup" else "disc")
                }
                val context = this.primary as Context
                // Cancels alarms for products no longer selected: scheduled {tampon, cup} with set
                // {cup} cancels only tampon.
                for (scheduled in PeriodReminders.scheduledProducts(context) - set) {
                    val systemService = context.getSystemService(AlarmManager::class.java)
                    if (systemService != null) {
                        val intent = PeriodReminders.reminderIntent(context, scheduled, false)
                        if (intent != null) {
                            try {
                                systemService.cancel(intent)
                            } catch (ignored: Throwable) {
                            }
                        }
                    }
                }
                // Mode 0 is MODE_PRIVATE.
                val editor = context.applicationContext.getSharedPreferences("women_care", 0).edit()
                editor.putStringSet("products", set)
                editor.apply()
                PeriodReminders.bump()
                return
            }
        }
    }
}
