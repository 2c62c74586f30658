package unnamed

// Names that AlvaLioApp.onCreate uses for classes that stand in the files under other names.

/** A (key, value) entry of the feature-use tally's problem list and event trail. */
typealias KeyedEntry<A, B> = Pair<A, B>

/** The loss-support flow's saved state: its start date, the pause flag and the flows the screens watch. */
typealias LossSupportState = CycleTrackingState
