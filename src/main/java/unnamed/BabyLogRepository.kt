/*
 * Stores the whole baby-log state in one named preferences store as delimited strings, and
 * rebuilds a BabyState from those strings. Reads go through readSnapshot, either as a stream or as
 * a one-off load. Writes go through updateSnapshot: it parses the stored state, applies the
 * caller's transform, and rewrites the stored fields only when the result differs or the write is
 * forced. addEntry, saveBaby, setTimer and deleteMoment are such transforms. After a committed
 * write, updateSnapshot restarts the share sync if the shares changed and reschedules feed
 * reminders from a fresh load.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.regex.Pattern

object BabyLogRepository {
    val babiesKey = stringPreferencesKey("babies")
    val entriesKey = stringPreferencesKey("entries")
    val timersKey = stringPreferencesKey("timers")
    val milestonesKey = stringPreferencesKey("milestones")
    val selectedKey = stringPreferencesKey("selected")
    val imperialKey = booleanPreferencesKey("imperial")
    val sharesKey = stringPreferencesKey("shares")
    val outboxKey = stringPreferencesKey("outbox")
    val momentsKey = stringPreferencesKey("moments")
    /**
     * updateSnapshot never writes this key, so it can only be set through editPreferences;
     * readSnapshot reads a missing value as 0.
     */
    val feedRemindMinKey = intPreferencesKey("feed_remind_min")

    /**
     * Read errors are replaced by empty preferences, so collectors get an empty, hydrated state
     * instead of an exception, and states that compare equal to the previous one are not emitted
     * again.
     */
    fun babyLogFlow(context: Context): Flow<BabyState> =
        namedDataStore(context.applicationContext, "baby_log").data
            .catch { emit(emptyPreferences()) }
            .map(::readSnapshot)
            .distinctUntilChanged()

    /**
     * Unlike babyLogFlow, this has no catch, so a read error reaches the caller.
     */
    suspend fun loadSnapshot(context: Context): BabyState =
        readSnapshot(namedDataStore(context.applicationContext, "baby_log").data.first())

    /**
     * Removes every key, including imperial and the feed reminder minutes, with no share restart
     * or reminder rescheduling afterwards.
     */
    suspend fun clearAll(context: Context) {
        namedDataStore(context.applicationContext, "baby_log").edit { it.clear() }
    }

    suspend fun addEntry(context: Context, entry: CareEntry) {
        updateSnapshot(context, false) { state -> state.copy(events = state.events + entry) }
    }

    suspend fun deleteMoment(context: Context, id: String) {
        updateSnapshot(context, false) { state -> state.copy(moments = state.moments.filterNot { it.id == id }) }
        // Runs only after the state write returns, and deletes the file even when no moment had
        // this id; if the write throws, the file is kept.
        CareStrings.momentPhotoFile(context, id).delete()
    }

    /**
     * Raw access with no encoding, change check, share restart or reminder rescheduling.
     */
    suspend fun editPreferences(context: Context, block: (MutablePreferences) -> Unit) {
        namedDataStore(context.applicationContext, "baby_log").edit { block(it) }
    }

    /** Stores the baby, assigning a fresh id when it has none, and returns the id used. */
    suspend fun saveBaby(context: Context, baby: Baby): String {
        // A blank or whitespace-only id gets a new id built from the current time.
        val id = baby.id.ifBlank { CareStrings.newId(System.currentTimeMillis()) }
        val saved = Baby(id, CareStrings.sanitizeNote(40, baby.name), baby.birthDate, baby.sex)
        // Removing the old record and appending moves an edited baby to the end. readSnapshot
        // keeps only the first six babies, so with six already stored a newly appended one is not
        // read back.
        updateSnapshot(context, false) { state ->
            state.copy(babies = state.babies.filterNot { it.id == id } + saved)
        }
        return id
    }

    suspend fun setTimer(context: Context, babyId: String, type: EventType, running: Boolean) {
        updateSnapshot(context, false) { state ->
            val others = state.timers.filterNot { it.baby == babyId && it.type == type }
            state.copy(
                timers = if (running) {
                    others + BreastfeedSession(
                        baby = babyId,
                        type = type,
                        startedAt = System.currentTimeMillis(),
                        startSide = null,
                        accMs = 0L,
                        leftMs = 0L,
                        rightMs = 0L,
                        side = null,
                    )
                } else {
                    others
                },
            )
        }
    }

    suspend fun updateSnapshot(context: Context, force: Boolean, update: (BabyState) -> BabyState) {
        // Set inside the edit so the follow-up work runs only after the write has been committed.
        var sharesChanged = false
        var changed = false
        namedDataStore(context.applicationContext, "baby_log").edit { prefs ->
            val current = readSnapshot(prefs).copy(hydrated = false)
            val next = update(current)
            // Leaves prefs untouched and both flags false, so neither follow-up step runs.
            if (!force && next == current) return@edit
            prefs[entriesKey] = CareStrings.encodeEntries(next.events)
            prefs[timersKey] = saveSessions(next.timers)
            prefs[milestonesKey] = saveMilestones(next.milestones)
            prefs[selectedKey] = next.selectedId
            // A null setting removes the key, so it reads back as null rather than false.
            next.imperial?.let { prefs[imperialKey] = it } ?: prefs.remove(imperialKey)
            prefs[babiesKey] = saveBabies(next.babies)
            prefs[sharesKey] = saveShares(next.shares)
            prefs[momentsKey] = saveMoments(next.moments)
            // An empty outbox removes the key. Each op becomes a JSON object with keys f, i and o,
            // which readSnapshot reads back.
            if (next.outbox.isEmpty()) prefs.remove(outboxKey) else prefs[outboxKey] = JSONArray().apply {
                next.outbox.forEach { put(JSONObject().put("f", it.familyId).put("i", it.id).put("o", it.payload)) }
            }.toString()
            sharesChanged = next.shares != current.shares
            changed = true
        }
        if (sharesChanged) {
            // Restart the share sync so it picks up the new share list.
            val appContext = context.applicationContext
            ShareSession.job?.cancel()
            ShareSession.job = ShareSession.scope.launch { DelayedContextTask2(appContext) }
        }
        if (changed) {
            // Loads again rather than using next, so the alarm is scheduled from the committed,
            // hydrated state.
            FeedReminders.scheduleAlarm(context, loadSnapshot(context))
        }
    }

    /**
     * Every parse is lenient: malformed records are dropped instead of failing the read. A missing
     * key yields "", which splits into one empty record that the size checks reject.
     */
    fun readSnapshot(prefs: Preferences): BabyState {
        val babies = prefs[babiesKey].orEmpty().split("|").mapNotNull { entry ->
            entry.split("~").let {
                // Baby fields in order are id, name, birth date and sex. The id must match
                // namePattern and the date datePattern, and an unknown sex becomes UNSET.
                if (it.size < 4 || !CareStrings.namePattern.matches(it[0]) || !CareStrings.datePattern.matches(it[2])) null
                else Baby(it[0], CareStrings.sanitizeNote(40, it[1]), it[2], Gender.values().firstOrNull { care -> care.name == it[3] } ?: Gender.UNSET)
            }
        }.distinctBy { it.id }.take(6)
        val entries = CareStrings.parseEntries(prefs[entriesKey])
        val timers = prefs[timersKey].orEmpty().split("|").mapNotNull { entry ->
            entry.split("~").let { parts ->
                if (parts.size < 8 || !CareStrings.namePattern.matches(parts[0])) null
                else EventType.values().firstOrNull { event -> event.code == parts[1] }?.takeIf { it == EventType.BREAST || it == EventType.SLEEP }
                    ?.let {
                        // Timer fields in order are baby, type code, start, start side,
                        // accumulated, left, right and current side. An unparsable start drops the
                        // record, negative left and right values clamp to 0 while accMs does not,
                        // and unknown sides become null.
                        val start = parts[2].toLongOrNull() ?: return@let null
                        BreastfeedSession(
                            baby = parts[0],
                            type = it,
                            startedAt = start,
                            startSide = Side.values().firstOrNull { side -> side.prefix == parts[3] },
                            accMs = parts[4].toLongOrNull() ?: 0L,
                            leftMs = parts[5].toLongOrNull()?.coerceAtLeast(0L) ?: 0L,
                            rightMs = parts[6].toLongOrNull()?.coerceAtLeast(0L) ?: 0L,
                            side = Side.values().firstOrNull { side -> side.prefix == parts[7] },
                        )
                    }
            }
        }.distinctBy { it.baby to it.type }
        // Each milestone key must be an id followed by three colon-separated numbers of one or two
        // digits. For example "a1:3:12:0" is kept and "a1:100:1:1" is dropped.
        val milestones = prefs[milestonesKey].orEmpty().split(",").filter { Pattern.compile("[A-Za-z0-9]{1,24}:\\d{1,2}:\\d{1,2}:\\d{1,2}").matcher(it).matches() }.toSet()
        val selected = prefs[selectedKey] ?: ""
        // The second field must be exactly 20 lowercase hex characters. The stored order is
        // babyId, familyId, keyText, seq, createdAt, so parts[3] feeds the seq argument and
        // parts[2] the key argument. One share per baby.
        val shares = prefs[sharesKey].orEmpty().split("|").mapNotNull { raw ->
            raw.split("~").let { parts ->
                if (parts.size < 5 || !Pattern.compile("[A-Za-z0-9]{1,24}").matcher(parts[0]).matches() || !Pattern.compile("[0-9a-f]{20}").matcher(parts[1]).matches() || !ShareSession.base64Pattern.matches(parts[2])) null
                else SyncLink(parts[0], parts[1], parts[3].toLongOrNull() ?: 0L, parts[2], parts[4].toLongOrNull() ?: 0L)
            }
        }.distinctBy { it.babyId }
        // If the whole string is not valid JSON, the result is empty. Non-object elements are
        // skipped, and ops with a blank family or payload are dropped, while a blank id is
        // allowed.
        val outbox = prefs[outboxKey]?.let { saved ->
            runCatching { JSONArray(saved).let { array -> (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let { n -> QueuedOp(n.optString("f"), n.optString("i"), n.optString("o")) } } } }.getOrDefault(emptyList())
                .filter { !it.familyId.isBlank() && !it.payload.isBlank() }
        }.orEmpty()
        // The first two fields must match namePattern and the third datePattern. The fourth and
        // fifth are passed through sanitizeNote with limits 60 and 200, and the flag is true only
        // for exactly "1".
        val moments = prefs[momentsKey].orEmpty().split("|").mapNotNull { raw ->
            raw.split("~").let { parts ->
                if (parts.size < 6 || !CareStrings.namePattern.matches(parts[0]) || !CareStrings.namePattern.matches(parts[1]) || !CareStrings.datePattern.matches(parts[2])) null
                else MomentDraft(parts[0], parts[1], parts[2], CareStrings.sanitizeNote(60, parts[3]), CareStrings.sanitizeNote(200, parts[4]), parts[5] == "1")
            }
        }.distinctBy { it.id }
        return BabyState(babies, entries, timers, milestones, selected, prefs[imperialKey], shares, outbox, moments, prefs[feedRemindMinKey] ?: 0, true)
    }

    // Each writer is the inverse of the matching parse in readSnapshot: records joined by '|',
    // fields by '~' (milestone keys by ','), in the field order readSnapshot expects.
    private fun saveSessions(timers: List<BreastfeedSession>) = timers.joinToString("|") { Formatter(2).invoke(it) as String }
    private fun saveMilestones(milestones: Set<String>) = milestones.joinToString(",")
    private fun saveBabies(babies: List<Baby>) = babies.joinToString("|") { Formatter(1).invoke(it) as String }
    /**
     * keyText is written third and seq fourth, which are the positions readSnapshot reads them
     * from.
     */
    private fun saveShares(shares: List<SyncLink>) = shares.joinToString("|") { "${it.babyId}~${it.familyId}~${it.keyText}~${it.seq}~${it.createdAt}" }
    private fun saveMoments(moments: List<MomentDraft>) = moments.joinToString("|") { Formatter(0).invoke(it) as String }
}
