// ValueProvider's kinds 4, 19 and 21: no caller constructs them (callers use 0, and 3 for the weekly sermons) and their lines name members no file declares (AmbientMixer.volumeStates, ActiveSessionTracker, ROW_FLAG_MASK), so they can't compile.
package unnamed

class ValueProviderUnreached(@JvmField val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        4 -> {
            // The flag is read once, and the branch is chosen from this snapshot, not from the
            // value after the writes below.
            val prev = AmbientMixer.playing.value
            // Three outcomes: if playing, it stops; if stopped and not initialized, it starts; if
            // stopped but still initialized, nothing changes and the call just returns Unit.
            if (prev) {
                // Clearing initialized on stop is what lets the next call take the start branch
                // again. If only playing were cleared, the next call would find initialized still
                // true and start nothing.
                AmbientMixer.initialized = false
                // Stopping only writes the two flags. No thread is joined or interrupted in this
                // branch.
                AmbientMixer.playing.value = false
            } else if (!AmbientMixer.initialized) {
                // Every category's channel is seeded before the flags are set and the thread is
                // started, so all progress values are in place first.
                for (key in FaithCategory.entries) {
                    // A category with no entry in volumeStates is skipped. A value that is present
                    // but not a LcgRandom fails the cast with ClassCastException, which ends the
                    // start before either flag is set and before any thread exists.
                    val ch = AmbientMixer.volumeStates[key] as LcgRandom? ?: continue
                    // A missing volume counts as 0f, and the stored volume is scaled down by a
                    // tenth. For example, volume 0.5 gives progress 0.45, and volume 1.0 gives
                    // 0.9.
                    ch.progress = (AmbientMixer.volumes[key] as Float? ?: 0f) * 0.9f
                }
                // Both flags are written before start(). Writes made before Thread.start() are
                // visible to the started thread, so it begins with initialized and playing both
                // true unless another call changes them.
                AmbientMixer.initialized = true
                AmbientMixer.playing.value = true
                // audio is produced on its own top-priority thread
                Thread(AudioSynthTask(2), "spatial-sanctuary").apply {
                    // The priority is applied before start(), so the thread runs at MAX_PRIORITY
                    // from its first instruction. Each start call creates a new thread.
                    priority = Thread.MAX_PRIORITY
                }.start()
            }
            Unit
        }
        19 -> {
            // The tracker fields are written before dispatch is called, so they already hold
            // active = true and startedAt = 0L when DispatchFunction(7) is handed over.
            ActiveSessionTracker.active = true
            // startedAt is set to the constant 0L, not to a clock reading.
            ActiveSessionTracker.startedAt = 0L
            AppStore.dispatch(DispatchFunction(7))
            Unit
        }
        21 -> {
            // read only so that the holder of the mask is initialized
            ROW_FLAG_MASK
            // The mask's value is discarded. The branch returns Unit once the read has forced
            // initialization.
            Unit
        }
        else -> Unit
    }
}
