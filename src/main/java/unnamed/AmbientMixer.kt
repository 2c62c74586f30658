package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Process-wide ambient mixer state: one player per noise type, a volume per noise type,
 * and whether the mix is playing.
 */
object AmbientMixer {
    val playing: MutableState<Boolean> = mutableStateOf(false)
    val volumes: SnapshotStateMap<NoiseType, Float> = mutableStateMapOf<NoiseType, Float>().apply {
        put(NoiseType.RAIN, 0.7f)
        put(NoiseType.CREEK, 0.5f)
        put(NoiseType.WIND, 0.3f)
        // Crickets start at zero volume, so they stay muted until raised.
        put(NoiseType.CRICKETS, 0.0f)
        put(NoiseType.BELLS, 0.4f)
        put(NoiseType.CHOIR, 0.3f)
    }
    /**
     * Every NoiseType gets a node, created eagerly with the object.
     */
    val players = NoiseType.entries.associateWith { LcgRandom(it) }
    @JvmField @Volatile var initialized = false

    /** Each noise type's node, as the synthesis thread (AudioSynthTask) reads them. */
    @JvmField val volumeStates: Map<NoiseType, LcgRandom> = players

}
