// MultiActionCallback2's kinds 0, 1, 3, 6, 8 and the else branch with kind 8's constructor, which no caller constructs (the one caller, the temperature screen's age picker, uses 4) and whose lines name classes or members no file declares (premium verses, MemorizeMessage, NotificationHelper.cancel, partner links, prayer completion, ClipboardHelper, scheduled products): they can't compile.
package unnamed

import android.app.AlarmManager
import android.media.MediaPlayer
import com.alvalio.app.data.AppViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.runtime.MutableState

/**
 * Each kind reads primary, secondary and tertiary as different types. A value of the wrong type
 * for the kind throws ClassCastException at its cast.
 */
internal class MultiActionCallback2Unreached private constructor(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : () -> Unit {

    /**
     * The arguments are stored in a different order than they are passed: the state becomes
     * primary, the view model secondary and the walk record tertiary, with kind 8.
     */
    constructor(d: WalkRecord, b: AppState, c: AppViewModel) : this(8, b, c, d)

    override fun invoke() {
        when (this.kind) {
            0 -> {
                // Kind 0 finds the verse by id among the memory verses. A premium verse the user
                // can't access now starts a free trial instead of the memorize action. The
                // selected-verse state is cleared every time, even when no verse matches.
                val entry = this.tertiary as VerseEntry
                val model = this.secondary as AppViewModel
                val id = entry.id
                val match = DateUtil.memoryVerses.firstOrNull { it.id == id }
                if (match != null) {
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
                // Kind 1 lowers the flag first, then cancels through NotificationHelper with the
                // given context, then runs the tertiary callback.
                NotificationHelper.cancel(this.secondary as Context)
                (this.tertiary as () -> Unit)()
            }
            3 -> {
                // Kind 3 toggles a clip. The previous player, if any, is released first, and any
                // error from release is ignored.
                val playerState = this.primary as MutableState<MediaPlayer?>
                val url = (this.secondary as SoundClip).url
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
                    // The player and url states are set only after prepare and start succeed
                    // inside runCatching. Any failure releases the new player and clears both
                    // states, so a failed clip is never recorded as playing.
                    val player = MediaPlayer()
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
            6 -> {
                (this.primary as MutableState<Boolean>).setFlag(false)
                val note = this.tertiary as ReadingNoteDoc
                val uid = note.uid
                val name = note.name
                val displayName = if (StringUtils.isBlank(name)) "A reader" else name
                (this.secondary as AppViewModel).requestPartnerLink(uid, displayName)
            }
            8 -> {
                // Kind 8 saves the care signal, then finds the first prayer not yet done; for
                // example, [true, false, false] gives index 1. The prayer is completed only if one
                // is left and the walk's start date, formatted in the default time zone, equals
                // todayKey.
                val walk = this.tertiary as WalkRecord
                CareSignals.saveSignal(walk.id, true)
                val list = (this.primary as AppState).prayerDone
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
                if (indexOfFirst >= 0 && StreakRewards.todayKey() == SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(walk.startMs))) {
                    (this.secondary as AppViewModel).completePrayer(indexOfFirst)
                }
            }
            else -> {
                // The product is removed if already chosen and added otherwise. The rules below
                // run only when it ends up chosen.
                val product = this.tertiary as String
                var set = this.secondary as Set<String>
                set = if (set.contains(product)) set - product else set + product
                // Tampon, cup and disc exclude one another
                if (product == "tampon" && set.contains(product)) {
                    set = set - "cup"
                    set = set - "disc"
                }
                // For a product where isExclusiveProduct holds, tampon is dropped along with the
                // other cup/disc item: choosing "cup" drops "disc", any other product drops "cup".
                // For example, {tampon, disc} plus cup gives {cup}.
                if (ClipboardHelper.isExclusiveProduct(product) && set.contains(product)) {
                    set = set - "tampon"
                    set = set - (if (product != "cup") "cup" else "disc")
                }
                val context = this.primary as Context
                // Alarms are cancelled for each scheduled product no longer in the set. A missing
                // AlarmManager or a null intent skips that product, and errors from cancel are
                // ignored.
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
                // Mode 0 is MODE_PRIVATE. apply writes in the background, and bump is called right
                // after it without waiting for the write.
                val editor = context.applicationContext.getSharedPreferences("women_care", 0).edit()
                editor.putStringSet("products", set)
                editor.apply()
                PeriodReminders.bump()
                return
            }
        }
    }
}
