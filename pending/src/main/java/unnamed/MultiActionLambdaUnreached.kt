// MultiActionLambda's kinds 1, 13, 15, 16, 18, 23, 24, 26-28 and its SOS branch, with the music row's and the state-swapping constructors: no caller constructs them and their lines name classes and members no file declares (MusicTrack, MyHandCounts, ColorResolverEnum, PlantHelpers, PlanCode, SequenceStep, Taken, RhythmSuggestion, SosEntry, SosPhase, the medicine record's yMd and tMin, VoiceOption's voice choice), so they can't compile.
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


/**
 * Runs one of several actions chosen by idx, with its inputs held in three untyped slots; each
 * branch casts the slots to what it needs, so a slot of the wrong type for its idx throws
 * ClassCastException when invoked.
 */
class MultiActionLambdaUnreached(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val idx: Int,
) : Function0<Any> {

    /**
     * Keeps the context, track and track list as first, second and third with kind 15; the
     * RowScope argument is not stored.
     */
    constructor(scope: RowScope, context: Context, track: MusicTrack, tracks: MutableState<*>) : this(context, track, tracks, 15)

    /**
     * Swaps the two states: otherState goes into second and state into third, so branches reading
     * third get the first state argument.
     */
    constructor(target: Any?, state: MutableState<*>, otherState: MutableState<*>, idx: Int) : this(target, otherState as Any?, state as Any?, idx)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (idx) {
            // Deletes a medicine: cancels its reminder alarms, drops it and its taken records from
            // the store, saves both, then clears the state held in third.
            1 -> {
                val d = second as Medicine
                // Alarms are cancelled from the stored copy's times; if no stored medicine has
                // that id, no alarm is cancelled but the removal below still runs.
                val target = HealthHelperStore.medsState.value.find { it.id == d.id }
                val ctx = first as Context
                target?.let { m ->
                    val am = ctx.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                    // Without an alarm service the cancels are skipped and deletion goes on.
                    if (am != null) {
                        m.times.forEach { t ->
                            try {
                                // Request codes are grouped per medicine id, offset by the reminder minute.
                                val rc = (m.id.hashCode() and 0x7FF) * 1440 + 40000
                                // A cancel only hits an alarm whose request code and intent match;
                                // extras are not compared. Example: masked hash 3 gives rc 44320,
                                // and t 540 gives code 540 + 44320 = 44860.
                                am.cancel(
                                    PendingIntent.getBroadcast(ctx, t + rc,
                                        Intent(ctx, ReminderReceiver::class.java)
                                            .setAction("com.alvalio.app.alarm.MED")
                                            .putExtra("med", m.id).putExtra("min", t),
                                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                                )
                            } catch (e: Throwable) {}
                        }
                    }
                }
                // Filtering by id removes every entry with that id, duplicates included; the store
                // is updated before saving, so the saved text is the filtered list.
                HealthHelperStore.medsState.value = HealthHelperStore.medsState.value.filter { it.id != d.id }
                // Taken records go by medId; only the last 500 are saved, each written as
                // medId:yMd:tMin and joined with "|".
                HealthHelperStore.takenState.value = HealthHelperStore.takenState.value.filter { it.medId != d.id }
                (ctx.applicationContext.getSharedPreferences("health_helper", Context.MODE_PRIVATE).edit())
                    .putString("meds", HealthHelperStore.encodeMeds(HealthHelperStore.medsState.value).let { s -> KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(s) })
                    .putString("taken", (HealthHelperStore.takenState.value).let { l -> val recent = l.takeLast(500); KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(recent.joinToString("|") { m -> m.medId + ":" + m.yMd + ":" + m.tMin }) }).apply()
                (third as MutableState<Any?>).value = null }
            // Shares the text from second, titled with the room title from third, or with the
            // fixed fallback title when that title is empty or only whitespace.
            13 -> { val d = (second as MyHandCounts).text; val n = (third as LiveRoomState).roomTitle; ShareUtils.shareText(first as Context, d, n.ifBlank { "Bible study notes" }) }
            // Removes a music track: releases its read permission, saves the remaining list, then
            // publishes it.
            15 -> { val ctx = first as Context; val tr = second as MusicTrack
                // A failed release (for example, when no permission was held) is ignored, so the
                // track is still removed.
                try { ctx.contentResolver.releasePersistableUriPermission(Uri.parse(tr.uri), Intent.FLAG_GRANT_READ_URI_PERMISSION) } catch (e: Throwable) {}
                val state = third as MutableState<List<MusicTrack>>
                // Matching is by uri, so every entry with the same uri goes.
                val cur = state.value; val nw = cur.filter { it.uri != tr.uri }
                // The saved form is a JSON array of objects with keys u and t, written before the
                // state changes.
                ctx.getSharedPreferences("my_music", Context.MODE_PRIVATE).edit().putString("tracks", JSONArray().also { arr -> nw.forEach { arr.put(JSONObject().put("u", it.uri).put("t", it.title)) } }.toString()).apply()
                state.value = nw }
            16 -> { @Suppress("UNCHECKED_CAST")
                // Toggles a choice: picking the option already selected (first equals second)
                // clears the state to null; any other option stores its name.
                val st = first as ColorResolverEnum; val g = second as ColorResolverEnum
                (third as MutableState<String?>).value = if (st == g) null else g.name }
            18 -> {
                val pp = first as PrayerItem
                val wasGrown = pp.isFullyGrown()
                val days = pp.wateredDays
                // Stage from watered days: fully grown is 4, 7 or more is 3, 3 or more is 2, else
                // 1.
                val oldStage = if (wasGrown) 4 else if (days >= 7) 3 else if (days >= 3) 2 else 1
                (second as AppViewModel).viewModelScope.launch { second.waterPrayer(pp.id) }
                // The new stage is predicted from a local copy with one more day; for example,
                // days 2 gives stage 1 before and 3 gives stage 2 after, so the "grew" message is
                // shown.
                val after = pp.copy(wateredDays = days + 1)
                val newStage = if (after.isFullyGrown()) 4 else if (after.wateredDays >= 7) 3 else if (after.wateredDays >= 3) 2 else 1
                (third as MutableState<String>).value = if (newStage != oldStage) { "It grew into a " + PlantHelpers.stageName(newStage).lowercase(java.util.Locale.ROOT) + "!" } else { "Watered with prayer today." }
            }
            // Selects the voice by id in the view model's scope, pauses playback for that id and
            // sets the flag in third to false.
            23 -> { val lang = second as VoiceOption
                    (first as AppViewModel).viewModelScope.launch { first.selectVoice(lang.id) }
                    PlaybackController.pause(lang.id); (third as MutableState<Boolean>).value = false }
            // Remaining uses are maxRedemptions minus redemptions; for example, 5 and 5 leave 0,
            // so the callback in third runs instead of the share chooser.
            24 -> { val pl = first as PlanCode; val rem = pl.maxRedemptions - pl.redemptions
                if (rem > 0) { val s = Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, Localizer.localize("Here's our AlvaLio " + pl.planName() + " plan code: " + pl.code + "\nOpen AlvaLio, go to Profile \u2192 Redeem a code, and enter it.\nGet the app: https://play.google.com/store/apps/details?id=com.alvalio.app")), null)
                    (second as Context).startActivity(s) } else (third as () -> Unit).invoke() }
            // Increments the counter first and then reads the step at the new index.
            26 -> { val ct = second as MutableIntState
                    ct.intValue = ct.intValue + 1
                    val k = first as List<SequenceStep>
                    // getOrNull skips the assignment past the end: with counter 2 and 3 steps, the
                    // counter becomes 3 and third stays unchanged.
                    k.getOrNull(ct.intValue)?.let { (third as MutableIntState).intValue = it.value } }
            27 -> {
                // Marks the item completed before passing its id to the callback in first.
                val pi = third as Taken; RhythmReminderManager.markCompleted(second as Context, pi.id); (first as (String) -> Unit)(pi.id) }
            // Closes the flag, saves settings with the suggestion's id and 24, then cancels that
            // id's alarm.
            28 -> { (third as MutableState<Boolean>).value = false; val txt = (second as RhythmSuggestion).id()
                    val p = AlarmPayload(txt, 24); RhythmReminderManager.updateSettings(first as Context, p); RhythmReminderManager.cancelAlarm(first, txt) }
            else -> { val pa = second as SosEntry; val loc = third as SosPhase; val whoLine = pa.name.trim().let { it.ifEmpty { "I" } }
                    // A blank name becomes "I" after trimming and gives the first-person message;
                    // a name of exactly "I" does the same.
                    val msg = if (whoLine == "I") "SOS. I need help." else "SOS from $whoLine. They need help."
                    // A location is added only when both coordinates are present and valid,
                    // formatted with five decimals in the US locale so the separator is a dot; for
                    // example, 1.5 and 2.25 give q=1.50000,2.25000.
                    val full = (loc.latitude?.let { lat -> loc.longitude?.let { lng -> if (PhoneFormatter.isValidCoordinate(lat, lng)) msg + " Location: " + String.format(java.util.Locale.US, "https://maps.google.com/?q=%.5f,%.5f", lat, lng) else null } }
                        ?: (msg + " I couldn't get a location."))
                    // The smsto: address has no number, so the recipient is picked in the
                    // messaging app.
                    val i = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                    i.putExtra("sms_body", full); (first as Context).startActivitySafely(i) }
        }
        // Every branch ends here, so invoke always returns Unit.
        return Unit
    }
}
