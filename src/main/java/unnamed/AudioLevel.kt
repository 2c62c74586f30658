package unnamed

/** A chunk's level in dBFS, its zero-crossing rate and its low-frequency share (AudioMetrics). */
class AudioLevel(@JvmField val dbfs: Double, @JvmField val zcr: Double, @JvmField val lowRatio: Double)
