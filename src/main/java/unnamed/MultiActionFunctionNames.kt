// Names the kinds of MultiActionFunction that callers construct (10, 24) and its last branch call.
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavDestination

/** The backup whose restore writes the baby-log section into the baby store (kind 10). */
typealias PreferenceBackup = CloudBackup

/** The keys a baby-log restore leaves out: none, as CloudBackup.restoreBackup passes for "baby". */
val BabySection: Set<String> = emptySet()

/**
 * The disposer rememberStorySpeaker's effect returns (kind 24, DisposeAction(controller, 5)):
 * leaving composition stops the story being read aloud.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DisposeAction(target: Any?, kind: Int): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() = (target as BackupController).cancel()
}

val NavDestination.key: String? get() = route

object TreeWalk {
    /** seed, then next of it, and so on until next gives null. */
    fun <T : Any> walk(next: (T) -> T?, seed: T): Sequence<T> = generateSequence(seed, next)
}

object NodeLinks {
    val parent: (NavDestination) -> NavDestination? = { it.parent }
}
