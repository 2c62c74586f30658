package unnamed

import com.google.firebase.FirebaseApp
import kotlin.coroutines.CoroutineContext

/** Feature-rollout gate: decides whether this process is sampled in. */
class FeatureGate(
    val store: FirebaseApp,
    val clock: Clock,
    val settings: FractionFallbackPair,
    val sampler: Sampler,
    val logger: CoroutineContext,
) : Gate {

    companion object {
        const val ZERO_OFFSET = 0

        // Fixed per process; a higher value samples fewer processes in.
        @JvmField
        val sampleRate: Double = Math.random()
    }
}
