/*
 * Holds three captured values and an idx, and when clicked runs the single action that idx
 * selects. Each branch casts the captured values to the types it needs. Actions update Compose
 * state, write SharedPreferences, toggle the live-room microphone, launch coroutines or start a
 * share chooser. The call always returns Unit, and an idx with no branch throws
 * IllegalStateException.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.ReminderReceiver

import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

// Shared click callback; [idx] selects which action runs on the captured values.
class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val idx: Int,
) : Function0<Any> {

    /**
     * The callback goes into first and the subject into second, which is why branches cast first
     * to a function type.
     */
    constructor(subject: Any?, extra: Any?, callback: Function1<*, *>, idx: Int) : this(callback, subject, extra, idx)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Kinds 1, 13, 15, 16, 18, 23, 24, 26-28 and the SOS branch (any other idx) stand in
        // MultiActionLambdaUnreached.kt.
        when (idx) {
            0 -> { val d = second as DiaryEntry2; @Suppress("UNCHECKED_CAST") (first as (String) -> Unit)(d.date); (third as MutableState<Boolean>).value = false }
            // The value stored is the session id, a pipe, then today's date in ISO form.
            2 -> { val id = (second as Session).id; ComposeHelpers.editSharedPreferences(0, first as Context, "sermon_reflection").putString("later", id + "|" + LocalDate.now()).apply(); (third as MutableState<Boolean>).value = true }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val it = second as PlanItem
                // The route "checkin" opens the check-in flow instead of being passed to the
                // navigation callback.
                if (it.route == "checkin") { (third as AppViewModel).openCheckIn() } else (first as (String) -> Unit).invoke(it.route)
            }
            // The selection is cleared at once, without waiting for the launched removal to
            // finish.
            4 -> { val j = (second as UserProfile2).id; (first as AppViewModel).viewModelScope.launch { first.removeProfile(j) }; (third as MutableState<Any?>).value = null }
            // If the mic is on, speaking stops; otherwise speaking starts only when RECORD_AUDIO
            // is granted, and a permission request is launched if it is not.
            5 -> {
                val l = first as LiveRoomState
                if (l.micEnabled) { RoomManager.setSpeaking(false) }
                else if ((ContextCompat.checkSelfPermission(second as Context, Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED)) { RoomManager.setSpeaking(true) } else { (third as ManagedActivityResultLauncher<String, Boolean>).launch(Manifest.permission.RECORD_AUDIO) }
            }
            // showSnackbar suspends, so it runs in the captured scope.
            6 -> { val h = third as SnackbarHostState; (first as CoroutineScope).launch { h.showSnackbar(Localizer.localize("Sign in to create a group.")) } }
            7 -> {
                // The picker's millis are read in UTC because midnight UTC of a chosen day falls
                // on the previous evening in zones behind UTC. Only year, month and day are copied
                // onto the stored time, so its hour and minute stay.
                val ce = (first as DatePickerState).selectedDateMillis
                if (ce != null) {
                    val utcC = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).apply { timeInMillis = ce }
                    val local = java.util.Calendar.getInstance().apply { timeInMillis = (second as MutableLongState).longValue; set(utcC.get(java.util.Calendar.YEAR), utcC.get(java.util.Calendar.MONTH), utcC.get(java.util.Calendar.DAY_OF_MONTH)) }
                    (second as MutableLongState).longValue = local.timeInMillis
                }
                (third as MutableState<Boolean>).value = false
            }
            // Same toggle as case 5, but the room comes from a State and a missing permission
            // calls a plain callback.
            8 -> {
                val l = (third as State<LiveRoomState>).value
                if (l.micEnabled) { RoomManager.setSpeaking(false) }
                else if ((ContextCompat.checkSelfPermission(first as Context, Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED)) { RoomManager.setSpeaking(true) } else { (second as Function0<Unit>).invoke() }
            }
            // The dialog flag is set only when the user's plan allows live rooms now; otherwise
            // the second callback runs.
            9 -> { if ((PlanAccess.isAccessibleNow((first as UiState).user, AiQuota.LIVE_ROOMS))) (third as MutableState<Boolean>).value = true else (second as Function0<Unit>).invoke() }
            // Sets hour and minute on the stored timestamp and zeroes seconds and millis; picking
            // 14:30 over a stored 09:12:45.500 gives 14:30:00.000 on the same day.
            10 -> { val ct = second as MutableLongState
                val cal = java.util.Calendar.getInstance().apply { timeInMillis = ct.longValue }
                cal.set(java.util.Calendar.HOUR_OF_DAY, (first as TimePickerState).hour)
                cal.set(java.util.Calendar.MINUTE, first.minute)
                cal.set(java.util.Calendar.SECOND, 0)
                cal.set(java.util.Calendar.MILLISECOND, 0)
                ct.longValue = cal.timeInMillis
                (third as MutableState<Boolean?>).value = false }
            11 -> { (third as MutableState<String?>).value = (first as Participant).name; (second as MutableState<Participant?>).value = null }
            // When f returns null the input is cleared; otherwise its result goes to the second
            // state and the input is kept.
            12 -> { val f = first as (String) -> String?; val t = third as MutableState<String>; val r = f(t.value); if (r == null) t.value = "" else (second as MutableState<String?>).value = r }
            // A blank name is shown as "this member".
            14 -> { val n = second as String; (third as MutableState<Any?>).value = Pair(first as String, n.ifBlank { "this member" }) }
            17 -> { @Suppress("UNCHECKED_CAST") third as MutableState<ParentRole?>; @Suppress("UNCHECKED_CAST") second as MutableState<Any?>; third.value = first as ParentRole; second.value = null }
            19 -> { (first as ClipboardManager).setText(AnnotatedString(second as String))
                Toast.makeText(third as Context, Localizer.localize("Prayer copied"), Toast.LENGTH_SHORT).show() }
            // A blank sender name becomes "Hi"; any exception from starting the chooser is caught
            // so the click does not crash.
            20 -> { val cx = first as Context; val v = (second as TopicEntry).verses.first() as VerseRef; val senderName = (third as String).trim().ifEmpty { "Hi" }
                val text = Localizer.localize("$senderName, I prayed for you today. \u201c${v.text}\u201d (${v.reference()}, KJV)")
                try { cx.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), Localizer.localize("Send a message"))) } catch (e: Exception) {} }
            // Records the interval from the stored start to now, then resets the start to 0 both
            // in memory and in prefs.
            21 -> { val s = third as MutableState<Long>; val en = System.currentTimeMillis(); val list = first as SnapshotStateList<Pair<Long, Long>>; list.add(Pair(s.value, en)); s.value = 0L
                    ComposeHelpers.editSharedPreferences(0, second as Context, "preg_tools").putLong("c_start", 0L).apply()
                    // Only the last 200 pairs are saved, but the in-memory list is not trimmed;
                    // pairs (1000,2000) and (3000,4500) are saved as "1000,2000;3000,4500" before
                    // encryption.
                    val joined = (list.toList()).takeLast(200).joinToString(";") { e -> "${e.first},${e.second}" }
                    ComposeHelpers.editSharedPreferences(0, second, "preg_tools").putString("contr", joined.let { s2 -> KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(s2) }).apply() }
            // An UNSET gender raises the third flag; any other value raises the second.
            22 -> { if ((first as UiState).user.gender == Gender.UNSET) (third as MutableState<Boolean?>).value = true else (second as MutableState<Boolean?>).value = true }
            // The profile goes to the screen state, the global AlvaLioVoicePace.instance and, by
            // name, to prefs.
            25 -> { val pr = first as AudioProfile; val ctx = second as Context
                    (third as MutableState<AudioProfile>).value = pr; AlvaLioVoicePace.instance = pr
                    ComposeHelpers.editSharedPreferences(0, ctx, "voice_pace").putString("choice", pr.name).apply() }
            else -> throw IllegalStateException("MultiActionLambda kind $idx stands in MultiActionLambdaUnreached.kt")
        }
        return Unit
    }
}
