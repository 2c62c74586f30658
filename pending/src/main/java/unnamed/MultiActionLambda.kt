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
     * Ignores scope; context, track and tracks fill slots for action 15.
     */
    constructor(scope: RowScope, context: Context, track: MusicTrack, tracks: MutableState<*>) : this(context, track, tracks, 15)

    /**
     * Swaps the two states: otherState becomes second and state becomes third.
     */
    constructor(target: Any?, state: MutableState<*>, otherState: MutableState<*>, idx: Int) : this(target, otherState, state, idx)

    /**
     * The callback moves to first, ahead of subject and extra.
     */
    constructor(subject: Any?, extra: Any?, callback: Function1<*, *>, idx: Int) : this(callback, subject, extra, idx)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Any idx outside 0..28, negative ones included, runs the final SOS branch.
        when (idx) {
            0 -> { val d = second as DiaryEntry2; @Suppress("UNCHECKED_CAST") (first as (String) -> Unit)(d.date); (third as MutableState<Boolean>).value = false }
            1 -> {
                val d = second as Medicine
                // Reads the stored medicine with this id, so alarms are cancelled for its saved
                // times, not the passed copy's.
                val target = HealthHelperStore.medsState.value.find { it.id == d.id }
                val ctx = first as Context
                target?.let { m ->
                    val am = ctx.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                    if (am != null) {
                        m.times.forEach { t ->
                            try {
                                // Request codes are grouped per medicine id, offset by the reminder minute.
                                val rc = (m.id.hashCode() and 0x7FF) * 32 + 40000
                                // A cancel only hits an alarm whose request code and intent match;
                                // extras are not compared. Example: masked hash 3 gives rc 40096,
                                // and t 540 gives code 540/45 + 40096 = 40108.
                                am.cancel(
                                    PendingIntent.getBroadcast(ctx, t / 45 + rc,
                                        Intent(ctx, ReminderReceiver::class.java)
                                            .setAction("com.alvalio.app.alarm.MED")
                                            .putExtra("med", m.id).putExtra("min", t),
                                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                                )
                            } catch (e: Throwable) {}
                        }
                    }
                }
                HealthHelperStore.medsState.value = HealthHelperStore.medsState.value.filter { it.id != d.id }
                // Removes the medicine and all its taken records, then saves both; only the last
                // 500 records are kept, as "medId:yMd:tMin" joined by "|".
                HealthHelperStore.takenState.value = HealthHelperStore.takenState.value.filter { it.medId != d.id }
                (ctx.applicationContext.getSharedPreferences("health_helper", Context.MODE_PRIVATE).edit())
                    .putString("meds", HealthHelperStore.encodeMeds(HealthHelperStore.medsState.value).let { s -> KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(s) })
                    .putString("taken", (HealthHelperStore.takenState.value).let { l -> val recent = l.takeLast(500); KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(recent.joinToString("|") { m -> m.medId + ":" + m.yMd + ":" + m.tMin }) }).apply()
                (third as MutableState<Any?>).value = null }
            // Saved as "id|date", using today's local date.
            2 -> { val id = (second as Session).id; ComposeHelpers.editSharedPreferences(0, first as Context, "sermon_reflection").putString("later", id + "|" + LocalDate.now()).apply(); (third as MutableState<Boolean>).value = true }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val it = second as PlanItem
                // The "checkin" route opens through the view model; any other route goes to the
                // navigation callback.
                if (it.route == "checkin") { (third as AppViewModel).openCheckIn() } else (first as (String) -> Unit).invoke(it.route)
            }
            // The dialog clears at once, without waiting for the removal to finish.
            4 -> { val j = (second as UserProfile2).id; (first as AppViewModel).viewModelScope.launch { first.removeProfile(j) }; (third as MutableState<Any?>).value = null }
            5 -> {
                val l = first as LiveRoomState
                // When active this turns speaking off; otherwise it needs RECORD_AUDIO, asking for
                // it if it is not granted.
                if (l.micEnabled) { RoomManager.setSpeaking(false) }
                else if ((ContextCompat.checkSelfPermission(second as Context, Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED)) { RoomManager.setSpeaking(true) } else { (third as ManagedActivityResultLauncher<String, Boolean>).launch(Manifest.permission.RECORD_AUDIO) }
            }
            6 -> { val h = third as SnackbarHostState; (first as CoroutineScope).launch { h.showSnackbar(Localizer.localize("Sign in to create a group.")) } }
            7 -> {
                // Null means nothing was picked; the dialog still closes.
                val ce = (first as DatePickerState).selectedDateMillis
                if (ce != null) {
                    // The picker's millis are UTC midnight, so year, month and day are read in UTC
                    // to avoid slipping a day.
                    val utcC = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).apply { timeInMillis = ce }
                    // Only the date changes; the local time of day is kept. Example: picking Mar 5
                    // over Feb 1 09:30 gives Mar 5 09:30.
                    val local = java.util.Calendar.getInstance().apply { timeInMillis = (second as MutableLongState).longValue; set(utcC.get(java.util.Calendar.YEAR), utcC.get(java.util.Calendar.MONTH), utcC.get(java.util.Calendar.DAY_OF_MONTH)) }
                    (second as MutableLongState).longValue = local.timeInMillis
                }
                (third as MutableState<Boolean>).value = false
            }
            8 -> {
                // Same toggle as action 5, but state comes from a State and the permission
                // fallback is a plain callback.
                val l = (third as State<LiveRoomState>).value
                if (l.micEnabled) { RoomManager.setSpeaking(false) }
                else if ((ContextCompat.checkSelfPermission(first as Context, Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED)) { RoomManager.setSpeaking(true) } else { (second as Function0<Unit>).invoke() }
            }
            // Opens the dialog only if live rooms are open to this user; otherwise the callback
            // runs.
            9 -> { if ((PlanAccess.isAccessibleNow((first as UiState).user, AiQuota.LIVE_ROOMS))) (third as MutableState<Boolean>).value = true else (second as Function0<Unit>).invoke() }
            10 -> { val ct = second as MutableLongState
                // Keeps the date and sets hour and minute, with seconds and millis zeroed.
                // Example: 14:07:33.250 with 9:15 picked becomes 09:15:00.000.
                val cal = java.util.Calendar.getInstance().apply { timeInMillis = ct.longValue }
                cal.set(java.util.Calendar.HOUR_OF_DAY, (first as TimePickerState).hour)
                cal.set(java.util.Calendar.MINUTE, first.minute)
                cal.set(java.util.Calendar.SECOND, 0)
                cal.set(java.util.Calendar.MILLISECOND, 0)
                ct.longValue = cal.timeInMillis
                (third as MutableState<Boolean?>).value = false }
            11 -> { (third as MutableState<String?>).value = (first as Participant).name; (second as MutableState<Participant?>).value = null }
            // A null result clears the input; a non-null result goes to second and the text stays.
            12 -> { val f = first as (String) -> String?; val t = third as MutableState<String>; val r = f(t.value); if (r == null) t.value = "" else (second as MutableState<String?>).value = r }
            13 -> { val d = (second as MyHandCounts).text; val n = (third as LiveRoomState).roomTitle; ShareUtils.shareText(first as Context, d, n.ifBlank { "Bible study notes" }) }
            14 -> { val n = second as String; (third as MutableState<Any?>).value = Pair2(first as String, n.ifBlank { "this member" }) }
            15 -> { val ctx = first as Context; val tr = second as MusicTrack
                // Any failure is ignored so the track is still removed.
                try { ctx.contentResolver.releasePersistableUriPermission(Uri.parse(tr.uri), Intent.FLAG_GRANT_READ_URI_PERMISSION) } catch (e: Throwable) {}
                val state = third as MutableState<List<MusicTrack>>
                val cur = state.value; val nw = cur.filter { it.uri != tr.uri }
                // Saved as a JSON array of {"u": uri, "t": title} before the state updates.
                ctx.getSharedPreferences("my_music", Context.MODE_PRIVATE).edit().putString("tracks", JSONArray().also { arr -> nw.forEach { arr.put(JSONObject().put("u", it.uri).put("t", it.title)) } }.toString()).apply()
                state.value = nw }
            16 -> { @Suppress("UNCHECKED_CAST")
                val st = first as ColorResolverEnum; val g = second as ColorResolverEnum
                (third as MutableState<String?>).value = if (st == g) null else g.name }
            17 -> { @Suppress("UNCHECKED_CAST") third as MutableState<ParentRole?>; @Suppress("UNCHECKED_CAST") second as MutableState<Any?>; third.value = first as ParentRole; second.value = null }
            18 -> {
                val pp = first as PrayerItem
                val wasGrown = pp.isFullyGrown()
                val days = pp.wateredDays
                // Stage 4 when fully grown, 3 from 7 days, 2 from 3 days, else 1.
                val oldStage = if (wasGrown) 4 else if (days >= 7) 3 else if (days >= 3) 2 else 1
                (second as AppViewModel).viewModelScope.launch { second.waterPrayer(pp.id) }
                // The new stage comes from a local copy, not from the launched waterPrayer.
                // Example: 2 days gives stage 1, then 3 days gives stage 2, so the grew message
                // shows.
                val after = pp.copy(wateredDays = days + 1)
                val newStage = if (after.isFullyGrown()) 4 else if (after.wateredDays >= 7) 3 else if (after.wateredDays >= 3) 2 else 1
                (third as MutableState<String>).value = if (newStage != oldStage) { "It grew into a " + PlantHelpers.stageName(newStage).lowercase(java.util.Locale.ROOT) + "!" } else { "Watered with prayer today." }
            }
            19 -> { (first as ClipboardManager).setText(AnnotatedString(second as String))
                Toast.makeText(third as Context, Localizer.localize("Prayer copied"), Toast.LENGTH_SHORT).show() }
            // The topic needs at least one verse, or first() throws. A blank sender falls back to
            // "Hi".
            20 -> { val cx = first as Context; val v = (second as TopicEntry).verses.first() as VerseRef; val senderName = (third as String).trim().ifEmpty { "Hi" }
                val text = Localizer.localize("$senderName, I prayed for you today. \u201c${v.text}\u201d (${v.reference()}, KJV)")
                // If no app can take the share, nothing happens.
                try { cx.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), Localizer.localize("Send a message"))) } catch (e: Exception) {} }
            // Stores the pair (start, now), then resets the start to 0 in memory and in prefs.
            21 -> { val s = third as MutableState<Long>; val en = System.currentTimeMillis(); val list = first as SnapshotStateList<Pair2<Long, Long>>; list.add(Pair2(s.value, en)); s.value = 0L
                    ComposeHelpers.editSharedPreferences(0, second as Context, "preg_tools").putLong("c_start", 0L).apply()
                    // Keeps the last 200 pairs as "start,end" joined by ";".
                    val joined = (list.toList()).takeLast(200).joinToString(";") { e -> "${e.first},${e.second}" }
                    ComposeHelpers.editSharedPreferences(0, second, "preg_tools").putString("contr", joined.let { s2 -> KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(s2) }).apply() }
            // With gender unset, the third dialog opens instead.
            22 -> { if ((first as UiState).user.gender == Gender.UNSET) (third as MutableState<Boolean?>).value = true else (second as MutableState<Boolean?>).value = true }
            23 -> { val lang = second as VoiceOption
                    (first as AppViewModel).viewModelScope.launch { first.selectVoice(lang.id) }
                    PlaybackController.pause(lang.id); (third as MutableState<Boolean>).value = false }
            // A share opens only if redemptions are left; otherwise the callback runs.
            24 -> { val pl = first as PlanCode; val rem = pl.maxRedemptions - pl.redemptions
                if (rem > 0) { val s = Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, Localizer.localize("Here's our AlvaLio " + pl.planName() + " plan code: " + pl.code + "\nOpen AlvaLio, go to Profile \u2192 Redeem a code, and enter it.\nGet the app: https://play.google.com/store/apps/details?id=com.alvalio.app")), null)
                    (second as Context).startActivity(s) } else (third as () -> Unit).invoke() }
            25 -> { val pr = first as AudioProfile; val ctx = second as Context
                    (third as MutableState<AudioProfile>).value = pr; CoroutineHolder.instance = pr
                    ComposeHelpers.editSharedPreferences(0, ctx, "voice_pace").putString("choice", pr.name).apply() }
            // The index goes up before the read, so past the end the counter grows while third
            // stays as it was.
            26 -> { val ct = second as MutableIntState
                    ct.intValue = ct.intValue + 1
                    val k = first as List<SequenceStep>
                    k.getOrNull(ct.intValue)?.let { (third as MutableIntState).intValue = it.value } }
            27 -> {
                val pi = third as Taken; RhythmReminderManager.markCompleted(second as Context, pi.id); (first as (String) -> Unit)(pi.id) }
            28 -> { (third as MutableState<Boolean>).value = false; val txt = (second as RhythmSuggestion).id()
                    // Settings are saved before the alarm for this id is cancelled.
                    val p = AlarmPayload(txt, 24); RhythmReminderManager.updateSettings(first as Context, p); RhythmReminderManager.cancelAlarm(first, txt) }
            else -> { val pa = second as SosEntry; val loc = third as SosPhase; val whoLine = pa.name.trim().let { it.ifEmpty { "I" } }
                    // A blank name, or the name "I", gives the first-person message.
                    val msg = if (whoLine == "I") "SOS. I need help." else "SOS from $whoLine. They need help."
                    // Needs both coordinates, non-null and valid; otherwise the no-location text
                    // is used. Locale.US keeps "." as the decimal mark, e.g. 1.234567 becomes
                    // "1.23457".
                    val full = (loc.latitude?.let { lat -> loc.longitude?.let { lng -> if (PhoneFormatter.isValidCoordinate(lat, lng)) msg + " Location: " + String.format(java.util.Locale.US, "https://maps.google.com/?q=%.5f,%.5f", lat, lng) else null } }
                        ?: (msg + " I couldn't get a location."))
                    // "smsto:" has no recipient, so the user picks one.
                    val i = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                    i.putExtra("sms_body", full); (first as Context).startActivitySafely(i) }
        }
        // Every action returns Unit.
        return Unit
    }
}
