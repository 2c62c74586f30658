package unnamed

// Names the session sampling gate (FeatureGate) uses for the session publisher it stands for
// and the sink of the session reports.

/** The session publisher, as the session lifecycle holds it (StateSyncCoroutine casts it to FeatureGate). */
interface Gate

/** Where the session reports go. */
interface Sampler

/** The sampling fraction: the primary source's, else the fallback's, else 1.0. */
fun FractionFallbackPair.fraction(): Double = firstValidFraction()
