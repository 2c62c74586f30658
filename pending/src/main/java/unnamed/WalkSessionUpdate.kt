/*
 * Records a finished walk's count through the count flow, then grants a walk reward whose
 * increment is derived from the elapsed minutes.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

/** Records a finished walk and applies its progress reward. */
internal suspend fun AppViewModel.applyWalkSessionUpdate(count: Int, elapsed: Int, isPractice: Boolean) {
    // A zero or negative count skips the count update.
    if (count > 0) {
        launchCountFlow(recordWalk = true, transform = { it + count })
    }
    // At or above maxEntries, ten is added and capped at 40, so 25 gives 35 and 35 gives 40; below
    // it, negatives become 0.
    val inc = if (elapsed >= maxEntries) (elapsed + 10).coerceAtMost(40) else elapsed.coerceAtLeast(0)
    val prefix = if (isPractice) "Prayer walk · " else "Walk · "
    val icon = if (isPractice) "🚶" else "🏃"
    applyProgressReward("$prefix$elapsed min", icon, WalkRewardUpdate(isPractice, elapsed, this, inc))
}
