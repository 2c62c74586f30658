/*
 * Keeps a list of missions as a JSON array in the "mission_sync" shared preferences and pushes
 * each mission's step total to Firestore when it changes. syncSentMissions reads the list through
 * loadMissions and builds a per-day step map from getStepHistory. For each mission it sums the
 * days from the mission's state date up to today. It submits only when the computed allowance
 * differs from the "sent_<groupId>" value stored after the last submission. clearMission rewrites
 * the array without one mission and drops its sent value; the sync calls it when Firestore denies
 * access.
 */
package unnamed

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject

object MissionSyncManager {
    /**
     * Rebuilds the array from loadMissions instead of editing the raw JSON, so a store that fails
     * to parse is overwritten with "[]".
     */
    fun clearMission(context: Context, missionId: String) {
        val prefs = context.applicationContext.getSharedPreferences("mission_sync", Context.MODE_PRIVATE)
        val updated = JSONArray()
        loadMissions(context).forEach { mission ->
            if (mission.groupId != missionId) updated.put(JSONObject().put("g", mission.groupId).put("s", mission.state).put("n", mission.name).put("sh", mission.signed))
        }
        // Dropping "sent_<id>" means a mission later re-added with the same id starts with no sent
        // value.
        prefs.edit().putString("missions", updated.toString()).remove("sent_$missionId").apply()
    }

    fun loadMissions(context: Context): List<MissionRecord> {
        // Any parse error, even in a single entry, returns an empty list rather than a partial
        // one.
        return try {
            val raw = context.applicationContext.getSharedPreferences("mission_sync", Context.MODE_PRIVATE)
                .getString("missions", "[]")
            val array = JSONArray(raw ?: "[]")
            (0 until array.length()).map { index ->
                val o = array.getJSONObject(index)
                MissionRecord(
                    groupId = o.getString("g"),
                    state = o.getString("s"),
                    name = o.optString("n"),
                    signed = o.optBoolean("sh")
                )
            }
        } catch (t: Throwable) { emptyList() }
    }

    suspend fun getStepHistory(context: Context): Map<String, Int> {
        val prefs = context.getDataStore("alvalio_prefs").data.first()
        val history = StreakRewardsCalls.parseCounts(prefs[PrefKeys.STEP_HISTORY].orEmpty()).toMutableMap()
        // Merge the stored history, today's foreground count and the background ledger:
        val lastOpened = prefs[PrefKeys.LAST_STEP_DATE].orEmpty()
        val openSteps = prefs[PrefKeys.TODAY_STEPS] ?: 0
        val bgBuckets = StepTracker2.parseStepLedger(prefs[PrefKeys.BG_STEP_LEDGER].orEmpty())
        val today = StreakRewards.todayKey()
        
        // Today's foreground count replaces the stored value only when larger, and only if the
        // last step date is today. Example: stored 3000 and foreground 4500 give 4500; a ledger
        // bucket of 500 for today then adds on top, giving 5000.
        if (lastOpened == today) history[today] = maxOf(history[today] ?: 0, openSteps)
        bgBuckets.forEach { (k, v) -> history[k] = (history[k] ?: 0) + v }
        
        // Subtract the steps recorded as uncounted
        val uncountedMap = StreakRewardsCalls.parseCounts(prefs[PrefKeys.UNCOUNTED_STEPS].orEmpty())
        return CounterMaps.subtractClamped(history, uncountedMap) as Map<String, Int>
    }

    suspend fun syncSentMissions(context: Context, todaySteps: Int) {
        if (DebugFlags.skipSync) return
        val missions = loadMissions(context); if (missions.isEmpty()) return
        // Returns without syncing when no user is signed in or FirebaseAuth throws.
        val uid = try { FirebaseAuth.getInstance().currentUser?.uid } catch (_: Throwable) { null } ?: return
        val today = StreakRewards.todayKey()
        val history = getStepHistory(context).toMutableMap()
        if (todaySteps > (history[today] ?: 0)) history[today] = todaySteps
        val prefs = context.applicationContext.getSharedPreferences("mission_sync", Context.MODE_PRIVATE)
        val firestore = FirebaseFirestore.getInstance()
        missions.forEach { mission ->
            val since = mission.state.takeIf { it.isNotBlank() && it <= today }
            // Each day is limited to 0..70000 before summing; days of 80000 and 5000 give 75000.
            val total = if (since == null) 0L else history.filterKeys { it >= since && it <= today }.values.sumOf { it.coerceIn(0, 70000).toLong() }
            val capped = total
            // Only submit when the computed allowance differs from the last value sent for this mission.
            val wasSigned = StepTrustHelper.readStoredKey(context) != null
            val expected = StepTrustHelper.computeAllowance(context, capped, mission.state, 100_000, wasSigned)
            // A missing key reads as -1, so a mission that was never sent submits on its first
            // pass.
            if (prefs.getLong("sent_${mission.groupId}", -1L) != expected) {
                try {
                    val awarded = StepTrustHelper.runGated(context) { signed -> LeagueStepsSubmitter(context, capped, mission, firestore, uid).submit(signed) }
                    // Stores the value that submit returns, not expected; if the two differ, the
                    // next sync submits again.
                    prefs.edit().putLong("sent_${mission.groupId}", awarded).apply()
                } catch (e: Exception) {
                    // Other failures are swallowed and leave the sent value unchanged, so the next
                    // sync retries.
                    if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                        // Access was denied: drop the stale mission so it stops syncing.
                        clearMission(context, mission.groupId)
                    }
                }
            }
        }
    }
}
