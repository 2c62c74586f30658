/*
 * Packs fifteen numbered click actions plus a fallback into one no-argument callable, picked by
 * variant and run against two untyped captured values and a boolean. The three general
 * constructors store the same four values and differ only in parameter order. A fourth constructor
 * is fixed to the bedtime branch. invoke casts first and second to whatever its branch expects, so
 * a wrong pairing fails with ClassCastException when invoked, not when built.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BirthOptionLambda : () -> Unit {
    private val second: Any?
    private val flag: Boolean
    private val variant: Int
    private val first: Any?
    constructor(context: Context, flag: Boolean, scope: ColumnScopeInstance, state: State<*>) {
        this.second = state
        this.flag = flag
        // Always variant 10: the context becomes first, the state second, and the column scope is
        // not stored.
        this.variant = 10
        this.first = context
    }
    /**
     * Same fields as the other constructors; only the order of the Any?, Boolean and Any?
     * parameters changes, so callers pick an overload by argument types.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, variant: Int) {
        this.second = second
        this.flag = flag
        this.variant = variant
        this.first = first
    }
    constructor(first: Any?, flag: Boolean, second: Any?, variant: Int) {
        this.second = second
        this.flag = flag
        this.variant = variant
        this.first = first
    }
    constructor(flag: Boolean, first: Any?, second: Any?, variant: Int) {
        this.second = second
        this.flag = flag
        this.variant = variant
        this.first = first
    }
    override fun invoke() {
        when (variant) {
            0 -> {
                // The permission is written as the inverse of flag, so a flag of true stores
                // false.
                val step = second as Step
                (first as AppViewModel).updatePermission(step.bit, !flag)
            }
            1 -> {
                // A true flag goes to the fixed "coach" route instead of the routine's own key.
                val route = if (flag) "coach" else CoachScreens.routeKey(second as CoachRoutine)
                (first as (String) -> Unit).invoke(route)
            }
            2 -> {
                val ctx = second as Context
                // True opens this app's details screen in system settings, and any throw,
                // including a failed cast to Activity, is swallowed. False asks for camera
                // permission through the launcher.
                if (flag) {
                    try {
                        val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + (ctx as Activity).packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        (ctx as Activity).startActivity(i)
                    } catch (ignored: Throwable) {
                        // no-op
                    }
                } else {
                    (first as ActivityResultLauncher<Any?>).launch(Manifest.permission.CAMERA)
                }
            }
            3 -> {
                val f = first as Feeling
                val state = second as MutableState<Set<Feeling>>
                // True removes f and false adds it; adding an element that is already in the set
                // leaves it unchanged.
                state.value = if (flag) state.value - f else state.value + f
            }
            4 -> {
                val acted = (second as ActionInfo).phone
                // A true flag chooses the message that also asks for prayer.
                val text = if (flag) "I'm struggling right now. Can you call me or pray for me?"
                           else "I'm struggling right now. Can you call me?"
                (first as Context).sendSms(acted, text)
            }
            5 -> {
                FriendStreakUi.shareInvite(first as Context, (second as ReactionTarget).targetId, flag)
            }
            6 -> {
                (first as MutableState<Boolean>).value = flag
                // Only closing (false) resets the index to -1.
                if (!flag) {
                    (second as MutableIntState).intValue = -1
                }
            }
            7 -> {
                val seen = second as MutableState<String>
                // Fires only for non-blank text with flag false.
                if (!seen.value.isBlank() && !flag) {
                    (first as (String) -> Unit).invoke(seen.value)
                }
            }
            8 -> {
                if (flag) {
                    (first as () -> Unit).invoke()
                } else {
                    (second as MutableIntState).setIndex(1)
                }
            }
            // The flag is written to both UI state and the "first_birth" preference; apply() saves
            // asynchronously.
            9 -> {
                (second as MutableState<Boolean>).value = flag
                (first as Context).getApplicationContext().getSharedPreferences("preg_tools", Context.MODE_PRIVATE).edit().putBoolean("first_birth", flag).apply()
            }
            // Four cases. Not set and false: enable, then open policy-access settings. Not set and
            // true: enable only. Set and false: open settings without disabling. Set and true:
            // disable.
            10 -> {
                val set = (second as State<Boolean>).value
                val x = first as Context
                if (!set) {
                    BedtimeDnd.setBedtimeEnabled(x, true)
                    if (!flag) {
                        try { x.startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) } catch (ignored: Throwable) {}
                    }
                } else {
                    if (!flag) {
                        try { x.startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) } catch (ignored: Throwable) {}
                    } else {
                        BedtimeDnd.setBedtimeEnabled(x, false)
                    }
                }
            }
            11 -> {
                openSanctuaryStory(second as (String) -> Unit, flag, first as Session)
            }
            12 -> {
                val voice = first as Voice
                (second as MutableState<String>).value = voice.name
                // Only a true flag and a voice in voiceSet change playback. The spatial mode
                // changes only while enabled, playing and not forBaby, but the flow always takes
                // the new sound.
                if (flag && (voice in HapticHelper.voiceSet)) {
                    val flow = (HapticHelper.stateFlow as MutableStateFlow<PlaybackState>)
                    val current = flow.value
                    with(HapticHelper.spatial) {
                        if (enabled && current.playing && !current.forBaby) {
                            this.mode = voice
                        }
                    }
                    flow.value = current.copy(sound = voice)
                }
            }
            13 -> {
                val vm = first as AppViewModel
                val st = vm.challengeState.value
                val churchId = st.selectedChurchId
                // Only the church owner may change leaders, and never for the owner's own uid.
                if (!churchId.isBlank()) {
                    val church = st.church
                    if (church != null && vm.uiState.value.firebaseUid == church.ownerUid) {
                        val owner = church.ownerUid
                        val uidToToggle = second as String
                        if (uidToToggle != owner) {
                            // False adds and true removes. The list is deduplicated and kept to
                            // current members, e.g. 20 admins plus one new member gives 21 and
                            // shows the limit message. Removals are never capped.
                            val next = (if (!flag) church.adminUids + uidToToggle else church.adminUids - uidToToggle)
                                .distinct().filter { it in church.memberUids }
                            if (flag || next.size <= 20) {
                                vm.viewModelScope.launch { vm.saveSelectionCoroutine(churchId, next) }
                            } else {
                                vm.showMessage("A church can have up to 20 leaders.")
                            }
                        }
                    }
                }
            }
            14 -> {
                (first as MutableState<Any?>).value = null
                // The cleared value always goes to null; only false also resets the index to -1.
                if (!flag) {
                    (second as MutableState<Int>).value = -1
                }
            }
            else -> {
                val phase = first as CheckInFactor
                val selected = second as MutableState<Set<CheckInFactor>>
                // Removal happens only while more than one factor is selected. With {A} and flag
                // true, A is added back, so the set stays unchanged.
                selected.value = if (flag && selected.value.size > 1) selected.value - phase else selected.value + phase
            }
        }
    }
}
