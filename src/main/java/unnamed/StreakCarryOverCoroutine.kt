/*
 * Calls vm.carryOverStreak(true, newStreak) and writes a confirmation or an already-carried-over
 * message into state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

internal suspend fun streakCarryOverCoroutine(vm: AppViewModel, newStreak: Int, state: MutableState<String?>) {
    val ok = vm.carryOverStreak(true, newStreak)
    // With newStreak 12 and ok true, state becomes "Done. Your streak carries on from 12 days."
    state.value = if (ok) "Done. Your streak carries on from ${newStreak} days." else "That streak has already been carried over."
}
