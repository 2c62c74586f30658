/*
 * Computes an entry through StepTrustHelper from the app, interval and prefix, then saves a league
 * member under channel and tag with the title passed through StringHelpers.limit(100), the count
 * and the current time.
 */
package unnamed

import android.app.Application

import com.alvalio.app.data.AppViewModel

class SyncRecordAction(
    val app: Application,
    val interval: Long,
    val prefix: String,
    val viewModel: AppViewModel,
    val channel: String,
    val tag: String,
    val title: String,
    val count: Int
) {
    @Suppress("unused")
    suspend operator fun invoke(enabled: Boolean) {
        val entry = StepTrustHelper.computeAllowance(app, interval, prefix, 8, enabled)
        // The hash of "channel:entry:count" is sent only when enabled; otherwise null is passed.
        viewModel.repository2.saveLeagueMember(channel, tag, LeagueStats(StringHelpers.limit(100, title), entry, count, System.currentTimeMillis()), if (enabled) StepTrustHelper.computeHash(app, "$channel:$entry:$count") else null)
    }
}
