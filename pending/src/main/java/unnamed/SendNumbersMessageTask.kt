/*
 * Writes weekly stats for uid in groupId through the repo, combining name, count and total with a
 * capped limit and the share-numbers setting.
 */
package unnamed

import android.content.Context

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.CoroutineScope

fun AppViewModel.sendNumbersMessageTask(
    groupId: String,
    uid: String,
    name: String,
    count: Int,
    total: Int,
    state: AppState,
    key: String
): suspend CoroutineScope.() -> Unit = {
    try {
        // The result of countFor is capped at 300, so 450 becomes 300 while 120 stays 120.
        val limit = CountUtils.countFor(key, state.counts).coerceAtMost(300)
        // Cached setting, read from preferences on first use.
        val shareNumbers = GroupSharingPrefs.shareNumbers.value
            ?: appContext.applicationContext
                .getSharedPreferences("group_sharing", Context.MODE_PRIVATE)
                .getBoolean("share_numbers", false)
                .also { GroupSharingPrefs.shareNumbers.value = it }
        // The fourth request value is always passed as 0.
        repo.setWeeklyStats(
            groupId = groupId,
            uid = uid,
            request = ShareNumbersRequest(name, count, total, 0, limit, shareNumbers)
        )
    } catch (e: Exception) {
        // Failures are ignored.
    }
}
